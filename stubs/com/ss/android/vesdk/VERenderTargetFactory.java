/* Stand-in for the VESDK (not served): makes the recorder's render target for a SurfaceView. */
package com.ss.android.vesdk;

import android.view.SurfaceView;
import com.ss.android.vesdk.surface.SurfaceViewRenderer;

public final class VERenderTargetFactory {
    private VERenderTargetFactory() {
    }

    public static SurfaceViewRenderer createSurfaceViewRenderer(int width, int height, SurfaceView surfaceView) {
        return new SurfaceViewRenderer(width, height, surfaceView);
    }
}
