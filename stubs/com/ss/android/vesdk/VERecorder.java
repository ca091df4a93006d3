/*
 * Stand-in for the VESDK (not served): the camera recorder. It previews from a camera stand-in once it is
 * initialised, onto its surface when that exists (the camera "opens" when the app holds the CAMERA permission, else it
 * reports the open failure), records segments timed by the clock (start/stop act as resume/pause), and
 * concatenates them into an MP4 and a WAV whose length is the recorded time. Filters, stickers and beauty
 * are kept as state; no video is drawn.
 */
package com.ss.android.vesdk;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;
import com.bef.effectsdk.message.MessageCenter;
import com.ss.android.medialib.presenter.IStickerRequestCallback;
import com.ss.android.vesdk.surface.SurfaceListener;
import com.ss.android.vesdk.surface.SurfaceRenderer;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class VERecorder {
    /** Result events (ret, value): (0, 1) when the preview shows camera frames, (0, 0) when it cannot. */
    public interface a {
        void onResult(int ret, int value);
    }

    private final String workspace;
    private final Context context;
    private final SurfaceRenderer renderer;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Integer> segmentsMs = new ArrayList<>();

    private VEListener.e cameraListener;
    private VEListener.s previewListener;
    private VEListener.u initListener;
    private VEListener.d stateListener;
    private MessageCenter.a messageListener;
    private IStickerRequestCallback stickerCallback;
    private a resultListener;

    private VECameraSettings cameraSettings;
    private VEVideoEncodeSettings videoSettings;
    private VEAudioEncodeSettings audioSettings;
    private VEPreviewSettings previewSettings;

    private boolean initialized;
    private boolean destroyed;
    private boolean cameraOpen;
    private boolean previewing;
    private boolean recording;
    private Surface surface;
    private long segmentStart;
    private boolean autoRelease;
    private String filterPath = "";
    private String stickerPath = "";
    private int stickerId;
    private long stickerRequest;
    private int beautyType;
    private String beautyPath;
    private float smoothIntensity;
    private float whiteIntensity;
    private String reshapePath;
    private String reshapeIntensity;

    public VERecorder(String workspace, Context context, SurfaceRenderer renderer) {
        this.workspace = workspace;
        this.context = context;
        this.renderer = renderer;
        if (renderer != null) {
            renderer.addListener(new SurfaceListener() {
                @Override
                public void onSurfaceCreated(Surface s) {
                    surface = s;
                    startPreviewIfReady();
                }

                @Override
                public void onSurfaceChanged(Surface s, int format, int width, int height) {
                    surface = s;
                    startPreviewIfReady();
                }

                @Override
                public void onSurfaceDestroyed(Surface s) {
                    surface = null;
                    stopCameraPreview();
                }
            });
        }
    }

    /** Whether the recorder releases the camera by itself when the surface goes. */
    public void hF(boolean release) {
        autoRelease = release;
    }

    public void a(VEListener.e l) {
        cameraListener = l;
    }

    public void a(VEListener.s l) {
        previewListener = l;
    }

    public void a(VEListener.u l) {
        initListener = l;
    }

    public void a(VEListener.d l) {
        stateListener = l;
    }

    public void c(MessageCenter.a l) {
        messageListener = l;
    }

    public void a(IStickerRequestCallback callback) {
        stickerCallback = callback;
    }

    public void a(a listener, int type) {
        resultListener = listener;
    }

    /** Initialises camera, encoders and preview; 0 on success. */
    public int a(VECameraSettings camera, VEVideoEncodeSettings video, VEAudioEncodeSettings audio,
                 VEPreviewSettings preview) {
        if (destroyed) {
            throw new VEException(-105, "recorder destroyed");
        }
        if (camera == null || video == null || audio == null || preview == null) {
            return -100;
        }
        cameraSettings = camera;
        videoSettings = video;
        audioSettings = audio;
        previewSettings = preview;
        initialized = true;
        final VEListener.u l = initListener;
        if (l != null) {
            main.post(() -> {
                l.eI(video.hardware);
                l.F(0, "init ok");
            });
        }
        startPreviewIfReady();
        return 0;
    }

    private void startPreviewIfReady() {
        if (!initialized || destroyed || previewing) {
            return;
        }
        // the camera opens without waiting for the surface; frames reach it once it exists
        openCamera();
    }

    /** The camera stand-in: opens when the app may use the camera. */
    private void openCamera() {
        boolean allowed = context == null
                || context.checkPermission(Manifest.permission.CAMERA, android.os.Process.myPid(),
                android.os.Process.myUid()) == PackageManager.PERMISSION_GRANTED;
        final VEListener.e cl = cameraListener;
        final VEListener.s pl = previewListener;
        final a rl = resultListener;
        if (!allowed) {
            cameraOpen = false;
            main.post(() -> {
                if (cl != null) {
                    cl.ks(cameraSettings.type.ordinal() + 1);
                    cl.onError(-404, "camera permission denied");
                }
                if (pl != null) {
                    pl.E(-404, "camera not open");
                }
                if (rl != null) {
                    rl.onResult(0, 0);
                }
            });
            return;
        }
        cameraOpen = true;
        previewing = true;
        VELogger.log(1, "camera open, facing " + cameraSettings.facing + ", preview " + cameraSettings.width + "x"
                + cameraSettings.height);
        main.post(() -> {
            if (cl != null) {
                cl.aHb();
            }
            if (pl != null) {
                pl.E(0, "preview started");
            }
            if (rl != null) {
                rl.onResult(0, 1);
            }
        });
    }

    public int setBeautyFace(int type, String resourcePath) {
        beautyType = type;
        beautyPath = resourcePath;
        return 0;
    }

    public int setBeautyFaceIntensity(float smooth, float white) {
        smoothIntensity = smooth;
        whiteIntensity = white;
        return 0;
    }

    /** Face reshape resource and its intensities (null clears it). */
    public int a(String reshapePath, String intensityJson) {
        this.reshapePath = reshapePath;
        reshapeIntensity = reshapePath != null ? intensityJson : null;
        return 0;
    }

    public int setFilter(String path) {
        filterPath = path != null ? path : "";
        return 0;
    }

    /** Switches the sticker effect by its unzipped path ("" clears it). */
    public int uP(String path) {
        return c(path, 0, 0, false);
    }

    /** Switches the sticker effect; reports the request to the sticker callback. */
    public int c(String path, int id, int requestId, boolean withAmazing) {
        if (path != null && !path.isEmpty() && !new File(path).exists()) {
            notifySticker(requestId, false);
            return -1;
        }
        stickerPath = path != null ? path : "";
        stickerId = id;
        stickerRequest = requestId;
        notifySticker(requestId, true);
        return 0;
    }

    private void notifySticker(long requestId, boolean ok) {
        final IStickerRequestCallback cb = stickerCallback;
        if (cb != null) {
            main.post(() -> cb.onStickerRequested(requestId, ok));
        }
        final MessageCenter.a ml = messageListener;
        if (ml != null) {
            main.post(() -> ml.onMessageReceived(0x2c, ok ? 0 : 1, (int) requestId, stickerPath));
        }
    }

    /** Starts (or resumes) recording a segment at the given speed. */
    public void aL(float speed) {
        if (!initialized || destroyed) {
            throw new VEException(-105, "recorder not initialised");
        }
        if (!cameraOpen || recording) {
            return;
        }
        recording = true;
        segmentStart = SystemClock.elapsedRealtime();
        notifyState(1);
    }

    /** Starts over: the recorded segments are dropped, the next segment begins a new take. */
    public int bju() {
        if (!initialized || destroyed) {
            throw new VEException(-105, "recorder not initialised");
        }
        recording = false;
        segmentsMs.clear();
        notifyState(0);
        return 0;
    }

    /** Stops (pauses) the current segment; returns its length in ms. */
    public int bjt() {
        if (!recording) {
            return 0;
        }
        recording = false;
        int ms = (int) Math.max(0, SystemClock.elapsedRealtime() - segmentStart);
        segmentsMs.add(ms);
        notifyState(2);
        return ms;
    }

    /** Drops every recorded segment. */
    public void bjF() {
        if (recording) {
            recording = false;
        }
        segmentsMs.clear();
        notifyState(0);
    }

    /** Recorded length so far in ms. */
    public long getEndFrameTime() {
        long total = 0;
        for (int s : segmentsMs) {
            total += s;
        }
        if (recording) {
            total += SystemClock.elapsedRealtime() - segmentStart;
        }
        return total;
    }

    /** Concatenates the segments: {video mp4, audio wav} in the workspace. */
    public String[] aGV() {
        if (recording) {
            bjt();
        }
        long total = getEndFrameTime();
        if (segmentsMs.isEmpty() || total <= 0) {
            throw new VEException(-203, "nothing recorded");
        }
        String stamp = String.valueOf(System.currentTimeMillis());
        File dir = new File(workspace != null ? workspace : (context != null
                ? context.getCacheDir().getAbsolutePath() : "."));
        File video = new File(dir, stamp + "_concat.mp4");
        File audio = new File(dir, stamp + "_concat.wav");
        int w = videoSettings != null ? videoSettings.width : 720;
        int h = videoSettings != null ? videoSettings.height : 1280;
        try {
            VEMedia.writeMp4(video, (int) total, w, h, null);
            VEMedia.writeSilentWav(audio, (int) total, audioSettings != null ? audioSettings.sampleRate : 16000,
                    audioSettings != null ? audioSettings.channels : 1);
        } catch (IOException e) {
            throw new VEException(-208, "concat failed: " + e.getMessage());
        }
        return new String[] {video.getAbsolutePath(), audio.getAbsolutePath()};
    }

    public void stopCameraPreview() {
        previewing = false;
        if (recording) {
            bjt();
        }
    }

    /** Closes the camera. */
    public void bjH() {
        stopCameraPreview();
        cameraOpen = false;
    }

    public void onDestroy() {
        bjH();
        destroyed = true;
        main.removeCallbacksAndMessages(null);
        cameraListener = null;
        previewListener = null;
        initListener = null;
        stateListener = null;
        messageListener = null;
        stickerCallback = null;
        resultListener = null;
    }

    private void notifyState(int state) {
        final VEListener.d l = stateListener;
        if (l != null) {
            main.post(() -> l.onState(state));
        }
    }
}
