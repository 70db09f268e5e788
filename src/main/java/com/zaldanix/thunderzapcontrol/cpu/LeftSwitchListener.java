/*
 * Backs the swipe-left wake switch: each change queues a shell echo of left=true or left=false
 * into the touchscreen gesture_ctrl node on DrawerStart.shell.
 */
package com.zaldanix.thunderzapcontrol.cpu;

import android.widget.CompoundButton;

import com.zaldanix.thunderzapcontrol.DrawerStart;

class LeftSwitchListener implements CompoundButton.OnCheckedChangeListener{
    final SpecialFragment fragment;

    LeftSwitchListener(SpecialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView,
                            boolean isChecked) {
        // isChecked is true if the switch is in the On position
        if(isChecked){
            DrawerStart.shell.addCommand("echo left=true > /sys/devices/virtual/touchscreen/touchscreen_dev/gesture_ctrl");
        }else {
            DrawerStart.shell.addCommand("echo left=false > /sys/devices/virtual/touchscreen/touchscreen_dev/gesture_ctrl");
        }
        // The "left" key is the one setupWakeCard reads back, so this keeps the switch in step
        // with the value last sent to the node.
        SpecialFragment.editor.putBoolean("left",isChecked).apply();
    }
}
