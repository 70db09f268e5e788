package com.zaldanix.thunderzapcontrol.cpu;

import android.widget.SeekBar;
import android.widget.TextView;

import com.zaldanix.thunderzapcontrol.utils.DeviceUtil;

/**
 * Writes the kcal contrast on every step, shifted by a fixed offset.
 */
class KcalContrastSeekListener implements SeekBar.OnSeekBarChangeListener {
    final SpecialFragment fragment;
    final TextView valueText;

    KcalContrastSeekListener(SpecialFragment specialFragment, TextView textView) {
        this.fragment = specialFragment;
        this.valueText = textView;
    }


    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        // The slider's zero maps to a contrast of 128
        int i2 = i + 128;
        DeviceUtil.echoToFile("/sys/devices/platform/kcal_ctrl.0/kcal_cont", i2 + "");
        SpecialFragment.editor.putString("/sys/devices/platform/kcal_ctrl.0/kcal_cont", i2 + "").apply();
        // The label shows the shifted value, not the slider position.
        this.valueText.setText("Value: " + i2);
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
