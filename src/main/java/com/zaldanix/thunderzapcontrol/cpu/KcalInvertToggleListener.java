/*
 * Turns kcal colour inversion on or off by writing 1 or 0 to kcal_invert. The same string is saved
 * with that path as the preference key.
 */
package com.zaldanix.thunderzapcontrol.cpu;

import android.widget.CompoundButton;

import com.zaldanix.thunderzapcontrol.utils.DeviceUtil;

class KcalInvertToggleListener implements CompoundButton.OnCheckedChangeListener {
    final SpecialFragment fragment;

    KcalInvertToggleListener(SpecialFragment specialFragment) {
        this.fragment = specialFragment;
    }

    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Unlike the enable switch, this touches no seek bars. The stored string is exactly the
        // text written to the file.
        if (isChecked) {
            DeviceUtil.echoToFile("/sys/devices/platform/kcal_ctrl.0/kcal_invert", "1");
            SpecialFragment.editor.putString("/sys/devices/platform/kcal_ctrl.0/kcal_invert", "1").apply();
        } else {
            DeviceUtil.echoToFile("/sys/devices/platform/kcal_ctrl.0/kcal_invert", "0");
            SpecialFragment.editor.putString("/sys/devices/platform/kcal_ctrl.0/kcal_invert", "0").apply();
        }

    }
}
