/*
 * Applies the governor picked for the second cluster. It writes the name to the cpu4
 * scaling_governor sysfs file, saves it in preferences under that path, and shows it on
 * governorSelectorCluster2.
 */
package com.zaldanix.thunderzapcontrol.cpu;

import android.content.DialogInterface;
import com.zaldanix.thunderzapcontrol.utils.DeviceUtil;

class Cpu4GovernorItemListener implements DialogInterface.OnClickListener {

    final Cpu4GovernorClickListener parent;

    final CharSequence[] values;

    Cpu4GovernorItemListener(Cpu4GovernorClickListener freqListener, CharSequence[] values) {
        this.parent = freqListener;
        this.values = values;
    }

    @Override
    public void onClick(DialogInterface dialog, int item) {
        // item indexes the array the click listener built, so the value is the exact label shown.
        String governor = String.valueOf(values[item]);
        DeviceUtil.echoToFile("/sys/devices/system/cpu/cpu4/cpufreq/scaling_governor", governor);
        CpuFragment.prefsEditor.putString("/sys/devices/system/cpu/cpu4/cpufreq/scaling_governor", governor).apply();
        CpuFragment.governorSelectorCluster2.setText(governor);
    }
}
