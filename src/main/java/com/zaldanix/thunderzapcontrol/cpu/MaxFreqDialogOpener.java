package com.zaldanix.thunderzapcontrol.cpu;

import android.app.AlertDialog;
import android.view.View;

/**
 * Lists the GPU's frequencies as whole MHz for picking the maximum.
 */
class MaxFreqDialogOpener implements View.OnClickListener {

    final GpuFragment fragment;

    MaxFreqDialogOpener(GpuFragment frag) {
        this.fragment = frag;
    }

    @Override
    public void onClick(View clickTarget) {
        String[] freqLabels = fragment.getFrequencies();
        int total = freqLabels.length;
        CharSequence[] items = new CharSequence[total];

        // Labels are in Hz; the shown text drops the remainder, so "450000000" becomes "450 Mhz".
        for (int freqIndex = 0; freqIndex < total; freqIndex++)
            items[freqIndex] = (Integer.parseInt(freqLabels[freqIndex]) / 1000000) + " Mhz";

        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
        builder.setItems(items, new GpuMaxFreqItemListener(this, items, freqLabels));
        builder.create().show();
    }
}
