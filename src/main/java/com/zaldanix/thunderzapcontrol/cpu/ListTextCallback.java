/*
 * Shows the selected scheduler by cutting off only the list's outer brackets and keeping the inner
 * ones, so ["noop [cfq]"] becomes "noop [cfq]" before extractSelected's result fills the selector
 * field.
 */
package com.zaldanix.thunderzapcontrol.cpu;

import eu.chainfire.libsuperuser.Shell;

import java.util.List;

class ListTextCallback implements Shell.OnCommandResultListener {

    final MemoryFragment owner;

    ListTextCallback(MemoryFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onCommandResult(int commandCode, int exitCode, List output) {
        String pattern = String.valueOf(output).substring(1, String.valueOf(output).length() - 1);
        owner.ioSchedSelector.setText(owner.extractSelected(pattern));
    }
}
