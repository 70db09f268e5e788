/*
 * Applies the row picked in the cpu0 maximum-frequency dialog. The raw string at that index goes
 * to the fragment as the MAX limit and into preferences keyed by the scaling_max_freq path. Then
 * the chart's Y range and the selector text are refreshed.
 */
package com.zaldanix.thunderzapcontrol.cpu;

import android.content.DialogInterface;

class Cpu0MaxFreqItemListener implements DialogInterface.OnClickListener {

    final Cpu0MaxFreqClickListener parent;

    final CharSequence[] values;

    final String[] labels;

    Cpu0MaxFreqItemListener(Cpu0MaxFreqClickListener freqListener, CharSequence[] values, String[] labels) {
        this.parent = freqListener;
        this.values = values;
        this.labels = labels;
    }

    @Override
    public void onClick(DialogInterface dialog, int item) {
        String freqReadable = String.valueOf(values[item]);
        // labels keeps the raw strings in the same order as values, so one index selects both the
        // shown text and the value applied.
        String freq = String.valueOf(labels[item]);
        parent.fragment.setFrequencyLimit("MAX", freq);
        CpuFragment.prefsEditor.putString("/sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq", freq).apply();
        // The range pads the limits, so min 300 and max 1500 give 250 to 1600.
        CpuFragment.chart.setRangeY(this.parent.fragment.getMinFrequency() - 50, this.parent.fragment.getMaxFrequency() + 100);
        CpuFragment.maxSelector.setText(freqReadable);
    }
}
