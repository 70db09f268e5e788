/*
 * Handles one wake-gesture switch: each toggle queues an echo of c=true or c=false into the
 * touchscreen gesture_ctrl node on DrawerStart.shell.
 */
package com.zaldanix.thunderzapcontrol.cpu;

import android.widget.CompoundButton;

import com.zaldanix.thunderzapcontrol.DrawerStart;

class CSwitchListener implements CompoundButton.OnCheckedChangeListener{
    final SpecialFragment fragment;

    CSwitchListener(SpecialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView,
                            boolean isChecked) {
        // isChecked is true if the switch is in the On position
        if(isChecked){
            DrawerStart.shell.addCommand("echo c=true > /sys/devices/virtual/touchscreen/touchscreen_dev/gesture_ctrl");
        }else {
            DrawerStart.shell.addCommand("echo c=false > /sys/devices/virtual/touchscreen/touchscreen_dev/gesture_ctrl");
        }
        // The state is saved under "c", the key setupWakeCard reads to restore this switch; editor
        // is created in onCreateView before the listener is attached.
        SpecialFragment.editor.putBoolean("c",isChecked).apply();
    }
}
