/*
 * Applies the governor picked in the cpu0 dialog. It writes the name to the cpu0 scaling_governor
 * sysfs file, stores it in the shared preferences under that same path as key, and shows it on the
 * governor selector.
 */
package com.zaldanix.thunderzapcontrol.cpu;

import android.content.DialogInterface;
import com.zaldanix.thunderzapcontrol.utils.DeviceUtil;

class Cpu0GovernorItemListener implements DialogInterface.OnClickListener {

    final Cpu0GovernorClickListener parent;

    final CharSequence[] values;

    Cpu0GovernorItemListener(Cpu0GovernorClickListener freqListener, CharSequence[] values) {
        this.parent = freqListener;
        this.values = values;
    }

    @Override
    public void onClick(DialogInterface dialog, int item) {
        // item is the tapped row, an index into the array built by the click listener.
        String governor = String.valueOf(values[item]);
        DeviceUtil.echoToFile("/sys/devices/system/cpu/cpu0/cpufreq/scaling_governor", governor);
        CpuFragment.prefsEditor.putString("/sys/devices/system/cpu/cpu0/cpufreq/scaling_governor", governor).apply();
        CpuFragment.governorSelector.setText(governor);
    }
}
