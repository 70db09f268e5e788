/*
 * Handles a pick in the endurance-level dialog. The chosen label becomes a level digit, which is
 * written to the thunderplug endurance_level file, saved with that path as the key, and shown in
 * the picker's text field.
 */
package com.zaldanix.thunderzapcontrol.cpu;

import android.content.DialogInterface;

import com.zaldanix.thunderzapcontrol.utils.DeviceUtil;

class EnduranceLevelItemClickListener implements DialogInterface.OnClickListener {
    final EnduranceLevelPickerClickListener picker;

    final CharSequence[] items;

    EnduranceLevelItemClickListener(EnduranceLevelPickerClickListener enduranceLevelPickerClickListener, CharSequence[] labels) {
        this.picker = enduranceLevelPickerClickListener;
        this.items = labels;
    }

    public void onClick(DialogInterface dialogInterface, int which) {
        String level;
        String label = String.valueOf(items[which]);
        // Matching is on the exact label text: Off gives 0, Level 1 gives 1, and any other label
        // falls through to 2.
        if (label.equals("Off")) {
            level = "0";
        } else if (label.equals("Level 1")) {
            level = "1";
        } else {
            level = "2";
        }
        DeviceUtil.writeFile("/sys/kernel/thunderplug/endurance_level", level);
        SpecialFragment.editor.putString("/sys/kernel/thunderplug/endurance_level", level).apply();
        picker.input.setText(label);

    }
}
