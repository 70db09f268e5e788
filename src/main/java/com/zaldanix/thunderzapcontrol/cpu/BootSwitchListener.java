/*
 * Each time the settings switch is toggled, its state is written into the "setonboot" preferences
 * file under the "setonboot" key.
 */
package com.zaldanix.thunderzapcontrol.cpu;

import android.widget.CompoundButton;

class BootSwitchListener implements CompoundButton.OnCheckedChangeListener {

    final SettingsFragment owner;

    BootSwitchListener(SettingsFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        owner.prefsEditor.putBoolean("setonboot", isChecked).apply();
    }
}
