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
        GpuFragment.entries = GpuFragment.graphData.getPoints();
        // Periodically rebuild the line from the current points
        if (GpuFragment.highRange > 50) {
            GpuFragment.graph.removeAllLines();
            GpuFragment.graphData = new Line();
            GpuFragment.graphData.setColor(Color.parseColor("#009688"));
            GpuFragment.graphData.setPoints(GpuFragment.entries);
            GpuFragment.highRange = 0;
        }
        GpuFragment.graphPoint = new LinePoint();
        GpuFragment.graphPoint.setX(GpuFragment.lowRange);
        GpuFragment.graphPoint.setY(GpuFragment.getCurFreq());
        // Drop the oldest point once the line holds more than ten
        if ((GpuFragment.graphData.getSize() > 10) || GpuFragment.resumed) {
            GpuFragment.entries.remove(0);
            GpuFragment.resumed = false;
        }
        GpuFragment.graphData.setPoints(GpuFragment.entries);
        GpuFragment.graphData.addPoint(GpuFragment.graphPoint);
        GpuFragment.graph.addLine(GpuFragment.graphData);
        GpuFragment.currentSpeed.setText(GpuFragment.getCurFreq() + "Mhz");
    }
}
