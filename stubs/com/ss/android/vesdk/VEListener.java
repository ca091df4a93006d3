/* Stand-in for the VESDK (not served): the recorder's and editor's listener interfaces. */
package com.ss.android.vesdk;

public final class VEListener {
    private VEListener() {
    }

    /** Camera events: open failed (camera type), opened, error, info. */
    public interface e {
        void ks(int cameraType);

        void aHb();

        void onError(int ret, String msg);

        void d(int type, int ext, String msg);
    }

    /** The camera's listener under its readable name: the same events as {@link e}. */
    public interface CameraListener extends e {
    }

    /** Recorder state events. */
    public interface d {
        void onState(int state);
    }

    /** Preview result (0 when the preview started). */
    public interface s {
        void E(int ret, String msg);
    }

    /** Encoder and native init results. */
    public interface u {
        void eI(boolean hardEncoder);

        void F(int ret, String msg);
    }

    /** Told when the editor has refreshed the current frame (0 on success). */
    public interface j {
        void kl(int errCode);
    }

    /** Compile events: done, progress (percent), error. */
    public interface h {
        void aHq();

        void aa(float progress);

        void b(int type, int errorCode, float extra, String desc);
    }

    /** Editor info events. */
    public interface m {
        void onInfo(int type, int ext, float extra, String desc);
    }

    /** Editor error events. */
    public interface l {
        void onError(int errorType, int errorCode, float extra, String msg);
    }

    /** Told when a seek has finished (0 on success). */
    public interface w {
        void onSeekDone(int result);
    }
}
