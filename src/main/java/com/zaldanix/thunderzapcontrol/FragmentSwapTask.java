/*
 * Delayed task posted by DrawerStart.selectItem. It replaces the content frame with whatever
 * DrawerStart.currentFragment holds when it runs, using slide animations, then executes the
 * transaction at once instead of waiting for it.
 */
package com.zaldanix.thunderzapcontrol;

class FragmentSwapTask implements Runnable {
    final DrawerStart drawerStart;

    FragmentSwapTask(DrawerStart drawerStart) {
        this.drawerStart = drawerStart;
    }

    @Override
    public void run() {
        //Perform swapping animation
        DrawerStart.fragmentManager
                .beginTransaction()
                .setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right)
                .replace(R.id.content_frame, DrawerStart.currentFragment).commit();
        //Run the pending transaction right away
        drawerStart.getFragmentManager().executePendingTransactions();
    }
}
