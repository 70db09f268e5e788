// Stand-in for the graph library's line: a colour and its points.
package com.echo.holographlibrary;

import java.util.ArrayList;

public class Line {
    private ArrayList<LinePoint> points = new ArrayList<>();
    int color;

    public void a(LinePoint point) {
        points.add(point);
    }

    public void a(int color) {
        this.color = color;
    }

    public void a(ArrayList points) {
        this.points = points;
    }

    public ArrayList b() {
        return points;
    }

    public int c() {
        return points.size();
    }
}
