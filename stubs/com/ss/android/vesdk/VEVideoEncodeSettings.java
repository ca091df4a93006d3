/* Stand-in for the VESDK (not served): video encode settings (usage, output size, bitrate mode, compile type). */
package com.ss.android.vesdk;

public class VEVideoEncodeSettings {
    public enum COMPILE_TYPE { COMPILE_TYPE_MP4, COMPILE_TYPE_GIF }

    int usage;
    boolean hardware;
    int width = 720;
    int height = 1280;
    int bitrateMode;
    COMPILE_TYPE compileType = COMPILE_TYPE.COMPILE_TYPE_MP4;

    /** Builder for a usage (1 record, 2 compile). */
    public static class a {
        private final VEVideoEncodeSettings s = new VEVideoEncodeSettings();

        public a(int usage) {
            s.usage = usage;
        }

        public a hV(boolean hardware) {
            s.hardware = hardware;
            return this;
        }

        public a bg(int width, int height) {
            s.width = width;
            s.height = height;
            return this;
        }

        public a qs(int bitrateMode) {
            s.bitrateMode = bitrateMode;
            return this;
        }

        public a a(COMPILE_TYPE type) {
            s.compileType = type;
            return this;
        }

        public VEVideoEncodeSettings blW() {
            return s;
        }
    }
}
