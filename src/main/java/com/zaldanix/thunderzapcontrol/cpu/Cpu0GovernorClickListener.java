/*
 * Shows a dialog listing the governors the fragment reports for cpu0, and routes a tap to
 * Cpu0GovernorItemListener.
 */
package com.zaldanix.thunderzapcontrol.cpu;

import android.app.AlertDialog;
import android.view.View;

class Cpu0GovernorClickListener implements View.OnClickListener {

    final CpuFragment fragment;

    Cpu0GovernorClickListener(CpuFragment frag) {
        this.fragment = frag;
    }

    @Override
    public void onClick(View clickTarget) {
        String[] governorLabels = fragment.getGovernorsCpu0();
        int total = governorLabels.length;
        CharSequence[] items = new CharSequence[total];

        // Names are copied unchanged. The same array goes to the item listener, so the tapped
        // index picks the same governor name.
        for (int govIndex = 0; govIndex < total; govIndex++)
            items[govIndex] = governorLabels[govIndex];

        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
        builder.setItems(items, new Cpu0GovernorItemListener(this, items));
        builder.create().show();
    }
}
