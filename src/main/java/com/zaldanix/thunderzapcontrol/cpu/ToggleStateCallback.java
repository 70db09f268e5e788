/*
 * Sets the entropyEmmc checkbox from a shell read: it is checked when the bracket-stripped output
 * contains the character 1 anywhere and unchecked otherwise, so ["0"] unchecks and ["1"] checks.
 */
package com.zaldanix.thunderzapcontrol.cpu;

import eu.chainfire.libsuperuser.Shell;

import java.util.List;

class ToggleStateCallback implements Shell.OnCommandResultListener {

    final MemoryFragment owner;

    ToggleStateCallback(MemoryFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onCommandResult(int commandCode, int exitCode, List output) {
        if (String.valueOf(output).replace("[", "").replace("]", "").contains("1")) {
            owner.entropyEmmc.setChecked(true);
        }
        else {
            owner.entropyEmmc.setChecked(false);
        }
    }
}
