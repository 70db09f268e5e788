/*
 * Switches kcal on or off by writing 1 or 0 to kcal_enable. It also enables or disables the three
 * seek bars it was given, so they can only be moved while kcal is on.
 */
package com.zaldanix.thunderzapcontrol.cpu;

import android.widget.CompoundButton;
import android.widget.SeekBar;

import com.zaldanix.thunderzapcontrol.utils.DeviceUtil;

class KcalEnableToggleListener implements CompoundButton.OnCheckedChangeListener {
    final SpecialFragment fragment;
    final SeekBar firstSeekBar;
    final SeekBar secondSeekBar;
    final SeekBar thirdSeekBar;

    KcalEnableToggleListener(SpecialFragment specialFragment, SeekBar seekBar, SeekBar seekBar2, SeekBar seekBar3) {
        this.fragment = specialFragment;
        this.firstSeekBar = seekBar;
        this.secondSeekBar = seekBar2;
        this.thirdSeekBar = seekBar3;
    }

    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            // Only the sysfs file is written. Unlike the other kcal controls, this state is not
            // put in the shared editor.
            DeviceUtil.echoToFile("/sys/devices/platform/kcal_ctrl.0/kcal_enable", "1");
        } else {
            DeviceUtil.echoToFile("/sys/devices/platform/kcal_ctrl.0/kcal_enable", "0");
        }
        firstSeekBar.setEnabled(isChecked);
        secondSeekBar.setEnabled(isChecked);
        thirdSeekBar.setEnabled(isChecked);

    }
}
