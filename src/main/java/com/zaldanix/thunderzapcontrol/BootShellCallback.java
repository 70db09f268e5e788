/*
 * Logs an error when the boot-time root shell ends with a nonzero exit code. The command code and
 * the output are not used.
 */
package com.zaldanix.thunderzapcontrol;

import eu.chainfire.libsuperuser.Shell;

import android.util.Log;

import java.util.List;

/**
 * Takes the result of the root shell that BootCompletedReceiver opens.
 */
class BootShellCallback implements Shell.OnCommandResultListener {
    final BootCompletedReceiver receiver;

    BootShellCallback(BootCompletedReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onCommandResult(int commandCode, int exitCode, List output) {
        // Zero counts as success. Any other code gets the same message, whatever its cause.
        if (exitCode != 0) {
            Log.e("TZ", "Root access denied: the saved values could not be set on boot");
        }
    }
}
