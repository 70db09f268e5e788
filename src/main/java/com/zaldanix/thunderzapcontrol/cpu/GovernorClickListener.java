/*
 * Opens a dialog listing the GPU governors the fragment reports whenever its view is clicked. The
 * governor strings are copied into a CharSequence array for AlertDialog.Builder.setItems, and that
 * same array goes to GovernorSelectListener along with this listener, which handles the tap.
 */
package com.zaldanix.thunderzapcontrol.cpu;

import android.app.AlertDialog;
import android.view.View;

class GovernorClickListener implements View.OnClickListener {
    final GpuFragment fragment;

    GovernorClickListener(GpuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String[] governors = fragment.getGovernors();
        CharSequence[] items = new CharSequence[governors.length];
        for (int i = 0; i < items.length; i++) {
            items[i] = governors[i];
        }

        // The fragment's activity is the dialog context, so the fragment must still be attached
        // when the click arrives.
        final AlertDialog.Builder alert = new AlertDialog.Builder(fragment.getActivity());

        // set the items
        alert.setItems(items, new GovernorSelectListener(this, items));

        // create and show the alert dialog
        AlertDialog dialog = alert.create();
        dialog.show();
    }
}
