// Stand-in for com.github.mikephil.charting.data.Entry of MPAndroidChart (not served): one point, with
// an optional object of the caller's kept beside it.
package com.github.mikephil.charting.data;

public class Entry {
    private final float x;
    private final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public Entry(float x, float y, Object data) {
        // Drops data; the library's Entry keeps it for getData.
        this(x, y);
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
