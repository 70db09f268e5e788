/*
 * Applies a second-cluster minimum frequency. The raw string at the chosen index is written to the
 * cpu4 scaling_min_freq sysfs file and stored in preferences under that path. The MHz label is
 * then shown on minSelectorCluster2.
 */
package com.zaldanix.thunderzapcontrol.cpu;

import android.content.DialogInterface;
import com.zaldanix.thunderzapcontrol.utils.DeviceUtil;

class Cpu4MinFreqItemListener implements DialogInterface.OnClickListener {

    final Cpu4MaxFreqClickListener parent;

    final CharSequence[] values;

    final String[] labels;

    Cpu4MinFreqItemListener(Cpu4MaxFreqClickListener freqListener, CharSequence[] values, String[] labels) {
        this.parent = freqListener;
        this.values = values;
        this.labels = labels;
    }

    @Override
    public void onClick(DialogInterface dialog, int item) {
        String freqReadable = String.valueOf(values[item]);
        // values and labels share indexes, so the readable text and the raw value come from the
        // same dialog row.
        String freq = String.valueOf(labels[item]);
        DeviceUtil.echoToFile("/sys/devices/system/cpu/cpu4/cpufreq/scaling_min_freq", freq);
        CpuFragment.prefsEditor.putString("/sys/devices/system/cpu/cpu4/cpufreq/scaling_min_freq", freq).apply();
        CpuFragment.minSelectorCluster2.setText(freqReadable);
    }
}
