/* Stand-in for the TTVE camera SDK (not served): a camera opened through the Camera2 API. */
package com.ss.android.ttvecamera;

import android.os.Handler;

public class Camera2Controller extends CameraController {
    public Camera2Controller(TECameraSettings settings, Handler handler) {
        super(settings, handler);
    }
}
