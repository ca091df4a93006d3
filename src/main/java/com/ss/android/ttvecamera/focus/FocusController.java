package com.ss.android.ttvecamera.focus;

import android.graphics.Rect;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Applies touch focus and metering to a Camera2 request builder that the caller owns and passes
 * in. The int-returning methods give 0 on success in Camera2FocusController.
 */
public interface FocusController {

    /**
     * set focus controller infos for focusContrller
     */
    interface FocusRequestProvider {

        /**
         * @param builder 需要设置的builder
         */
        void applyRequest(CaptureRequest.Builder builder);

        int getFocusMode();

        int getMeteringMode();

    }

    void setFocusLocked(boolean mIsFocusLocked);

    /**
     * 触摸对焦
     *
     * @param builder 需要设置的builder
     * @param focusRect 生成的用于对焦的rect
     * @return errorCode
     */
    int setFocusArea(@NonNull CaptureRequest.Builder builder, @NonNull Rect focusRect);

    /**
     * 触摸测光
     *
     * @param builder 需要设置的builder
     * @param meteringRect 生成的用于测光的rect
     * @return errorCode
     */
    int setMeteringArea(@NonNull CaptureRequest.Builder builder, @NonNull Rect meteringRect);

    /**
     * 取消对焦
     *
     * @param builder 需要设置的builder
     */
    void cancelFocus(@NonNull CaptureRequest.Builder builder);

    CameraCaptureSession.CaptureCallback createCaptureCallback(@NonNull CaptureRequest.Builder builder);

    /**
     * Callers must handle a null callback, because Camera2FocusController returns null from both
     * overloads.
     */
    CameraCaptureSession.CaptureCallback createCaptureCallback(@NonNull CaptureRequest.Builder builder, AtomicBoolean shouldLock, boolean needFocus);
    /**
     * 获取对焦状态
     *
     * @return 返回afState
     */
    int getAfState();
}
