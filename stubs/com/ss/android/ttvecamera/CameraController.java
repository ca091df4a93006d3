/* Stand-in for the TTVE camera SDK (not served): a camera device: its settings, frame rotation, the handler its
 * callbacks run on, and the output controller that turns its frames into deliveries. */
package com.ss.android.ttvecamera;

import android.os.Handler;
import android.os.Looper;
import com.ss.android.ttvecamera.backend.OutputController;

public abstract class CameraController {
    protected final TECameraSettings settings;
    protected final Handler handler;
    protected OutputController outputController;

    protected CameraController(TECameraSettings settings, Handler handler) {
        this.settings = settings != null ? settings : new TECameraSettings();
        this.handler = handler != null ? handler : new Handler(Looper.getMainLooper());
    }

    public TECameraSettings getCameraSettings() {
        return settings;
    }

    public int getFacing() {
        return settings.mFacing;
    }

    /** Rotation to apply to frames: the settings' rotation, mirrored for the front camera. */
    public int getFrameRotation() {
        int r = ((settings.mRotation % 360) + 360) % 360;
        return settings.mFacing == 1 ? (360 - r) % 360 : r;
    }

    public Handler getHandler() {
        return handler;
    }

    public void setOutputController(OutputController controller) {
        outputController = controller;
    }

}
