/*
 * Camera frame of buffer-format pixels, tagged PIXEL_FORMAT_BUFFER, that also records a buffer
 * count and keeps its own reference to the given surface texture; validity checks come unchanged
 * from the base frame.
 */
package com.ss.android.vesdk.frame;

import android.graphics.SurfaceTexture;

import com.ss.android.ttvecamera.TECameraFrame;
import com.ss.android.ttvecamera.TEFrameSizei;

public class BufferFrame extends CameraFrameBase {
  private SurfaceTexture mSurfaceTexture;
  /**
   * Stored as given with no range check, so zero or negative values pass.
   */
  private int bufferCount = 0;

  public BufferFrame(TEFrameSizei frameSize, FrameListener listener, boolean preview, SurfaceTexture surfaceTexture, int bufferCount){
    super(TECameraFrame.ETEPixelFormat.PIXEL_FORMAT_BUFFER, frameSize, listener, preview, surfaceTexture);

    this.mSurfaceTexture = surfaceTexture;
    this.bufferCount = bufferCount ;
  }

  @Override
  public SurfaceTexture getSurfaceTexture(){return mSurfaceTexture;}

  public int getBufferCount(){return bufferCount;}

  @Override
  public boolean isValid() {
    return super.isValid();
  }
}
