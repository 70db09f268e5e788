/*
 * Shows a dialog of cpu0 frequencies as MHz labels. It passes the labels and the raw strings,
 * index-aligned, to Cpu0MinFreqItemListener, which applies the chosen row as the lower limit.
 */
package com.zaldanix.thunderzapcontrol.cpu;

import android.app.AlertDialog;
import android.view.View;

class Cpu0MinFreqClickListener implements View.OnClickListener {

    final CpuFragment fragment;

    Cpu0MinFreqClickListener(CpuFragment frag) {
        this.fragment = frag;
    }

    @Override
    public void onClick(View clickTarget) {
        String[] freqLabels = fragment.getFrequenciesCpu0();
        int total = freqLabels.length;
        CharSequence[] items = new CharSequence[total];

        // Integer division truncates, so "300000" becomes "300 Mhz" and "1497600" becomes "1497
        // Mhz". A non-numeric entry makes parseInt throw NumberFormatException before the dialog
        // exists.
        for (int freqIndex = 0; freqIndex < total; freqIndex++)
            items[freqIndex] = (Integer.parseInt(freqLabels[freqIndex]) / 1000) + " Mhz";

        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
        builder.setItems(items, new Cpu0MinFreqItemListener(this, items, freqLabels));
        builder.create().show();
    }
}
