/*
 * Backs the switch bound to the s2w view: each toggle queues a shell echo of right=true or
 * right=false into the touchscreen gesture_ctrl node.
 */
package com.zaldanix.thunderzapcontrol.cpu;

import android.widget.CompoundButton;

import com.zaldanix.thunderzapcontrol.DrawerStart;

class RightSwitchListener implements CompoundButton.OnCheckedChangeListener{
    final SpecialFragment fragment;

    RightSwitchListener(SpecialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView,
                            boolean isChecked) {
        // isChecked is true if the switch is in the On position
        if(isChecked){
            DrawerStart.shell.addCommand("echo right=true > /sys/devices/virtual/touchscreen/touchscreen_dev/gesture_ctrl");
        }else {
            DrawerStart.shell.addCommand("echo right=false > /sys/devices/virtual/touchscreen/touchscreen_dev/gesture_ctrl");
        }
        // Saved as "right" in the setonboot preferences; setupWakeCard restores the s2w switch
        // from this key when the card is built.
        SpecialFragment.editor.putBoolean("right",isChecked).apply();
    }
}
