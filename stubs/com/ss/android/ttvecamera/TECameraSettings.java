/* Stand-in for the TTVE camera SDK (not served): the open camera's settings (facing: 0 back, 1 front). */
package com.ss.android.ttvecamera;

public class TECameraSettings {
    public int mFacing = 1;
    public int mRotation;
}
