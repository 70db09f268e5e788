// Stand-in for the graph library's point: an x and a y.
package com.echo.holographlibrary;

public class LinePoint {
    float x;
    float y;

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }
}
