/*
 * Backs the swipe-down wake switch: turning it on or off queues a shell echo of down=true or
 * down=false into the touchscreen gesture_ctrl node.
 */
package com.zaldanix.thunderzapcontrol.cpu;

import android.widget.CompoundButton;

import com.zaldanix.thunderzapcontrol.DrawerStart;

class DownSwitchListener implements CompoundButton.OnCheckedChangeListener{
    final SpecialFragment fragment;

    DownSwitchListener(SpecialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView,
                            boolean isChecked) {
        // isChecked is true if the switch is in the On position
        if(isChecked){
            DrawerStart.shell.addCommand("echo down=true > /sys/devices/virtual/touchscreen/touchscreen_dev/gesture_ctrl");
        }else {
            DrawerStart.shell.addCommand("echo down=false > /sys/devices/virtual/touchscreen/touchscreen_dev/gesture_ctrl");
        }
        // Saved under "down", the same key setupWakeCard reads, so the switch shows this last
        // written state when the view is created again.
        SpecialFragment.editor.putBoolean("down",isChecked).apply();
    }
}
