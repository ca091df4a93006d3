/* Stand-in for the VESDK (not served): a width and height. */
package com.ss.android.vesdk;

public class VESize {
    public int width;
    public int height;

    public VESize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
