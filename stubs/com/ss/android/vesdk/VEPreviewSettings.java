/* Stand-in for the VESDK (not served): preview settings (render size and switches). */
package com.ss.android.vesdk;

public class VEPreviewSettings {
    boolean asyncDetection;
    boolean effectAmazing;
    boolean blockRender;
    VESize renderSize = new VESize(720, 1280);

    /** Builder. */
    public static class a {
        private final VEPreviewSettings s = new VEPreviewSettings();

        public a hQ(boolean v) {
            s.asyncDetection = v;
            return this;
        }

        public a hR(boolean v) {
            s.effectAmazing = v;
            return this;
        }

        public a hS(boolean v) {
            s.blockRender = v;
            return this;
        }

        public a a(VESize size) {
            s.renderSize = size;
            return this;
        }

        public VEPreviewSettings blD() {
            return s;
        }
    }
}
