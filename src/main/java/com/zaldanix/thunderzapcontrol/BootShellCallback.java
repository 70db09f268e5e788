package com.zaldanix.thunderzapcontrol;

import a.a.a.o;

import android.util.Log;

import java.util.List;

/**
 * Takes the result of the root shell that BootCompletedReceiver opens.
 */
class BootShellCallback implements o {
    final BootCompletedReceiver receiver;

    BootShellCallback(BootCompletedReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void a(int id, int exitCode, List output) {
        if (exitCode != 0) {
            Log.e("TZ", "Root access denied: the saved values could not be set on boot");
        }
    }
}
