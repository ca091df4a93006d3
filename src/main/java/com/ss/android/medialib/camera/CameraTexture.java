/*
 * Owns a GL texture and the SurfaceTexture that camera frames are streamed into, and reports how
 * old the latest frame is. onCreate allocates both objects, and onDestroy frees them and zeroes
 * the fields. updateTexImage expects onCreate to have run, because it uses the surface texture
 * without a null check.
 */
package com.ss.android.medialib.camera;

import android.graphics.SurfaceTexture;
import android.os.Build;
import android.os.SystemClock;

import com.ss.android.medialib.gl.DanceTrackReporter;

public class CameraTexture {
    protected int textureId;
    protected SurfaceTexture mSurfaceTexture;
    /**
     * A 4x4 matrix stored as 16 floats; getTransformMatrix returns this same array, so writes by
     * callers change it here.
     */
    protected float[] transformMatrix = new float[16];

    private SurfaceTexture.OnFrameAvailableListener frameAvailableListener;

    public void setOnFrameAvailableListener(
            SurfaceTexture.OnFrameAvailableListener frameAvailableListener) {
        this.frameAvailableListener = frameAvailableListener;
    }

    public void onCreate() {
        textureId = DanceTrackReporter.createTexture();
        mSurfaceTexture = new com.ss.android.vesdk.texture.CameraSurfaceTexture(textureId);
        // The forwarder reads frameAvailableListener at each event, so a listener set after
        // onCreate is still used, and a null listener drops the event.
        mSurfaceTexture.setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener() {
            @Override
            public void onFrameAvailable(SurfaceTexture surfaceTexture) {
                if (frameAvailableListener != null) {
                    frameAvailableListener.onFrameAvailable(surfaceTexture);
                }
            }
        });
    }

    public void onDestroy() {
        if (mSurfaceTexture != null) {
            mSurfaceTexture.release();
            mSurfaceTexture = null;
        }

        // Zero marks no texture, so a repeated onDestroy frees nothing twice.
        if (textureId != 0) {
            DanceTrackReporter.deleteTexture(textureId);
            textureId = 0;
        }
    }

    public void updateTexImage() {
        mSurfaceTexture.updateTexImage();
    }

    public double getFrameLatencyMs() {
        if (mSurfaceTexture == null) {
            return -1.0;
        }

        // 帧时间戳的时钟基准不确定，取与各时钟偏差最小者
        long nowUs = System.nanoTime();
        long latencyUs1 = Math.abs(nowUs - mSurfaceTexture.getTimestamp());
        // Below API 17 this candidate is Long.MAX_VALUE, so the min ignores it.
        long latencyUs2 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ?
                Math.abs(SystemClock.elapsedRealtimeNanos() - mSurfaceTexture.getTimestamp()) :
                Long.MAX_VALUE;
        // uptimeMillis is scaled to nanoseconds, so this candidate has only millisecond
        // resolution.
        long latencyUs3 = Math.abs(SystemClock.uptimeMillis() * 1000000L -
                mSurfaceTexture.getTimestamp());

        long timestampUs = Math.min(latencyUs1, Math.min(latencyUs2, latencyUs3));

        // Dividing by one million turns nanoseconds into milliseconds; a 16,500,000 ns gap returns
        // 16.5.
        return timestampUs / 1E06;
    }

    public int getTextureId() {
        return textureId;
    }

    public SurfaceTexture getSurfaceTexture() {
        return mSurfaceTexture;
    }

    public void setSurfaceTexture(SurfaceTexture surfaceTexture) {
        this.mSurfaceTexture = surfaceTexture;
    }

    public float[] getTransformMatrix() {
        return transformMatrix;
    }
}
