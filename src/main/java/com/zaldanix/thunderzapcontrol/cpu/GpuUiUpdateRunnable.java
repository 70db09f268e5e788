package com.zaldanix.thunderzapcontrol.cpu;

import android.graphics.Color;
import com.echo.holographlibrary.Line;
import com.echo.holographlibrary.LinePoint;

/**
 * Posted through runOnUiThread; adds one GPU clock point per poll, as UiUpdateRunnable does for the
 * CPU.
 */
class GpuUiUpdateRunnable implements Runnable {

    final FreqPollTask poller;

    GpuUiUpdateRunnable(FreqPollTask poller) {
        this.poller = poller;
    }

    @Override
    public void run() {
        GpuFragment.entries = GpuFragment.graphData.b();
        // Periodically rebuild the line from the current points
        if (GpuFragment.highRange > 50) {
            GpuFragment.graph.a();
            GpuFragment.graphData = new Line();
            GpuFragment.graphData.a(Color.parseColor("#009688"));
            GpuFragment.graphData.a(GpuFragment.entries);
            GpuFragment.highRange = 0;
        }
        GpuFragment.graphLine = new LinePoint();
        GpuFragment.graphLine.a(GpuFragment.lowRange);
        GpuFragment.graphLine.b(GpuFragment.getCurFreq());
        // Drop the oldest point once the line holds more than ten
        if ((GpuFragment.graphData.c() > 10) || GpuFragment.resumed) {
            GpuFragment.entries.remove(0);
            GpuFragment.resumed = false;
        }
        GpuFragment.graphData.a(GpuFragment.entries);
        GpuFragment.graphData.a(GpuFragment.graphLine);
        GpuFragment.graph.a(GpuFragment.graphData);
        GpuFragment.currentSpeed.setText(GpuFragment.getCurFreq() + "Mhz");
    }
}
