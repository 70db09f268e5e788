/*
 * Drives the USB charge current slider: the label and fragment.usbLevel follow the bar live, and
 * the file at customUsbCurrentPath is written only when the finger lifts. The same value is saved
 * in the shared editor, using that path as the key.
 */
package com.zaldanix.thunderzapcontrol.cpu;

import android.widget.SeekBar;
import android.widget.TextView;

import com.zaldanix.thunderzapcontrol.utils.DeviceUtil;

class ChargeCurrentSeekListener implements SeekBar.OnSeekBarChangeListener {
    final SpecialFragment fragment;
    final TextView valueText;

    ChargeCurrentSeekListener(SpecialFragment specialFragment, TextView textView) {
        this.fragment = specialFragment;
        this.valueText = textView;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Each step is 20 mA above the base limit
        fragment.usbLevel = (progress * 20) + fragment.currentLimit;
        this.valueText.setText(fragment.usbLevel + "mA");
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
        // Recomputed from the bar rather than read from usbLevel. With a currentLimit of 500,
        // progress 10 gives 700.
        int progress = (seekBar.getProgress() * 20) + this.fragment.currentLimit;
        DeviceUtil.writeFile(SpecialFragment.customUsbCurrentPath, progress + "");
        SpecialFragment.editor.putString(SpecialFragment.customUsbCurrentPath, progress + "").apply();
    }
}
