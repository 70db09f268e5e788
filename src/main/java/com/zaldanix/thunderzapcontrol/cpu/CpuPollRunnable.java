/*
 * A background loop that runs every 750 ms until CpuFragment.paused is set. Each pass posts a
 * UiUpdateRunnable to the UI thread and advances the two step counters that the update reads.
 */
package com.zaldanix.thunderzapcontrol.cpu;

import android.app.Activity;

class CpuPollRunnable implements Runnable {

    final CpuFragment fragment;

    CpuPollRunnable(CpuFragment frag) {
        this.fragment = frag;
    }

    @Override
    public void run() {
        while (!CpuFragment.paused) {
            Activity activity = fragment.getActivity();
            // getActivity is null while the fragment is detached. The UI update is then skipped,
            // but the counters still advance.
            if (activity != null)
                activity.runOnUiThread(new UiUpdateRunnable(this));

            CpuFragment.minStepCount++;
            CpuFragment.maxStepCount++;

            try {
                Thread.sleep(750);
            } catch (InterruptedException shouldntHappen) {
                // An interrupt is only printed, and the loop runs on until paused is set.
                shouldntHappen.printStackTrace();
            }
        }
    }
}
