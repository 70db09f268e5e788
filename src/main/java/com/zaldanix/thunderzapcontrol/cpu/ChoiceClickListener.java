/*
 * Handles a pick in the scheduler dialog: it writes the chosen value to the mmcblk0 scheduler
 * file, stores it in preferences under that path, and shows its label in MemoryFragment's selector
 * field.
 */
package com.zaldanix.thunderzapcontrol.cpu;

import android.content.DialogInterface;

import com.zaldanix.thunderzapcontrol.utils.DeviceUtil;

class ChoiceClickListener implements DialogInterface.OnClickListener {

    final ChoiceDialogCallback owner;
    final String[] values;
    final CharSequence[] items;

    ChoiceClickListener(ChoiceDialogCallback parent, CharSequence[] displayableItems, String[] shellValues) {
        owner = parent;
        items = displayableItems;
        values = shellValues;
    }

    /**
     * The index which selects the same position in items and values, so the two arrays must be
     * built in parallel.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        String item = String.valueOf(items[which]);
        String value = String.valueOf(values[which]);
        DeviceUtil.echoToFile(MemoryFragment.mmcblk0SchedulerPath, value); // apply our actual value
        MemoryFragment.editor.putString(MemoryFragment.mmcblk0SchedulerPath, value).apply(); // save to sharedprefs
        owner.owner.owner.ioSchedSelector.setText(item); // visually set our selection
    }
}
