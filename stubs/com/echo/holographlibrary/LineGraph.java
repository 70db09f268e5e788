// Stand-in for the graph library's LineGraph, a renderer: it draws each line's points as joined
// segments, x across the points' span and y within the range given, and fills under one line.
package com.echo.holographlibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

public class LineGraph extends View {
    private final ArrayList<Line> lines = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float minY;
    private float maxY = 1;
    private int lineToFill = -1;

    public LineGraph(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(4);
    }

    /** Adds a line. */
    public void addLine(Line line) {
        lines.add(line);
        postInvalidate();
    }

    /** Removes every line. */
    public void removeAllLines() {
        lines.clear();
        postInvalidate();
    }

    /** Sets the Y range. */
    public void setRangeY(float minY, float maxY) {
        this.minY = minY;
        this.maxY = maxY;
        postInvalidate();
    }

    public void setLineToFill(int index) {
        lineToFill = index;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < lines.size(); i++) {
            ArrayList<LinePoint> points = lines.get(i).getPoints();
            if (points.isEmpty()) {
                continue;
            }
            float firstX = points.get(0).x;
            float spanX = Math.max(points.get(points.size() - 1).x - firstX, 1);
            Path path = new Path();
            for (int p = 0; p < points.size(); p++) {
                float x = (points.get(p).x - firstX) / spanX * getWidth();
                float y = getHeight() - (points.get(p).y - minY) / (maxY - minY) * getHeight();
                if (p == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            paint.setColor(lines.get(i).color);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, paint);
            if (i == lineToFill) {
                path.lineTo(getWidth(), getHeight());
                path.lineTo(0, getHeight());
                path.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setAlpha(60);
                canvas.drawPath(path, paint);
            }
        }
    }
}
