/*
 * Drives the speaker boost slider. The label shows the level while dragging; the value is written
 * to speakerBoostPath and saved with that path as the key only when the finger lifts.
 */
package com.zaldanix.thunderzapcontrol.cpu;

import android.widget.SeekBar;
import android.widget.TextView;

import com.zaldanix.thunderzapcontrol.utils.DeviceUtil;

class LevelSeekListener implements SeekBar.OnSeekBarChangeListener {
    final SpecialFragment fragment;
    final TextView levelText;

    LevelSeekListener(SpecialFragment specialFragment, TextView textView) {
        this.fragment = specialFragment;
        this.levelText = textView;
    }


    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.levelText.setText("Level: " + progress);
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
        // Read from the bar again rather than from the label, and written with no offset.
        int progress = seekBar.getProgress();
        DeviceUtil.writeFile(SpecialFragment.speakerBoostPath, progress + "");
        SpecialFragment.editor.putString(SpecialFragment.speakerBoostPath, progress + "").apply();
    }
}
