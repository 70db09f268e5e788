package com.zaldanix.thunderzapcontrol.cpu;

import android.app.Activity;

/**
 * Loops until GpuFragment.paused is set; each pass posts a UI refresh, advances both counters,
 * then sleeps 750 ms.
 */
class FreqPollTask implements Runnable {

    final GpuFragment fragment;

    FreqPollTask(GpuFragment frag) {
        this.fragment = frag;
    }

    @Override
    public void run() {
        while (!GpuFragment.paused) {
            Activity activity = fragment.getActivity();
            if (activity != null)
                activity.runOnUiThread(new GpuUiUpdateRunnable(this));

            GpuFragment.lowRange++;
            GpuFragment.highRange++;

            try {
                Thread.sleep(750);
            } catch (InterruptedException shouldntHappen) {
                shouldntHappen.printStackTrace();
            }
        }
    }
}
