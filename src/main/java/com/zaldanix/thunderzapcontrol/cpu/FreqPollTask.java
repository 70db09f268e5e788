package com.zaldanix.thunderzapcontrol.cpu;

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
            if (fragment.getActivity() != null)
                fragment.getActivity().runOnUiThread(new GpuUiUpdateRunnable(this));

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
