/* Stand-in for the VESDK (not served): the SurfaceTexture the camera writes its preview frames into. */
package com.ss.android.vesdk.texture;

import android.graphics.SurfaceTexture;

public class CameraSurfaceTexture extends SurfaceTexture {
    public CameraSurfaceTexture(int texName) {
        super(texName);
    }
}
