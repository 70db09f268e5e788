package com.zaldanix.thunderzapcontrol.cpu;

import android.content.DialogInterface;

import com.zaldanix.thunderzapcontrol.utils.DeviceUtil;

/**
 * Writes the picked GPU governor to the file that GpuFragment.getGovernor() reads, and saves it under
 * that path.
 */
class GovernorSelectListener implements DialogInterface.OnClickListener {

    final GovernorClickListener parent;

    final CharSequence[] values;

    GovernorSelectListener(GovernorClickListener governorListener, CharSequence[] values) {
        this.parent = governorListener;
        this.values = values;
    }

    @Override
    public void onClick(DialogInterface dialog, int item) {
        String governor = String.valueOf(values[item]);
        String path = GpuFragment.getGovernorPath();
        DeviceUtil.echoToFile(path, governor);
        GpuFragment.editor.putString(path, governor).apply();
        GpuFragment.governorSelector.setText(governor);
    }
}
