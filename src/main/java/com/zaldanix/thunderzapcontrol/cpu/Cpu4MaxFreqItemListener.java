/*
 * Applies a second-cluster maximum frequency. The raw string at the chosen index is written to the
 * cpu4 scaling_max_freq sysfs file and stored in preferences under that path. The MHz label is
 * then shown on maxSelectorCluster2.
 */
package com.zaldanix.thunderzapcontrol.cpu;

import android.content.DialogInterface;
import com.zaldanix.thunderzapcontrol.utils.DeviceUtil;

class Cpu4MaxFreqItemListener implements DialogInterface.OnClickListener {

    final FrequencyDialogClickListener parent;

    final CharSequence[] values;

    final String[] labels;

    Cpu4MaxFreqItemListener(FrequencyDialogClickListener freqListener, CharSequence[] values, String[] labels) {
        this.parent = freqListener;
        this.values = values;
        this.labels = labels;
    }

    @Override
    public void onClick(DialogInterface dialog, int item) {
        String freqReadable = String.valueOf(values[item]);
        // labels holds raw strings in the same order as values, so one index gives both the shown
        // text and the written value.
        String freq = String.valueOf(labels[item]);
        DeviceUtil.echoToFile("/sys/devices/system/cpu/cpu4/cpufreq/scaling_max_freq", freq);
        CpuFragment.prefsEditor.putString("/sys/devices/system/cpu/cpu4/cpufreq/scaling_max_freq", freq).apply();
        CpuFragment.maxSelectorCluster2.setText(freqReadable);
    }
}
