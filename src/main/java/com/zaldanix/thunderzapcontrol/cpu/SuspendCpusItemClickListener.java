package com.zaldanix.thunderzapcontrol.cpu;

import android.content.DialogInterface;

import com.zaldanix.thunderzapcontrol.utils.DeviceUtil;

/**
 * Handles a pick from the suspend_cpus dialog.
 */
class SuspendCpusItemClickListener implements DialogInterface.OnClickListener {
    final SuspendCpusPickerClickListener picker;

    final CharSequence[] items;

    SuspendCpusItemClickListener(SuspendCpusPickerClickListener suspendCpusPickerClickListener, CharSequence[] charSequenceArr) {
        this.picker = suspendCpusPickerClickListener;
        this.items = charSequenceArr;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        // The label itself is the value written; there is no mapping.
        String valueOf = String.valueOf(items[i]);
        DeviceUtil.writeFile("/sys/kernel/thunderplug/suspend_cpus", valueOf);
        // The preference key is the sysfs path, so it is saved under the same name it is written
        // to.
        SpecialFragment.editor.putString("/sys/kernel/thunderplug/suspend_cpus", valueOf).apply();
        picker.input.setText(valueOf);

    }
}
