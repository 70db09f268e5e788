/*
 * On click, queues a "cat" of the mmcblk0 scheduler file on the shared DrawerStart.shell with
 * command code 0, and hands the output to ChoiceDialogCallback.
 */
package com.zaldanix.thunderzapcontrol.cpu;

import android.view.View;

import com.zaldanix.thunderzapcontrol.DrawerStart;

class CommandClickListener implements View.OnClickListener {

    final MemoryFragment owner;

    CommandClickListener(MemoryFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        DrawerStart.shell.addCommand("cat " + MemoryFragment.mmcblk0SchedulerPath, 0, new ChoiceDialogCallback(this));
    }
}
