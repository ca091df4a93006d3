/*
 * Callbacks for a drawing surface's lifecycle: creation, format or size change, destruction.
 */
package com.ss.android.vesdk.surface;

import android.view.Surface;

public interface SurfaceListener {

    void onSurfaceCreated(Surface surface);

    void onSurfaceChanged(Surface surface, int format, int width, int height);

    void onSurfaceDestroyed(Surface surface);
}
