/*
 * Toggles grayscale by writing kcal saturation directly. On writes 128 and locks the saturation
 * bar; off writes 255, resets the bar and unlocks it. Each value is also saved with the kcal_sat
 * path as the key.
 */
package com.zaldanix.thunderzapcontrol.cpu;

import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zaldanix.thunderzapcontrol.utils.DeviceUtil;

class KcalGrayscaleToggleListener implements CompoundButton.OnCheckedChangeListener {
    final SpecialFragment fragment;
    final SeekBar saturationSeekBar;
    final TextView valueText;

    KcalGrayscaleToggleListener(SpecialFragment specialFragment, SeekBar seekBar, TextView textView) {
        this.fragment = specialFragment;
        this.saturationSeekBar = seekBar;
        this.valueText = textView;
    }

    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            DeviceUtil.echoToFile("/sys/devices/platform/kcal_ctrl.0/kcal_sat", "128");
            SpecialFragment.editor.putString("/sys/devices/platform/kcal_ctrl.0/kcal_sat", "128").apply();
            // Disabled so the bar cannot be dragged to overwrite the grayscale value.
            this.saturationSeekBar.setEnabled(false);
            this.valueText.setText("Value: Grayscale");
        } else {
            DeviceUtil.echoToFile("/sys/devices/platform/kcal_ctrl.0/kcal_sat", "255");
            SpecialFragment.editor.putString("/sys/devices/platform/kcal_ctrl.0/kcal_sat", "255").apply();
            // Progress 31 plus the 224 offset in KcalSaturationSeekListener gives 255, matching
            // the value just written.
            this.saturationSeekBar.setProgress(31);
            this.valueText.setText("Value: 255");
            this.saturationSeekBar.setEnabled(true);
        }
    }
}
