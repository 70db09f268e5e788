/*
 * Drives the AC charge current slider in the same way: acLevel and the label track the bar live,
 * and a value is written only on release. The static thunderChargeMode flag picks which file and
 * preference key receive it.
 */
package com.zaldanix.thunderzapcontrol.cpu;

import android.widget.SeekBar;
import android.widget.TextView;

import com.zaldanix.thunderzapcontrol.utils.DeviceUtil;

class CurrentLimitSeekListener implements SeekBar.OnSeekBarChangeListener {
    final SpecialFragment fragment;

    final TextView valueText;


    CurrentLimitSeekListener(SpecialFragment specialFragment, TextView textView) {
        this.fragment = specialFragment;
        this.valueText = textView;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Each step is 20 mA above the base limit
        fragment.acLevel = (progress * 20) + fragment.currentLimit;
        valueText.setText(fragment.acLevel + "mA");
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
        int progress = (seekBar.getProgress() * 20) + fragment.currentLimit;
        // Outside thunder charge mode the value goes to customAcCurrentPath. In that mode it goes
        // to customCurrentPath. Each is also saved with its own path as the preference key.
        if (!SpecialFragment.thunderChargeMode) {
            DeviceUtil.writeFile(SpecialFragment.customAcCurrentPath, progress + "");
            SpecialFragment.editor.putString(SpecialFragment.customAcCurrentPath, progress + "").apply();
        } else {
            DeviceUtil.writeFile(SpecialFragment.customCurrentPath, progress + "");
            SpecialFragment.editor.putString(SpecialFragment.customCurrentPath, progress + "").apply();
        }

    }
}
