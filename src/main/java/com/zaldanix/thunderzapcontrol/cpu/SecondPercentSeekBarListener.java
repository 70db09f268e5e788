/*
 * Handles the swappiness seek bar: dragging only refreshes the percent label, and releasing writes
 * the progress to the swappiness file and stores it in preferences under that path.
 */
package com.zaldanix.thunderzapcontrol.cpu;

import android.widget.SeekBar;

import com.zaldanix.thunderzapcontrol.utils.DeviceUtil;

class SecondPercentSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    final MemoryFragment owner;

    SecondPercentSeekBarListener(MemoryFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The write and the save use the same getProgress value, so the file and the stored text
        // agree; for example, 60 gives "60".
        DeviceUtil.echoToFile(MemoryFragment.swappinessPath, "" + seekBar.getProgress());
        MemoryFragment.editor.putString(MemoryFragment.swappinessPath, "" + seekBar.getProgress()).apply();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // we don't do anything here. we only care about the final value.
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        MemoryFragment.swappinessLevelText.setText(progress + "%");
    }
}
