/*
 * Handles the result of opening DrawerStart's root shell. A non-zero exit code dismisses the
 * progress dialog and shows a non-cancellable alert whose only button ends the process. Exit code
 * zero dismisses the dialog and queues two chmod commands on the shared shell for cpu0's cpufreq
 * files.
 */
package com.zaldanix.thunderzapcontrol;

import eu.chainfire.libsuperuser.Shell;

import android.app.AlertDialog;
import android.app.ProgressDialog;

import java.util.List;

class RootCheckCallback implements Shell.OnCommandResultListener {
    final ProgressDialog dialog;
    final DrawerStart drawerStart;

    RootCheckCallback(DrawerStart drawerStart, ProgressDialog dialog) {
        this.drawerStart = drawerStart;
        this.dialog = dialog;
    }

    @Override
    public void onCommandResult(int commandCode, int exitCode, List output) {
        if(exitCode != 0) {
            dialog.dismiss();
            AlertDialog.Builder builder = new AlertDialog.Builder(
                    drawerStart);
            builder.setCancelable(false);
            builder.setTitle("Root access denied");
            builder.setMessage("This app needs root access to work");
            builder.setNegativeButton("Ok",
                    new RootDeniedListener(this));
            builder.show();
        } else {
            dialog.dismiss();
            //open up the cpufreq files so they can be read later on; only root writes them
            DrawerStart.shell.addCommand("chmod 644 /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
            // Mode 644 leaves the owner read-write and everyone else read-only; 444 makes the file
            // read-only for all.
            DrawerStart.shell.addCommand("chmod 444 /sys/devices/system/cpu/cpu0/cpufreq/scaling_available_frequencies");
        }
    }
}
