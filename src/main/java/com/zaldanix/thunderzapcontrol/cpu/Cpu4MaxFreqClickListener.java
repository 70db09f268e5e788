/*
 * Shows a dialog of second-cluster frequencies as MHz labels. It passes those labels and the raw
 * strings, index-aligned, to the item listener created below.
 */
package com.zaldanix.thunderzapcontrol.cpu;

import android.app.AlertDialog;
import android.view.View;

class Cpu4MaxFreqClickListener implements View.OnClickListener {

    final CpuFragment fragment;

    Cpu4MaxFreqClickListener(CpuFragment frag) {
        this.fragment = frag;
    }

    @Override
    public void onClick(View clickTarget) {
        String[] freqLabels = fragment.getFrequenciesCluster2();
        int total = freqLabels.length;
        CharSequence[] items = new CharSequence[total];

        // Integer division truncates, so "1804800" becomes "1804 Mhz". A non-numeric entry makes
        // parseInt throw NumberFormatException and no dialog appears.
        for (int freqIndex = 0; freqIndex < total; freqIndex++)
            items[freqIndex] = (Integer.parseInt(freqLabels[freqIndex]) / 1000) + " Mhz";

        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
        builder.setItems(items, new Cpu4MinFreqItemListener(this, items, freqLabels));
        builder.create().show();
    }
}
