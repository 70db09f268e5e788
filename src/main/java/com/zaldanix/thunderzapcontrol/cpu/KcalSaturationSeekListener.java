/*
 * Applies kcal saturation as the bar moves: writes progress plus 224 to kcal_sat, saves it with
 * that path as the key, and shows it in the label.
 */
package com.zaldanix.thunderzapcontrol.cpu;

import android.widget.SeekBar;
import android.widget.TextView;

import com.zaldanix.thunderzapcontrol.utils.DeviceUtil;

class KcalSaturationSeekListener implements SeekBar.OnSeekBarChangeListener {
    final SpecialFragment fragment;
    final TextView valueText;

    KcalSaturationSeekListener(SpecialFragment specialFragment, TextView textView) {
        this.fragment = specialFragment;
        this.valueText = textView;
    }


    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The slider's zero maps to a saturation of 224
        int saturation = progress + 224;
        // Progress 0 writes 224 and progress 31 writes 255. KcalGrayscaleToggleListener resets the
        // bar to 31 when grayscale is turned off.
        DeviceUtil.echoToFile("/sys/devices/platform/kcal_ctrl.0/kcal_sat", saturation + "");
        SpecialFragment.editor.putString("/sys/devices/platform/kcal_ctrl.0/kcal_sat", saturation + "").apply();
        this.valueText.setText("Value: " + saturation);
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
