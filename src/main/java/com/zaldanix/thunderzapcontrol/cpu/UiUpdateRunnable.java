/*
 * Runs on the UI thread once per poll tick, appending the current frequency to the chart line and
 * refreshing the speed text. The X coordinate is minStepCount, so each tick lands one step to the
 * right. maxStepCount decides when the Line object is recreated.
 */
package com.zaldanix.thunderzapcontrol.cpu;

import android.graphics.Color;
import com.echo.holographlibrary.Line;
import com.echo.holographlibrary.LinePoint;

class UiUpdateRunnable implements Runnable {

    final CpuPollRunnable poller;

    UiUpdateRunnable(CpuPollRunnable poller) {
        this.poller = poller;
    }

    @Override
    public void run() {
        CpuFragment.loadedSeries = CpuFragment.graphData.getPoints();
        // Periodically rebuild the line from the current points
        if (CpuFragment.maxStepCount > 50) {
            CpuFragment.chart.removeAllLines();
            CpuFragment.graphData = new Line();
            CpuFragment.graphData.setColor(Color.parseColor("#9C27B0"));
            CpuFragment.graphData.setPoints(CpuFragment.loadedSeries);
            CpuFragment.maxStepCount = 0;
        }
        CpuFragment.graphPoint = new LinePoint();
        CpuFragment.graphPoint.setX(CpuFragment.minStepCount);
        CpuFragment.graphPoint.setY(poller.fragment.getCurrentFrequency());
        // Drop the oldest point once the line holds more than ten
        if ((CpuFragment.graphData.getSize() > 10) || CpuFragment.resumed) {
            CpuFragment.loadedSeries.remove(0);
            CpuFragment.resumed = false;
        }
        // The points are set back first, so the fresh sample added next ends up last on the line.
        CpuFragment.graphData.setPoints(CpuFragment.loadedSeries);
        CpuFragment.graphData.addPoint(CpuFragment.graphPoint);
        CpuFragment.chart.addLine(CpuFragment.graphData);
        // Shows the current frequency with a "Mhz" suffix, then the fragment's cpu1 frequency
        // after a bar.
        CpuFragment.currentSpeedView.setText(poller.fragment.getCurrentFrequency() + "Mhz | " + poller.fragment.getCpu1Frequency());
    }
}
