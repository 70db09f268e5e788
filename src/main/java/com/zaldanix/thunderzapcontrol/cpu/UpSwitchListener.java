/*
 * Drives the swipe-up wake switch: each change queues a shell echo of up=true or up=false into the
 * touchscreen gesture_ctrl node through DrawerStart.shell.
 */
package com.zaldanix.thunderzapcontrol.cpu;

import android.widget.CompoundButton;

import com.zaldanix.thunderzapcontrol.DrawerStart;

class UpSwitchListener implements CompoundButton.OnCheckedChangeListener{
    final SpecialFragment fragment;

    UpSwitchListener(SpecialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView,
                            boolean isChecked) {
        // isChecked is true if the switch is in the On position
        if(isChecked){
            DrawerStart.shell.addCommand("echo up=true > /sys/devices/virtual/touchscreen/touchscreen_dev/gesture_ctrl");
        }else {
            DrawerStart.shell.addCommand("echo up=false > /sys/devices/virtual/touchscreen/touchscreen_dev/gesture_ctrl");
        }
        // Kept under "up", the key setupWakeCard reads, so the switch is restored to this value
        // without a command being resent.
        SpecialFragment.editor.putBoolean("up",isChecked).apply();
    }
}
