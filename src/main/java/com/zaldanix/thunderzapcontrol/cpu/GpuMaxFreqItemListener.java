package com.zaldanix.thunderzapcontrol.cpu;

import android.content.DialogInterface;

import com.zaldanix.thunderzapcontrol.utils.DeviceUtil;

/**
 * Writes the picked GPU maximum, in Hz, to the layout's max file and saves it under that path.
 */
class GpuMaxFreqItemListener implements DialogInterface.OnClickListener {

    final MaxFreqDialogOpener parent;

    final CharSequence[] values;

    final String[] labels;

    GpuMaxFreqItemListener(MaxFreqDialogOpener freqListener, CharSequence[] values, String[] labels) {
        this.parent = freqListener;
        this.values = values;
        this.labels = labels;
    }

    @Override
    public void onClick(DialogInterface dialog, int item) {
        String freqReadable = String.valueOf(values[item]);
        String freq = String.valueOf(labels[item]);
        String path = GpuFragment.devfreqAvailable ? GpuFragment.gpu_devfreq_path + "max_freq" : GpuFragment.gpu_max_freq_path;
        DeviceUtil.echoToFile(path, freq);
        GpuFragment.editor.putString(path, freq).apply();
        // The same padding as onCreateView, from the limits read back after the write.
        GpuFragment.graph.setRangeY(GpuFragment.getMinFreq() - 20, GpuFragment.getMaxFreq() + 30);
        GpuFragment.maxFreqSelector.setText(freqReadable);
    }
}
