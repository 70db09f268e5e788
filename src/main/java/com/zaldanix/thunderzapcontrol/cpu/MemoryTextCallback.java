/*
 * Shows the read-ahead value from a shell read: the list's brackets are stripped and " KB" is
 * appended, so ["128"] becomes "128 KB" in the readAheadMmc field.
 */
package com.zaldanix.thunderzapcontrol.cpu;

import eu.chainfire.libsuperuser.Shell;

import java.util.List;

class MemoryTextCallback implements Shell.OnCommandResultListener {

    final MemoryFragment owner;

    MemoryTextCallback(MemoryFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onCommandResult(int commandCode, int exitCode, List output) {
        String pattern = String.valueOf(output).replace("[", "").replace("]", "");
        owner.readAheadMmc.setText(pattern + " KB");
    }
}
