/*
 * Builds Camera2 capture requests for tap-to-focus. setFocusArea writes one AF region and a
 * matching AE region, switches to auto control with AF auto mode, fires an AF start trigger and
 * tags the request. cancelFocus puts the builder back to an idle trigger with continuous-picture
 * AF. The metering and callback methods leave the builder untouched and return 0 or null. The
 * provider passed to the constructor is only stored, and nothing in this class assigns afState, so
 * it keeps its inactive start value.
 */
package com.ss.android.ttvecamera.focus;

import android.graphics.Rect;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.util.concurrent.atomic.AtomicBoolean;

@RequiresApi(api = 21)
public class Camera2FocusController implements FocusController {

    protected FocusRequestProvider focusConfig;

    public Camera2FocusController(@NonNull FocusRequestProvider focusConfig) {
        this.focusConfig = focusConfig;
    }

    protected int afState = CameraMetadata.CONTROL_AF_STATE_INACTIVE;
    @Override
    public void setFocusLocked(boolean mAeLocked) {
    }

    @Override
    public int setFocusArea(@NonNull CaptureRequest.Builder builder, @NonNull Rect focusRect) {
        builder.set(CaptureRequest.CONTROL_AF_MODE, CameraMetadata.CONTROL_AF_MODE_OFF);
        // focusRect goes into the region unchanged, so it must already be in the sensor
        // active-array coordinates Camera2 expects. Its weight is METERING_WEIGHT_MAX - 1, that is
        // 999, and the same rectangle and weight drive exposure.
        builder.set(CaptureRequest.CONTROL_AF_REGIONS, new MeteringRectangle[] {new MeteringRectangle(focusRect, MeteringRectangle.METERING_WEIGHT_MAX - 1)});
        builder.set(CaptureRequest.CONTROL_AE_REGIONS, new MeteringRectangle[] {new MeteringRectangle(focusRect, MeteringRectangle.METERING_WEIGHT_MAX - 1)});

        builder.set(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO);
        builder.set(CaptureRequest.CONTROL_AF_MODE, CameraMetadata.CONTROL_AF_MODE_AUTO);
        builder.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_START);
        // The tag travels with the CaptureRequest built from this builder, so that request can be
        // recognised later through getTag().
        builder.setTag("FOCUS_TAG");
        return 0;
    }

    @Override
    public int setMeteringArea(@NonNull CaptureRequest.Builder builder, @NonNull Rect meteringRect) {
        return 0;
    }

    @Override
    public int getAfState() {
        return afState;
    }

    @Override
    public void cancelFocus(@NonNull CaptureRequest.Builder builder) {
        // An IDLE trigger keeps a repeating request from starting a new AF scan each frame, and
        // continuous-picture mode hands focus back to the camera.
        builder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE);
        builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
    }

    @Override
    public CameraCaptureSession.CaptureCallback createCaptureCallback(@NonNull CaptureRequest.Builder builder) {
        return null;
    }

    @Override
    public CameraCaptureSession.CaptureCallback createCaptureCallback(@NonNull CaptureRequest.Builder builder, AtomicBoolean shouldLock, boolean needFocus) {
        return null;
    }
}
