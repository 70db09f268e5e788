/*
 * On click, writes 300 to the fragment's vibratorEnablePath through DeviceUtil.echoToFile; nothing
 * is saved in the editor.
 */
package com.zaldanix.thunderzapcontrol.cpu;

import android.view.View;

import com.zaldanix.thunderzapcontrol.utils.DeviceUtil;

class ResetTimeoutClickListener implements View.OnClickListener {
    final SpecialFragment fragment;

    ResetTimeoutClickListener(SpecialFragment specialFragment) {
        this.fragment = specialFragment;
    }

    public void onClick(View view) {
        DeviceUtil.echoToFile(this.fragment.vibratorEnablePath, "300");
    }
}
