/*
 * Drives one wake-gesture switch: each toggle queues an echo of m=true or m=false into the
 * touchscreen gesture_ctrl node through DrawerStart.shell.
 */
package com.zaldanix.thunderzapcontrol.cpu;

import android.widget.CompoundButton;

import com.zaldanix.thunderzapcontrol.DrawerStart;

class MSwitchListener implements CompoundButton.OnCheckedChangeListener{
    final SpecialFragment fragment;

    MSwitchListener(SpecialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView,
                            boolean isChecked) {
        // isChecked is true if the switch is in the On position
        if(isChecked){
            DrawerStart.shell.addCommand("echo m=true > /sys/devices/virtual/touchscreen/touchscreen_dev/gesture_ctrl");
        }else {
            DrawerStart.shell.addCommand("echo m=false > /sys/devices/virtual/touchscreen/touchscreen_dev/gesture_ctrl");
        }
        // Stored under "m", which setupWakeCard reads to set this switch before any listener is
        // attached, so restoring it sends no command.
        SpecialFragment.editor.putBoolean("m",isChecked).apply();
    }
}
