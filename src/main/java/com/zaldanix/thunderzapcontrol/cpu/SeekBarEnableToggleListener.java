/*
 * Switches charging control on or off and enables the current sliders to match. The static
 * thunderChargeMode flag decides which file receives 1 or 0. It also decides whether the secondary
 * bar is touched at all.
 */
package com.zaldanix.thunderzapcontrol.cpu;

import android.widget.CompoundButton;
import android.widget.SeekBar;

import com.zaldanix.thunderzapcontrol.utils.DeviceUtil;

class SeekBarEnableToggleListener implements CompoundButton.OnCheckedChangeListener {
    final SpecialFragment fragment;
    final SeekBar mainSeekBar;
    final SeekBar secondarySeekBar;

    SeekBarEnableToggleListener(SpecialFragment specialFragment, SeekBar seekBar, SeekBar seekBar2) {
        this.fragment = specialFragment;
        this.mainSeekBar = seekBar;
        this.secondarySeekBar = seekBar2;
    }

    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            // Outside thunder charge mode the flag goes to chargerEnabledPath; in that mode it
            // goes to thunderChargeEnabledPath. Each write is also saved with its own path as the
            // key.
            if (!SpecialFragment.thunderChargeMode) {
                DeviceUtil.writeFile(SpecialFragment.chargerEnabledPath, "1");
                SpecialFragment.editor.putString(SpecialFragment.chargerEnabledPath, "1").apply();
            } else {
                DeviceUtil.writeFile(SpecialFragment.thunderChargeEnabledPath, "1");
                SpecialFragment.editor.putString(SpecialFragment.thunderChargeEnabledPath, "1").apply();
            }
            mainSeekBar.setEnabled(true);
            // In thunder charge mode only the main bar follows the switch. The secondary bar keeps
            // whatever enabled state it had.
            if (!SpecialFragment.thunderChargeMode) {
                secondarySeekBar.setEnabled(true);
            }
        } else {
            if (!SpecialFragment.thunderChargeMode) {
                DeviceUtil.writeFile(SpecialFragment.chargerEnabledPath, "0");
                SpecialFragment.editor.putString(SpecialFragment.chargerEnabledPath, "0").apply();
            } else {
                DeviceUtil.writeFile(SpecialFragment.thunderChargeEnabledPath, "0");
                SpecialFragment.editor.putString(SpecialFragment.thunderChargeEnabledPath, "0").apply();
            }
            // Disabled bars cannot be dragged while the switch is off.
            mainSeekBar.setEnabled(false);
            if (!SpecialFragment.thunderChargeMode) {
                secondarySeekBar.setEnabled(false);
            }
        }

    }
}
