/*
 * Handles drags on the vibration level bar prepared by ValueListCallback, showing the level in
 * that callback's label and writing it on release. For the two vibrator level paths, the
 * fragment's padding is added back; any other path uses progress as is.
 */
package com.zaldanix.thunderzapcontrol.cpu;

import android.widget.SeekBar;

import com.zaldanix.thunderzapcontrol.utils.DeviceUtil;

class ValueSeekListener implements SeekBar.OnSeekBarChangeListener {
    final ValueListCallback callback;


    ValueSeekListener(ValueListCallback valueListCallback) {
        this.callback = valueListCallback;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (SpecialFragment.getVibratorPath().equals(SpecialFragment.vibratorLevelPath) || SpecialFragment.getVibratorPath().equals(SpecialFragment.vibratorVtgLevelPath)) {
            // Reverses the subtraction done in ValueListCallback, so with padding 10, progress 15
            // shows Level:25.
            this.callback.levelText.setText("Level:" + (callback.fragment.padding + progress));
        } else {
            this.callback.levelText.setText("Level:" + progress);
        }
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
        // The matched path decides both the file written by echoToFile and its preference key. For
        // the padded paths, progress 15 with padding 10 writes 25.
        if (SpecialFragment.getVibratorPath().equals(SpecialFragment.vibratorLevelPath)) {
            DeviceUtil.echoToFile(SpecialFragment.vibratorLevelPath, (seekBar.getProgress() + callback.fragment.padding) + "");
            SpecialFragment.editor.putString(SpecialFragment.vibratorLevelPath, (seekBar.getProgress() + callback.fragment.padding) + "").apply();
        } else if (SpecialFragment.getVibratorPath().equals(SpecialFragment.vibratorVtgLevelPath)) {
            DeviceUtil.echoToFile(SpecialFragment.vibratorVtgLevelPath, (seekBar.getProgress() + callback.fragment.padding) + "");
            SpecialFragment.editor.putString(SpecialFragment.vibratorVtgLevelPath, (seekBar.getProgress() + callback.fragment.padding) + "").apply();
        } else {
            // Any other path gets the raw bar position, written and saved under the path returned
            // by getVibratorPath.
            DeviceUtil.echoToFile(SpecialFragment.getVibratorPath(), seekBar.getProgress() + "");
            SpecialFragment.editor.putString(SpecialFragment.getVibratorPath(), seekBar.getProgress() + "").apply();
        }
    }
}
