/*
 * Shows CpuFragment's second-cluster frequency table as a list dialog in MHz. Both the labels and
 * the raw strings are passed to Cpu4MaxFreqItemListener.
 */
package com.zaldanix.thunderzapcontrol.cpu;

import android.app.AlertDialog;
import android.view.View;

class FrequencyDialogClickListener implements View.OnClickListener {
    final CpuFragment fragment;

    FrequencyDialogClickListener(CpuFragment cpuFragment) {
        this.fragment = cpuFragment;
    }

    public void onClick(View view) {
        String[] frequenciesCluster2 = this.fragment.getFrequenciesCluster2();
        CharSequence[] labels = new CharSequence[frequenciesCluster2.length];
        // Integer division drops the fraction, so 1401600 shows as 1401 Mhz. A non-numeric entry
        // throws NumberFormatException before the dialog opens.
        for (int i = 0; i < labels.length; i++) {
            // Frequencies are listed in kHz
            labels[i] = (Integer.parseInt(frequenciesCluster2[i]) / 1000) + " Mhz";
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
        builder.setItems(labels, new Cpu4MaxFreqItemListener(this, labels, frequenciesCluster2));
        builder.create().show();
    }
}
