package com.zaldanix.thunderzapcontrol.cpu;

import android.widget.CompoundButton;

/**
 * Applies the switch state to the add-random file, then remembers it for the set-on-boot prefs.
 */
class ToggleCheckListener implements CompoundButton.OnCheckedChangeListener {

    final MemoryFragment owner;

    ToggleCheckListener(MemoryFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Also runs when setChecked is called from code, such as in ToggleStateCallback.
        owner.writeFlag(MemoryFragment.mmcblk0AddRandomPath, isChecked);
        // The value is stored as the "1" or "0" that was written, for set on boot to write again.
        MemoryFragment.editor.putString(MemoryFragment.mmcblk0AddRandomPath,  isChecked ? "1" : "0").apply(); // save to sharedprefs
    }
}
