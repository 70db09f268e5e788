/*
 * Receives the shell output of reading the scheduler file, turns it into dialog items through
 * MemoryFragment.parseValues, and opens a list dialog whose selection goes to ChoiceClickListener.
 */
package com.zaldanix.thunderzapcontrol.cpu;

import android.app.AlertDialog;

import eu.chainfire.libsuperuser.Shell;

import java.util.List;

class ChoiceDialogCallback implements Shell.OnCommandResultListener {

    final CommandClickListener owner;

    ChoiceDialogCallback(CommandClickListener parent) {
        owner = parent;
    }

    @Override
    public void onCommandResult(int commandCode, int exitCode, List output) {
        // String.valueOf renders the list as "[a, b]", and every bracket is removed, including any
        // inside a line, so "noop [cfq]" becomes "noop cfq".
        String temp = String.valueOf(output).replace("[", "").replace("]", "");
        String[] pieces = owner.owner.parseValues(temp);

        int len = pieces.length;
        CharSequence[] cs = new CharSequence[len];
        int x = 0;
        while (x < len) {
            cs[x] = pieces[x];
            x += 1;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(owner.owner.getActivity());
        // cs and pieces hold the same strings, so the shown label and the written value match.
        builder.setItems(cs, new ChoiceClickListener(this, cs, pieces));
        builder.create().show();
    }
}
