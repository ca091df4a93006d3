/* Stand-in for the TTVE camera SDK (not served): a frame size in pixels. */
package com.ss.android.ttvecamera;

public class TEFrameSizei {
    public int width;
    public int height;

    public TEFrameSizei() {
        this(720, 1280);
    }

    public TEFrameSizei(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TEFrameSizei && ((TEFrameSizei) o).width == width && ((TEFrameSizei) o).height == height;
    }

    @Override
    public int hashCode() {
        return width * 31 + height;
    }

    @Override
    public String toString() {
        return width + "*" + height;
    }
}
