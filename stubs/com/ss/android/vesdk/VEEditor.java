/*
 * Stand-in for the VESDK (not served): the video editor. It takes the recorded video and audio tracks and a
 * canvas (background colour or image), keeps the stickers it is given (image stickers, text stickers with
 * position and time), plays the composition on a clock (play, pause, seek, loop, current position) and
 * "compiles" it to an MP4 of the composition's length and encode size whose udta/desc box describes the
 * canvas, stickers and tracks as JSON, reporting progress (percent) and completion. No video is drawn.
 */
package com.ss.android.vesdk;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceView;
import com.ss.android.vesdk.effect.StickerEditor;
import com.ss.android.vesdk.filterparam.VEBaseFilterParam;
import com.ss.android.vesdk.filterparam.VECanvasFilterParam;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

public class VEEditor implements StickerEditor {
    public enum SEEK_MODE { EDITOR_SEEK_FLAG_OnGoing, EDITOR_SEEK_FLAG_LastSeek }

    public enum VIDEO_RATIO { VIDEO_OUT_RATIO_ORIGINAL, VIDEO_OUT_RATIO_1_1, VIDEO_OUT_RATIO_9_16 }

    private static final class Sticker {
        String image;
        String text;
        float x;
        float y;
        float width;
        float height;
        int start;
        int end = -1;
    }

    private static final class Canvas {
        int sourceType;
        int width;
        int height;
        int color;
        String imagePath;
    }

    private final String workspace;
    private final SurfaceView surfaceView;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Sticker> stickers = new ArrayList<>();
    private final List<Canvas> canvases = new ArrayList<>();

    private String[] videoFiles = new String[0];
    private String[] audioFiles = new String[0];
    private int durationMs;
    private VIDEO_RATIO ratio = VIDEO_RATIO.VIDEO_OUT_RATIO_ORIGINAL;
    private Surface surface;
    private VEListener.m infoListener;
    private VEListener.l errorListener;
    private int pageMode;
    private boolean initialized;
    private boolean prepared;
    private boolean looping;
    private boolean playing;
    private boolean destroyed;
    private long positionBase;
    private long clockBase;

    private final Runnable endOfStream = this::onEnd;
    private final com.ss.android.ttve.nativePort.TEInterface teInterface = new com.ss.android.ttve.nativePort.TEInterface();

    public VEEditor(String workspace, SurfaceView surfaceView) {
        this.workspace = workspace;
        this.surfaceView = surfaceView;
    }

    /**
     * Sets the tracks: video files with their start times and lengths, audio files likewise, the canvas
     * filters and the output ratio. 0 on success.
     */
    public int a(String[] videoFilePaths, int[] videoStartTimes, int[] videoLengths, String[] transitions,
                 String[] audioFilePaths, int[] audioStartTimes, int[] audioLengths, float[] audioSpeeds,
                 VECanvasFilterParam[] canvasParams, VIDEO_RATIO outRatio, String[] filterPaths,
                 float[] filterIntensities) {
        if (videoFilePaths == null || videoFilePaths.length == 0) {
            throw new VEException(-100, "no video track");
        }
        int total = 0;
        for (int i = 0; i < videoFilePaths.length; i++) {
            String path = videoFilePaths[i];
            if (path == null || !new File(path).isFile()) {
                throw new VEException(-100, "video file not found: " + path);
            }
            int len = videoLengths != null && i < videoLengths.length ? videoLengths[i] : 0;
            if (len <= 0) {
                VEUtils.VEVideoFileInfo info = VEUtils.uQ(path);
                len = info != null ? info.duration : 0;
            }
            total += Math.max(0, len);
        }
        videoFiles = videoFilePaths.clone();
        audioFiles = audioFilePaths != null ? audioFilePaths.clone() : new String[0];
        durationMs = total;
        ratio = outRatio != null ? outRatio : VIDEO_RATIO.VIDEO_OUT_RATIO_ORIGINAL;
        canvases.clear();
        if (canvasParams != null) {
            for (VECanvasFilterParam p : canvasParams) {
                canvases.add(canvasOf(p));
            }
        }
        initialized = true;
        return 0;
    }

    private static Canvas canvasOf(VECanvasFilterParam p) {
        Canvas c = new Canvas();
        c.sourceType = p.sourceType;
        c.width = p.width;
        c.height = p.height;
        c.color = p.color;
        c.imagePath = p.imagePath;
        return c;
    }

    public com.ss.android.ttve.nativePort.TEInterface getTEInterface() {
        return teInterface;
    }

