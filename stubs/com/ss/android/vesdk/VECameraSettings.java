/* Stand-in for the VESDK (not served): camera settings (type, facing, rotation, preview size, mode). */
package com.ss.android.vesdk;

public class VECameraSettings {
    public enum CAMERA_TYPE { TYPE1, TYPE2 }

    public enum CAMERA_FACING_ID { FACING_BACK, FACING_FRONT }

    CAMERA_TYPE type = CAMERA_TYPE.TYPE1;
    CAMERA_FACING_ID facing = CAMERA_FACING_ID.FACING_FRONT;
    boolean mirror;
    int rotation;
    int width = 720;
    int height = 1280;
    String mode = "portrait";

    /** Builder. */
    public static class a {
        private final VECameraSettings s = new VECameraSettings();

        public a a(CAMERA_TYPE type) {
            s.type = type;
            return this;
        }

        public a c(CAMERA_FACING_ID facing) {
            s.facing = facing;
            return this;
        }

        public a hK(boolean mirror) {
            s.mirror = mirror;
            return this;
        }

        public a pS(int rotation) {
            s.rotation = rotation;
            return this;
        }

        public a be(int width, int height) {
            s.width = width;
            s.height = height;
            return this;
        }

        public a uH(String mode) {
            s.mode = mode;
            return this;
        }

        public VECameraSettings bkA() {
            return s;
        }
    }
}
