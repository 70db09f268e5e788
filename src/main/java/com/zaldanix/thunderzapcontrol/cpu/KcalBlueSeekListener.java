/*
 * Drives the blue kcal channel. Each bar change is passed to fragment.setKcalValue as channel b,
 * and the bar is held at or above the position of minSeekBar.
 */
package com.zaldanix.thunderzapcontrol.cpu;

import android.widget.SeekBar;
import android.widget.TextView;

class KcalBlueSeekListener implements SeekBar.OnSeekBarChangeListener {
    final SpecialFragment fragment;
    final SeekBar minSeekBar;
    final TextView valueText;

    KcalBlueSeekListener(SpecialFragment specialFragment, SeekBar seekBar, TextView textView) {
        this.fragment = specialFragment;
        this.minSeekBar = seekBar;
        this.valueText = textView;
    }


    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // This runs before the clamp, so a value below the minimum reaches setKcalValue too. The
        // setProgress below then fires this method again with the minimum, which is passed on and
        // shown in the label.
        this.fragment.setKcalValue("b", progress);
        // Keep the channel from going below the other bar's value
        if (progress < this.minSeekBar.getProgress())
            seekBar.setProgress(this.minSeekBar.getProgress());
        else
            this.valueText.setText("Value: " + progress);
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
