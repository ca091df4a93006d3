/* Stand-in for the TTVE camera SDK (not served): size choice and metering-area arithmetic. */
package com.ss.android.ttvecamera;

import android.graphics.Rect;
import java.util.List;

public final class CameraUtils {
    private CameraUtils() {
    }

    public static int clamp(int v, int min, int max) {
        return Math.max(min, Math.min(max, v));
    }

    /** Clamps to the camera's metering range, -1000 … 1000. */
    public static int clamp(int v) {
        return clamp(v, -1000, 1000);
    }

    /**
     * The supported size closest to the request: the nearest aspect ratio first (orientation-free), then the
     * nearest area; the request itself when the list is empty.
     */
    public static TEFrameSizei getClosestSize(List<TEFrameSizei> sizes, TEFrameSizei request) {
        if (sizes == null || sizes.isEmpty() || request == null) {
            return request;
        }
        double want = ratio(request);
        long area = (long) request.width * request.height;
        TEFrameSizei best = null;
        double bestRatio = Double.MAX_VALUE;
        long bestArea = Long.MAX_VALUE;
        for (TEFrameSizei s : sizes) {
            double dr = Math.abs(ratio(s) - want);
            long da = Math.abs((long) s.width * s.height - area);
            if (dr < bestRatio - 1e-3 || (Math.abs(dr - bestRatio) <= 1e-3 && da < bestArea)) {
                best = s;
                bestRatio = dr;
                bestArea = da;
            }
        }
        return best;
    }

    private static double ratio(TEFrameSizei s) {
        int lo = Math.min(s.width, s.height);
        int hi = Math.max(s.width, s.height);
        return lo == 0 ? 0 : (double) hi / lo;
    }

    /**
     * Rotates rect (given in the -1000 … 1000 space of bounds) clockwise by orientation degrees about the centre
     * and writes it into rect in the 0 … 2000 space.
     */
    public static void rotateRectForOrientation(int orientation, Rect bounds, Rect rect) {
        int w = bounds.width();
        int h = bounds.height();
        int l = rect.left - bounds.left;
        int t = rect.top - bounds.top;
        int r = rect.right - bounds.left;
        int b = rect.bottom - bounds.top;
        switch (((orientation % 360) + 360) % 360) {
            case 90:
                rect.set(h - b, l, h - t, r);
                break;
            case 180:
                rect.set(w - r, h - b, w - l, h - t);
                break;
            case 270:
                rect.set(t, w - r, b, w - l);
                break;
            default:
                rect.set(l, t, r, b);
        }
    }
}
