/*
 * Turns the touchscreen o gesture on or off by queueing an echo of o=true or o=false into
 * gesture_ctrl on the shared DrawerStart.shell.
 */
package com.zaldanix.thunderzapcontrol.cpu;

import android.widget.CompoundButton;

import com.zaldanix.thunderzapcontrol.DrawerStart;

class GestureOToggleListener implements CompoundButton.OnCheckedChangeListener {
    final SpecialFragment fragment;

    GestureOToggleListener(SpecialFragment specialFragment) {
        this.fragment = specialFragment;
    }

    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        String command;
        if (isChecked)
            command = "echo o=true > /sys/devices/virtual/touchscreen/touchscreen_dev/gesture_ctrl";
        else
            command = "echo o=false > /sys/devices/virtual/touchscreen/touchscreen_dev/gesture_ctrl";
        DrawerStart.shell.addCommand(command);
        // The state is kept as a boolean under the bare key o, not as a path-keyed string like
        // most settings here.
        SpecialFragment.editor.putBoolean("o", isChecked).apply();
    }
}
