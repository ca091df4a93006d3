package com.ss.android.vesdk.camera;

import com.ss.android.vesdk.VECameraSettings;
import com.ss.android.vesdk.VESize;
import com.ss.android.vesdk.CallbackList;
import com.ss.android.vesdk.frame.CameraFrameBase;

/**
 * Provider of CameraInfo.
 */
public interface CameraInfoProvider {

    /**
     * Add listeners for camera frames.
     */
    int addListener(CallbackList<CameraFrameBase> pListener);

    /**
     * Get Settings of Camera.
     */
    VECameraSettings getCameraSettings();

    /**
     * Get Size of Preview.
     */
    VESize getPreviewSize();
}
