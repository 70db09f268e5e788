/*
 * Writes each bar position straight to kcal_min, saves it with that path as the key, and shows it
 * in the label.
 */
package com.zaldanix.thunderzapcontrol.cpu;

import android.widget.SeekBar;
import android.widget.TextView;

import com.zaldanix.thunderzapcontrol.utils.DeviceUtil;

class KcalMinSeekListener implements SeekBar.OnSeekBarChangeListener {
    final SpecialFragment fragment;
    final TextView valueText;

    KcalMinSeekListener(SpecialFragment specialFragment, TextView textView) {
        this.fragment = specialFragment;
        this.valueText = textView;
    }


    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Called on every change, so the file follows the bar during a drag. Progress is written
        // as is, so 0 writes 0.
        DeviceUtil.echoToFile("/sys/devices/platform/kcal_ctrl.0/kcal_min", progress + "");
        SpecialFragment.editor.putString("/sys/devices/platform/kcal_ctrl.0/kcal_min", progress + "").apply();
        this.valueText.setText("Value: " + progress);
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
