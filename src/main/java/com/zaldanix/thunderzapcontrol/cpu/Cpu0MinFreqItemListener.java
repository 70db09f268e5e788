/*
 * Applies the row picked in the cpu0 minimum-frequency dialog. The raw string at that index goes
 * to the fragment as the MIN limit and into preferences keyed by the scaling_min_freq path. Then
 * the chart's Y range and the selector text are refreshed.
 */
package com.zaldanix.thunderzapcontrol.cpu;

import android.content.DialogInterface;

class Cpu0MinFreqItemListener implements DialogInterface.OnClickListener {

    final Cpu0MinFreqClickListener parent;

    final CharSequence[] values;

    final String[] labels;

    Cpu0MinFreqItemListener(Cpu0MinFreqClickListener freqListener, CharSequence[] values, String[] labels) {
        this.parent = freqListener;
        this.values = values;
        this.labels = labels;
    }

    @Override
    public void onClick(DialogInterface dialog, int item) {
        String freqReadable = String.valueOf(values[item]);
        // labels and values share indexes, so the displayed MHz text and the raw value come from
        // the same row.
        String freq = String.valueOf(labels[item]);
        parent.fragment.setFrequencyLimit("MIN", freq);
        CpuFragment.prefsEditor.putString("/sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq", freq).apply();
        // The range pads the limits, so min 300 and max 1500 give 250 to 1600.
        CpuFragment.chart.setRangeY(this.parent.fragment.getMinFrequency() - 50, this.parent.fragment.getMaxFrequency() + 100);
        CpuFragment.minSelector.setText(freqReadable);
    }
}
