package com.ss.android.vesdk.camera;

import com.ss.android.vesdk.VECameraSettings;
import com.ss.android.vesdk.VEListener;

/**
 * Interface of Camera.
 */
public interface CameraController extends CameraInfoProvider {

    /**
     * Get current facing of camera.
     */
    VECameraSettings.CAMERA_FACING_ID getCameraFacing();

    /**
     * Set listener for Camera.
     */
    void setListener(VEListener.CameraListener listener);

    /**
     * Get Preview Width of Camera.
     */
    int getPreviewWidth();

    /**
     * Get Preview Height of Camera.
     */
    int getPreviewHeight();

    /**
     * Get Orientation of Camera.
     */
    int getOrientation();

    /**
     * Close Camera.
     */
    int close();

    /**
     * destroy Camera and all resources it contains.
     */
    void destroy();
}
