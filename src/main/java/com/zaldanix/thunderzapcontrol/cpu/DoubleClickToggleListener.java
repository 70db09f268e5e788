/*
 * Turns the touchscreen double-click gesture on or off by queueing an echo into gesture_ctrl on
 * the shared DrawerStart.shell. It then records the switch state as a boolean under the key
 * double_click.
 */
package com.zaldanix.thunderzapcontrol.cpu;

import android.widget.CompoundButton;

import com.zaldanix.thunderzapcontrol.DrawerStart;

class DoubleClickToggleListener implements CompoundButton.OnCheckedChangeListener {
    final SpecialFragment fragment;

    DoubleClickToggleListener(SpecialFragment specialFragment) {
        this.fragment = specialFragment;
    }

    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        String command;
        // Both commands target the same file; only the key=value text differs.
        if (isChecked)
            command = "echo double_click=true > /sys/devices/virtual/touchscreen/touchscreen_dev/gesture_ctrl";
        else
            command = "echo double_click=false > /sys/devices/virtual/touchscreen/touchscreen_dev/gesture_ctrl";
        DrawerStart.shell.addCommand(command);
        SpecialFragment.editor.putBoolean("double_click", isChecked).apply();
    }
}
