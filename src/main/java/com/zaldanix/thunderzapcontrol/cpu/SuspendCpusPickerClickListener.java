/*
 * When its view is clicked, opens a list dialog of SpecialFragment.boostLevels. The labels go to
 * SuspendCpusItemClickListener, which writes the chosen one and shows it in this listener's input
 * field.
 */
package com.zaldanix.thunderzapcontrol.cpu;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

class SuspendCpusPickerClickListener implements View.OnClickListener {
    final SpecialFragment fragment;
    final EditText input;

    SuspendCpusPickerClickListener(SpecialFragment specialFragment, EditText editText) {
        this.fragment = specialFragment;
        this.input = editText;
    }

    public void onClick(View view) {
        // Copied into a CharSequence array, the form setItems takes. The item listener reads the
        // pick from this array by position.
        CharSequence[] labels = new CharSequence[SpecialFragment.boostLevels.length];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = SpecialFragment.boostLevels[i];
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
        builder.setItems(labels, new SuspendCpusItemClickListener(this, labels));
        builder.create().show();
    }
}