    public void onSurfaceCreated(Surface s) {
        surface = s;
    }

    public void b(VEListener.m listener) {
        infoListener = listener;
    }

    public void a(VEListener.l listener) {
        errorListener = listener;
    }

    public void setPageMode(int mode) {
        pageMode = mode;
    }

    public int prepare() {
        if (!initialized) {
            return -105;
        }
        prepared = true;
        info(0x1000, 0, 0, "prepared");
        return 0;
    }

    /** Loop playback. */
    public int hM(boolean loop) {
        looping = loop;
        return 0;
    }

    public int getDuration() {
        return durationMs;
    }

    public int getCurPosition() {
        long pos = positionBase;
        if (playing) {
            pos += SystemClock.uptimeMillis() - clockBase;
        }
        return (int) Math.max(0, Math.min(pos, durationMs));
    }

    public int a(int position, SEEK_MODE mode) {
        return a(position, mode, null);
    }

    public int a(int position, SEEK_MODE mode, VEListener.w done) {
        if (!prepared) {
            return -105;
        }
        positionBase = Math.max(0, Math.min(position, durationMs));
        clockBase = SystemClock.uptimeMillis();
        schedule();
        if (done != null) {
            main.post(() -> done.onSeekDone(0));
        }
        return 0;
    }

    /** Plays from the current position. */
    public int bkX() {
        if (!prepared || destroyed) {
            return -105;
        }
        if (playing) {
            return 0;
        }
        if (positionBase >= durationMs) {
            positionBase = 0;
        }
        playing = true;
        clockBase = SystemClock.uptimeMillis();
        schedule();
        return 0;
    }

    public int pause() {
        if (playing) {
            positionBase = getCurPosition();
            playing = false;
            main.removeCallbacks(endOfStream);
        }
        return 0;
    }

    private void schedule() {
        main.removeCallbacks(endOfStream);
        if (playing) {
            main.postDelayed(endOfStream, Math.max(0, durationMs - getCurPosition()));
        }
    }

    private void onEnd() {
        if (!playing) {
            return;
        }
        if (looping) {
            positionBase = 0;
            clockBase = SystemClock.uptimeMillis();
            schedule();
        } else {
            positionBase = durationMs;
            playing = false;
            info(0x1001, 0, 0, "play end");
        }
    }

    /** Redraws the current frame; the listener is told when it is done. */
    public int b(VEListener.j listener) {
        if (!prepared) {
            return -105;
        }
        if (listener != null) {
            main.post(() -> listener.kl(0));
        }
        return 0;
    }

    /** The index of the canvas filter on the given track that matches the parameter (added when new). */
    public int a(int trackType, int trackIndex, VECanvasFilterParam param, int start, int end) {
        if (!initialized || param == null) {
            return -100;
        }
        for (int i = 0; i < canvases.size(); i++) {
            Canvas c = canvases.get(i);
            if (c.width == param.width && c.height == param.height) {
                return i;
            }
        }
        canvases.add(canvasOf(param));
        return canvases.size() - 1;
    }

    /** Updates a filter by index (the canvas: colour or image background). */
    public int a(int filterIndex, VEBaseFilterParam param) {
        if (filterIndex < 0 || filterIndex >= canvases.size() || !(param instanceof VECanvasFilterParam)) {
            return -100;
        }
        VECanvasFilterParam p = (VECanvasFilterParam) param;
        if (p.sourceType == VECanvasFilterParam.SourceType.IMAGE.ordinal()
                && (p.imagePath == null || !new File(p.imagePath).isFile())) {
            return -101;
        }
        canvases.set(filterIndex, canvasOf(p));
        return 0;
    }

    /** Adds an image sticker at (x, y) with (width, height), all as shares of the canvas; returns its index. */
    public int a(String imagePath, float x, float y, float width, float height) {
        if (imagePath == null || !new File(imagePath).isFile()) {
            return -100;
        }
        Sticker s = new Sticker();
        s.image = imagePath;
        s.x = x;
        s.y = y;
        s.width = width;
        s.height = height;
        stickers.add(s);
        return stickers.size() - 1;
    }

    /** Adds a text sticker from its style JSON; returns its index. */
    public int uK(String styleJson) {
        if (styleJson == null || styleJson.isEmpty()) {
            return -100;
        }
        Sticker s = new Sticker();
        s.text = styleJson;
        stickers.add(s);
        return stickers.size() - 1;
    }

