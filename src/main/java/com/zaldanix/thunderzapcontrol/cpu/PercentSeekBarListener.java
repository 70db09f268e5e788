/*
 * Drives the VFS cache pressure seek bar: each progress change only updates the percent label, and
 * the value is written to the kernel file and saved in preferences once the drag ends.
 */
package com.zaldanix.thunderzapcontrol.cpu;

import android.widget.SeekBar;

import com.zaldanix.thunderzapcontrol.utils.DeviceUtil;

class PercentSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    final MemoryFragment owner;

    PercentSeekBarListener(MemoryFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Progress is written as a bare number, so 100 becomes "100", while the label shows
        // "100%".
        DeviceUtil.echoToFile(MemoryFragment.vfsCachePressurePath, "" + seekBar.getProgress());
        MemoryFragment.editor.putString(MemoryFragment.vfsCachePressurePath, "" + seekBar.getProgress()).apply();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // we don't do anything here. we only care about the final value.
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        MemoryFragment.vfsLevelText.setText(progress + "%");
    }
}
