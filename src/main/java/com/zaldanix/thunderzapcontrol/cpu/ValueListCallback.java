/*
 * Takes the shell output holding the current vibration level, uses it to set the level bar's range
 * and position, then installs ValueSeekListener for later drags. The active path from
 * SpecialFragment.getVibratorPath decides the range and whether padding is subtracted.
 */
package com.zaldanix.thunderzapcontrol.cpu;

import android.widget.SeekBar;
import android.widget.TextView;

import eu.chainfire.libsuperuser.Shell;

import java.util.List;

class ValueListCallback implements Shell.OnCommandResultListener {
    final SpecialFragment fragment;

    final SeekBar seekBar;

    final TextView levelText;

    ValueListCallback(SpecialFragment specialFragment, SeekBar seekBar, TextView textView) {
        this.fragment = specialFragment;
        this.seekBar = seekBar;
        this.levelText = textView;
    }

    public void onCommandResult(int commandCode, int exitCode, List output) {
        // The output list's text form is stripped of brackets, so a one-line result prints as [12]
        // and becomes 12. The result must parse as an integer below.
        this.fragment.cachedValue = String.valueOf(output).replace("[", "").replace("]", "");
        if (SpecialFragment.getVibratorPath().equals(SpecialFragment.thunderquakeLevelPath))
            this.seekBar.setMax(7);
        else
            this.seekBar.setMax(19);
        this.levelText.setText("Level:" + this.fragment.cachedValue);
        // For the two vibrator level paths the bar is offset by padding. If padding were 10, a
        // stored 25 would set progress 15.
        if (!SpecialFragment.getVibratorPath().equals(SpecialFragment.vibratorLevelPath) && !SpecialFragment.getVibratorPath().equals(SpecialFragment.vibratorVtgLevelPath))
            this.seekBar.setProgress(Integer.parseInt(this.fragment.cachedValue));
        else
            this.seekBar.setProgress(Integer.parseInt(this.fragment.cachedValue) - this.fragment.padding);
        // Set after the initial setProgress, so that setup does not reach ValueSeekListener.
        this.seekBar.setOnSeekBarChangeListener(new ValueSeekListener(this));
    }
}
