/*
 * Handles a pick in the suspend-cpus dialog. The chosen label is written unchanged to the
 * thunderplug suspend_cpus file, saved with that path as the key, and shown in the picker's field.
 */
package com.zaldanix.thunderzapcontrol.cpu;

import android.content.DialogInterface;

import com.zaldanix.thunderzapcontrol.utils.DeviceUtil;

class SuspendCpusItemClickListener implements DialogInterface.OnClickListener {
    final SuspendCpusPickerClickListener picker;

    final CharSequence[] items;

    SuspendCpusItemClickListener(SuspendCpusPickerClickListener suspendCpusPickerClickListener, CharSequence[] labels) {
        this.picker = suspendCpusPickerClickListener;
        this.items = labels;
    }

    public void onClick(DialogInterface dialogInterface, int which) {
        // No mapping is done, unlike the endurance dialog: the label itself is the value written.
        String label = String.valueOf(items[which]);
        DeviceUtil.writeFile("/sys/kernel/thunderplug/suspend_cpus", label);
        SpecialFragment.editor.putString("/sys/kernel/thunderplug/suspend_cpus", label).apply();
        picker.input.setText(label);

    }
}
