/*
 * Each click re-reads the available congestion algorithms, copies them into a CharSequence array
 * for AlertDialog.setItems, and opens a list dialog answered by CongestionChoiceListener.
 */
package com.zaldanix.thunderzapcontrol.cpu;

import android.app.AlertDialog;
import android.view.View;

class CongestionClickListener implements View.OnClickListener {

    final NetworkFragment owner;

    CongestionClickListener(NetworkFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        // If the available text is "cubic reno", this yields two entries, "cubic" at index 0 and
        // "reno" at index 1.
        String[] availableAlgorithms = NetworkFragment.getAvailableAlgorithms();

        int len = availableAlgorithms.length;
        CharSequence[] cs = new CharSequence[len];
        int x = 0;
        while (x < len) {
            cs[x] = availableAlgorithms[x];
            x += 1;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(owner.getActivity());
        builder.setItems(cs, new CongestionChoiceListener(this, cs, availableAlgorithms));
        builder.create().show();
    }
}
