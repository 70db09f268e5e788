/*
 * Shows a dialog of the governors the fragment reports for the second cluster, and routes a tap to
 * Cpu4GovernorItemListener.
 */
package com.zaldanix.thunderzapcontrol.cpu;

import android.app.AlertDialog;
import android.view.View;

class Cpu4GovernorClickListener implements View.OnClickListener {

    final CpuFragment fragment;

    Cpu4GovernorClickListener(CpuFragment frag) {
        this.fragment = frag;
    }

    @Override
    public void onClick(View clickTarget) {
        String[] governorLabels = fragment.getGovernorsCluster2();
        int total = governorLabels.length;
        CharSequence[] items = new CharSequence[total];

        // Names are copied unchanged. The same array goes to the item listener, so the tapped
        // index maps back to the governor name.
        for (int govIndex = 0; govIndex < total; govIndex++)
            items[govIndex] = governorLabels[govIndex];

        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
        builder.setItems(items, new Cpu4GovernorItemListener(this, items));
        builder.create().show();
    }
}