    /** Moves a sticker's centre to (x, y), shares of the canvas. */
    public int a(int index, float x, float y) {
        Sticker s = sticker(index);
        if (s == null) {
            return -100;
        }
        s.x = x;
        s.y = y;
        return 0;
    }

    /** Shows a sticker from start to end (ms). */
    public int u(int index, int start, int end) {
        Sticker s = sticker(index);
        if (s == null || end < start) {
            return -100;
        }
        s.start = start;
        s.end = end;
        return 0;
    }

    private Sticker sticker(int index) {
        return index >= 0 && index < stickers.size() ? stickers.get(index) : null;
    }

    @Override
    public int setStickerPosition(int id, float startTime, float duration) {
        return u(id, (int) startTime, (int) (startTime + duration));
    }

    @Override
    public int addSticker(String id, float key, float x, float y, float targetTime) {
        int index = uK(id);
        if (index >= 0) {
            a(index, x, y);
        }
        return index;
    }

    @Override
    public int setStickerFrame(int id, int width, int height) {
        Sticker s = sticker(id);
        if (s == null) {
            return -100;
        }
        s.width = width;
        s.height = height;
        return 0;
    }

    @Override
    public int loadSticker(String stickerPath) {
        return a(stickerPath, 0.5f, 0.5f, 1f, 1f);
    }

    @Override
    public int updateTextSticker(int id, String content) {
        Sticker s = sticker(id);
        if (s == null || s.text == null) {
            return -100;
        }
        s.text = content;
        return 0;
    }

    /**
     * Compiles the composition to outputPath (the watermarked second output is not made); progress and the
     * end come on the main thread. False when it cannot start.
     */
    public boolean a(String outputPath, String watermarkOutputPath, VEVideoEncodeSettings settings,
                     VEListener.h listener) {
        if (!initialized || outputPath == null || settings == null) {
            return false;
        }
        final String description = describe(settings);
        final int length = durationMs;
        final int width = settings.width;
        final int height = settings.height;
        Thread t = new Thread(() -> {
            try {
                for (int p = 0; p < 100; p += 10) {
                    final float progress = p;
                    main.post(() -> listener.aa(progress));
                    Thread.sleep(10);
                }
                VEMedia.writeMp4(new File(outputPath), length, width, height, description);
                main.post(() -> {
                    listener.aa(100f);
                    listener.aHq();
                });
            } catch (Exception e) {
                main.post(() -> {
                    VEListener.l el = errorListener;
                    if (el != null) {
                        el.onError(4, -208, 0f, String.valueOf(e.getMessage()));
                    }
                    listener.b(4, -208, 0f, String.valueOf(e.getMessage()));
                });
            }
        }, "VEEditor-compile");
        t.start();
        return true;
    }

    private String describe(VEVideoEncodeSettings settings) {
        try {
            JSONObject o = new JSONObject();
            o.put("width", settings.width);
            o.put("height", settings.height);
            o.put("duration", durationMs);
            o.put("ratio", ratio.name());
            o.put("video", new JSONArray(java.util.Arrays.asList(videoFiles)));
            o.put("audio", new JSONArray(java.util.Arrays.asList(audioFiles)));
            JSONArray cs = new JSONArray();
            for (Canvas c : canvases) {
                JSONObject j = new JSONObject();
                j.put("source", c.sourceType == VECanvasFilterParam.SourceType.IMAGE.ordinal() ? "image" : "color");
                j.put("color", c.color);
                j.put("image", c.imagePath != null ? c.imagePath : "");
                j.put("width", c.width);
                j.put("height", c.height);
                cs.put(j);
            }
            o.put("canvas", cs);
            JSONArray ss = new JSONArray();
            for (Sticker s : stickers) {
                JSONObject j = new JSONObject();
                if (s.image != null) {
                    j.put("image", s.image);
                }
                if (s.text != null) {
                    j.put("text", s.text);
                }
                j.put("x", s.x);
                j.put("y", s.y);
                j.put("width", s.width);
                j.put("height", s.height);
                j.put("start", s.start);
                j.put("end", s.end < 0 ? durationMs : s.end);
                ss.put(j);
            }
            o.put("stickers", ss);
            return o.toString();
        } catch (Exception e) {
            return "{}";
        }
    }

    public void destroy() {
        destroyed = true;
        playing = false;
        prepared = false;
        main.removeCallbacksAndMessages(null);
        infoListener = null;
        errorListener = null;
    }

    private void info(int type, int ext, float extra, String desc) {
        final VEListener.m l = infoListener;
        if (l != null) {
            main.post(() -> l.onInfo(type, ext, extra, desc));
        }
    }
}
