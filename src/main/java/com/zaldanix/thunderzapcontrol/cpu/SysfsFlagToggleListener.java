/*
 * Turns headphone boost on or off by writing 1 or 0 to SpecialFragment.headphoneBoostPath. The
 * same string is saved with that path as the preference key.
 */
package com.zaldanix.thunderzapcontrol.cpu;

import android.widget.CompoundButton;

import com.zaldanix.thunderzapcontrol.utils.DeviceUtil;

class SysfsFlagToggleListener implements CompoundButton.OnCheckedChangeListener {
    final SpecialFragment fragment;

    SysfsFlagToggleListener(SpecialFragment specialFragment) {
        this.fragment = specialFragment;
    }

    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // On each check change the file is written first and the preference saved after.
        if (isChecked) {
            DeviceUtil.writeFile(SpecialFragment.headphoneBoostPath, "1");
            SpecialFragment.editor.putString(SpecialFragment.headphoneBoostPath, "1").apply();
        } else {
            DeviceUtil.writeFile(SpecialFragment.headphoneBoostPath, "0");
            SpecialFragment.editor.putString(SpecialFragment.headphoneBoostPath, "0").apply();
        }

    }
}
