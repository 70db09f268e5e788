package com.zaldanix.thunderzapcontrol.cpu;

import android.content.DialogInterface;

import com.zaldanix.thunderzapcontrol.utils.DeviceUtil;

/**
 * Turns a picked endurance label into the number the file takes.
 */
class EnduranceLevelItemClickListener implements DialogInterface.OnClickListener {
    final EnduranceLevelPickerClickListener picker;

    final CharSequence[] items;

    EnduranceLevelItemClickListener(EnduranceLevelPickerClickListener enduranceLevelPickerClickListener, CharSequence[] charSequenceArr) {
        this.picker = enduranceLevelPickerClickListener;
        this.items = charSequenceArr;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        String str;
        String valueOf = String.valueOf(items[i]);
        // Only "Off" maps to 0 and "Level 1" to 1. Any other label, including an unexpected one,
        // maps to 2.
        if (valueOf.equals("Off")) {
            str = "0";
        } else if (valueOf.equals("Level 1")) {
            str = "1";
        } else {
            str = "2";
        }
        DeviceUtil.writeFile("/sys/kernel/thunderplug/endurance_level", str);
        SpecialFragment.editor.putString("/sys/kernel/thunderplug/endurance_level", str).apply();
        // The box shows the label, not the number that was written.
        picker.input.setText(valueOf);

    }
}
