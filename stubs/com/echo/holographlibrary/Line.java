// Stand-in for the graph library's line: a colour and its points.
package com.echo.holographlibrary;

import java.util.ArrayList;

public class Line {
    private ArrayList<LinePoint> points = new ArrayList<>();
    int color;

    public void addPoint(LinePoint point) {
        points.add(point);
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setPoints(ArrayList points) {
        this.points = points;
    }

    public ArrayList getPoints() {
        return points;
    }

    public int getSize() {
        return points.size();
    }
}
