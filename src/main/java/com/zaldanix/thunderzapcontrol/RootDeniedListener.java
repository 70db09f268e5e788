/*
 * Button handler for the root-denied alert; pressing it ends the whole process with exit status 1.
 */
package com.zaldanix.thunderzapcontrol;

import android.content.DialogInterface;

class RootDeniedListener implements DialogInterface.OnClickListener {
    final RootCheckCallback rootCheck;

    RootDeniedListener(RootCheckCallback rootCheck) {
        this.rootCheck = rootCheck;
    }

    @Override
    public void onClick(DialogInterface dialog,
                        int id) {
        System.exit(1);
    }
}
