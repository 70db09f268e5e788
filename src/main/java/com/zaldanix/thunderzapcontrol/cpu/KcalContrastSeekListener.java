/*
 * Applies kcal contrast as the bar moves: writes the offset value to kcal_cont, saves it with that
 * path as the key, and shows it in the label.
 */
package com.zaldanix.thunderzapcontrol.cpu;

import android.widget.SeekBar;
import android.widget.TextView;

import com.zaldanix.thunderzapcontrol.utils.DeviceUtil;

class KcalContrastSeekListener implements SeekBar.OnSeekBarChangeListener {
    final SpecialFragment fragment;
    final TextView valueText;

    KcalContrastSeekListener(SpecialFragment specialFragment, TextView textView) {
        this.fragment = specialFragment;
        this.valueText = textView;
    }


    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The slider's zero maps to a contrast of 128
        int contrast = progress + 128;
        // Written on every progress change rather than on release, so a drag writes once per
        // reported step. Progress 0 writes 128 and progress 10 writes 138.
        DeviceUtil.echoToFile("/sys/devices/platform/kcal_ctrl.0/kcal_cont", contrast + "");
        SpecialFragment.editor.putString("/sys/devices/platform/kcal_ctrl.0/kcal_cont", contrast + "").apply();
        this.valueText.setText("Value: " + contrast);
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
