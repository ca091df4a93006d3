/*
 * Stand-in for the TTVideoEngine SDK (not served): a player without decoding. It takes a video id with its
 * DataSource, a direct URL, a local file or a file region, and a surface, and reports prepare, prepared,
 * playing, paused, buffering, position, duration and completion from a clock running at the requested speed;
 * seek, pause, resume, loop, resolution switch and release work on that clock.
 *
 * The duration comes from the media itself where it can be read (MP4 mvhd or WAV header of a local file, or of
 * the first bytes of a direct URL), from the play-info JSON that the DataSource's URL answers for a video id
 * ("video_duration" or "duration" in seconds, "duration_ms" in ms, anywhere in the object), or else 60 s. A
 * clip or play info that cannot be fetched (an HTTP error, no network) is reported through onError.
 * Media without a picture (an audio file by its header or extension, or a video id whose play info says
 * "media_type": "audio") reports render start when its sound starts, as the SDK does for audio; media with a
 * picture reports it once a surface shows it. Network requests go to the host setting (HostMapping), whatever
 * host the URL names.
 *
 * The static data loader (setStringValue/setIntValue/startDataLoader/addTask) keeps a cache directory; preload
 * tasks fetch the play info (and for direct URLs the first bytes) into it, and playback reports cache hits
 * through VideoEngineInfoListener when option 160 (use data loader) is on.
 */
package com.ss.ttvideoengine;

import android.content.Context;
import android.media.PlaybackParams;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.Surface;
import com.bytedance.ttnet.hostmap.HostMapping;
import com.ss.ttvideoengine.log.VideoEventManager;
import com.ss.ttvideoengine.utils.EngineThreadPool;
import com.ss.ttvideoengine.utils.Error;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import org.json.JSONArray;
import org.json.JSONObject;

public class TTVideoEngine {
    private static final String TAG = "TTVideoEngine";

    public static final int PLAYBACK_STATE_STOPPED = 0;
    public static final int PLAYBACK_STATE_PLAYING = 1;
    public static final int PLAYBACK_STATE_PAUSED = 2;
    public static final int PLAYBACK_STATE_ERROR = 3;

    public static final int LOAD_STATE_PLAYABLE = 1;
    public static final int LOAD_STATE_STALLED = 2;
    public static final int LOAD_STATE_ERROR = 3;

    /** setIntOption key: play through the data loader (cache). */
    public static final int PLAYER_OPTION_USE_DATA_LOADER = 160;

    /** setStringValue key of the data loader: cache directory. */
    public static final int DATALOADER_KEY_STRING_CACHEDIR = 0;
    /** setIntValue key of the data loader: cache size in bytes. */
    public static final int DATALOADER_KEY_INT_MAXCACHESIZE = 1;

    private static final int SOURCE_NONE = 0;
    private static final int SOURCE_VID = 1;
    private static final int SOURCE_DIRECT_URL = 2;
    private static final int SOURCE_LOCAL = 3;
    private static final int SOURCE_FD = 4;

    // ---- settings of the stand-in ----
    private static final int DEFAULT_DURATION_MS = 60_000;
    private static final Map<String, Integer> sKnownDurations = new ConcurrentHashMap<>();
    private static final java.util.Set<String> sAudioKeys = ConcurrentHashMap.newKeySet();

    // ---- data loader (static, shared by all engines) ----
    private static volatile String sCacheDir;
    private static volatile long sCacheSize;
    private static volatile boolean sDataLoaderRunning;

    private static volatile OkHttpClient sClient;

    private final Context context;
    private final int type;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<Integer, Integer> intOptions = new HashMap<>();

    private VideoEngineListener listener;
    private VideoEngineInfoListener infoListener;
    private Surface surface;
    private String tag = "default";
    private String subTag = "";

    private int sourceType = SOURCE_NONE;
    private String videoId;
    private String url;
    private String cacheKey;
    private DataSource dataSource;
    private FileDescriptor fd;
    private long fdOffset;
    private long fdLength;

    private Resolution resolution = Resolution.SuperHigh;
    private boolean looping;
    private float speed = 1f;
    private float volume = 1f;
    private boolean mute;
    private int startTimeMs;

    private boolean released;
    private boolean started;
    private boolean preparing;
    private boolean prepared;
    private boolean playRequested;
    private boolean renderStarted;
    private boolean audioOnly;
    private int generation;
    private int durationMs;
    private int playbackState = PLAYBACK_STATE_STOPPED;
    private int bufferPercent;

    /** Position at {@link #clockBase}, and the uptime when it held. */
    private long positionBase;
    private long clockBase;
    private long watchedMs;

    private final Runnable endOfMedia = this::onEndOfMedia;

    public TTVideoEngine(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    // ------------------------------------------------------------------ settings of the stand-in

    // ------------------------------------------------------------------ data loader and preloader

    public static void setStringValue(int key, String value) {
        if (key == DATALOADER_KEY_STRING_CACHEDIR) {
            sCacheDir = value;
        }
    }

    public static void setIntValue(int key, int value) {
        if (key == DATALOADER_KEY_INT_MAXCACHESIZE) {
            sCacheSize = value;
        }
    }

    public static void startDataLoader(Context context) throws Exception {
        String dir = sCacheDir;
        if (dir == null || dir.isEmpty()) {
            throw new IllegalStateException("data loader cache dir not set");
        }
        File f = new File(dir);
        if (!f.isDirectory() && !f.mkdirs()) {
            throw new IOException("cannot create cache dir " + dir);
        }
        sDataLoaderRunning = true;
    }

    public static boolean dataLoaderIsRunning() {
        return sDataLoaderRunning;
    }

    /** Preloads a video id: fetches its play info through the item's listener and keeps it in the cache. */
    public static void addTask(PreloaderVidItem item) {
        if (!sDataLoaderRunning || item == null || item.mVideoId == null || item.mListener == null) {
            return;
        }
        final PreloaderVidItemListener l = item.mListener;
        EngineThreadPool.getExecutorInstance().execute(() -> {
            String api = l.apiString(new HashMap<>(), item.mVideoId, 2);
            if (api == null || api.isEmpty()) {
                return;
            }
            try {
                byte[] body = fetch(api, item.mPreloadSize);
                writeCache(item.mVideoId, body, item.mPreloadSize);
                String playInfo = new String(body, "UTF-8");
                Integer ms = durationFromPlayInfo(playInfo);
                if (ms != null) {
                    sKnownDurations.put(item.mVideoId, ms);
                }
                if (audioFromPlayInfo(playInfo)) {
                    sAudioKeys.add(item.mVideoId);
                }
            } catch (Exception e) {
                Log.w(TAG, "preload " + item.mVideoId + " failed: " + e);
            }
        });
    }

    /** Preloads the first preloadSize bytes of a direct URL under the cache key. */
    public static void addTask(String key, String videoId, String url, long preloadSize) {
        if (!sDataLoaderRunning || url == null) {
            return;
        }
        final String cacheKey = key != null ? key : (videoId != null ? videoId : url);
        EngineThreadPool.getExecutorInstance().execute(() -> {
            try {
                byte[] head = fetch(url, preloadSize);
                writeCache(cacheKey, head, preloadSize);
                MediaProbe.Info info = MediaProbe.probe(MediaProbe.of(head));
                if (info != null) {
                    sKnownDurations.put(url, info.durationMs);
                    sKnownDurations.put(cacheKey, info.durationMs);
                }
            } catch (Exception e) {
                Log.w(TAG, "preload " + url + " failed: " + e);
            }
        });
    }

    private static File cacheFile(String key) {
        String dir = sCacheDir;
        if (dir == null || key == null) {
            return null;
        }
        return new File(dir, md5(key) + ".mdl");
    }

    private static void writeCache(String key, byte[] data, long limit) throws IOException {
        File f = cacheFile(key);
        if (f == null) {
            return;
        }
        long max = sCacheSize > 0 ? Math.min(sCacheSize, limit > 0 ? limit : Long.MAX_VALUE) : limit;
        int n = (int) Math.min(data.length, max > 0 ? max : data.length);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(data, 0, n);
        }
    }

    private static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return Integer.toHexString(s.hashCode());
        }
    }

    // ------------------------------------------------------------------ sources

    public void setVideoID(String vid) {
        resetSource();
        sourceType = SOURCE_VID;
        videoId = vid;
        cacheKey = vid;
    }

    public void setDataSource(DataSource source) {
        dataSource = source;
    }

    public void setDirectURL(String directUrl) {
        setDirectURL(directUrl, null);
    }

    /** A direct URL; key names its entry in the data loader's cache (the URL itself when null). */
    public void setDirectURL(String directUrl, String key) {
        resetSource();
        sourceType = SOURCE_DIRECT_URL;
        url = directUrl;
        cacheKey = key != null ? key : directUrl;
    }

    public void setLocalURL(String path) {
        resetSource();
        sourceType = SOURCE_LOCAL;
        url = path;
        cacheKey = path;
    }

    public void setDataSource(FileDescriptor descriptor, long startOffset, long length) {
        resetSource();
        sourceType = SOURCE_FD;
        fd = descriptor;
        fdOffset = startOffset;
        fdLength = length;
    }

    private void resetSource() {
        if (started) {
            stop();
        }
        generation++;
        preparing = false;
        prepared = false;
        renderStarted = false;
        durationMs = 0;
        videoId = null;
        url = null;
        cacheKey = null;
        dataSource = null;
        fd = null;
        sourceType = SOURCE_NONE;
        positionBase = 0;
        bufferPercent = 0;
    }

    // ------------------------------------------------------------------ options

    public void setIntOption(int key, int value) {
        intOptions.put(key, value);
    }

    public int getIntOption(int key) {
        Integer v = intOptions.get(key);
        return v != null ? v : 0;
    }

    public void setListener(VideoEngineListener l) {
        listener = l;
    }

    public void setVideoEngineInfoListener(VideoEngineInfoListener l) {
        infoListener = l;
    }

    public void setSurface(Surface s) {
        surface = s;
        if (s != null && playbackState == PLAYBACK_STATE_PLAYING && !renderStarted && !audioOnly) {
            renderStarted = true;
            post(() -> {
                VideoEngineListener l = listener;
                if (l != null) {
                    l.onRenderStart(this);
                }
            });
        }
    }

    public void setTag(String t) {
        tag = t;
    }

    public void setSubTag(String t) {
        subTag = t;
    }

    public void setLooping(boolean loop) {
        looping = loop;
    }

    public boolean isLooping() {
        return looping;
    }

    public void setStartTime(int ms) {
        startTimeMs = Math.max(0, ms);
    }

    public void setVolume(float left, float right) {
        volume = Math.max(0f, Math.min(1f, Math.max(left, right)));
    }

    public float getVolume() {
        return volume;
    }

    public void setIsMute(boolean m) {
        mute = m;
    }

    public boolean isMute() {
        return mute;
    }

    public void configResolution(Resolution r) {
        if (r == null || r == resolution) {
            return;
        }
        resolution = r;
        if (prepared && !audioOnly) {
            final int w = r.width();
            final int h = r.height();
            post(() -> {
                VideoEngineListener l = listener;
                if (l != null) {
                    l.onVideoSizeChanged(this, w, h);
                }
            });
        }
    }

    // ------------------------------------------------------------------ playback

    public void play() {
        if (released) {
            return;
        }
        playRequested = true;
        started = true;
        if (!prepared) {
            if (!preparing) {
                prepare();
            }
            return;
        }
        if (playbackState == PLAYBACK_STATE_PLAYING) {
            return;
        }
        if (positionBase >= durationMs) {
            positionBase = 0;
        }
        startClock();
    }

    public void pause() {
        playRequested = false;
        if (released || playbackState != PLAYBACK_STATE_PLAYING) {
            return;
        }
        rebase();
        main.removeCallbacks(endOfMedia);
        setPlaybackState(PLAYBACK_STATE_PAUSED);
    }

    public void stop() {
        playRequested = false;
        if (released) {
            return;
        }
        boolean wasStarted = started;
        rebase();
        main.removeCallbacks(endOfMedia);
        reportPlayEvent();
        started = false;
        generation++;
        preparing = false;
        prepared = false;
        renderStarted = false;
        positionBase = 0;
        if (wasStarted && playbackState != PLAYBACK_STATE_STOPPED) {
            setPlaybackState(PLAYBACK_STATE_STOPPED);
        }
    }

    public void seekTo(int ms, SeekCompletionListener done) {
        if (released) {
            return;
        }
        if (!prepared) {
            startTimeMs = Math.max(0, ms);
        } else {
            int target = Math.max(0, Math.min(ms, durationMs));
            rebase();
            positionBase = target;
            clockBase = SystemClock.uptimeMillis();
            scheduleEnd();
        }
        if (done != null) {
            post(() -> done.onCompletion(true));
        }
    }

    public void release() {
        if (released) {
            return;
        }
        rebase();
        reportPlayEvent();
        released = true;
        generation++;
        main.removeCallbacks(endOfMedia);
        main.removeCallbacksAndMessages(this);
        listener = null;
        infoListener = null;
        surface = null;
        started = false;
        playbackState = PLAYBACK_STATE_STOPPED;
    }

    /**
     * Releases at once on the calling thread, so the listeners are already cleared when it
     * returns; the SDK's releaseAsync hands the release to a background thread instead.
     */
    public void releaseAsync() {
        release();
    }

    public boolean isStarted() {
        return started;
    }

    public int getPlaybackState() {
        return playbackState;
    }

    public int getLoadedProgress() {
        return bufferPercent;
    }

    public int getDuration() {
        return prepared ? durationMs : 0;
    }

    public int getCurrentPlaybackTime() {
        if (!prepared) {
            return 0;
        }
        return (int) currentPosition();
    }

    /**
     * Width and height come from the configured Resolution's fixed table and are not read from the
     * media, whereas the SDK reports the size of the decoded video.
     */
    public int getVideoWidth() {
        return prepared && !audioOnly ? resolution.width() : 0;
    }

    public int getVideoHeight() {
        return prepared && !audioOnly ? resolution.height() : 0;
    }

    // ------------------------------------------------------------------ the clock

    private long currentPosition() {
        long pos = positionBase;
        if (playbackState == PLAYBACK_STATE_PLAYING) {
            pos += (long) ((SystemClock.uptimeMillis() - clockBase) * speed);
        }
        return Math.max(0, Math.min(pos, durationMs));
    }

    /** Folds the time played so far into positionBase. */
    private void rebase() {
        long now = SystemClock.uptimeMillis();
        if (playbackState == PLAYBACK_STATE_PLAYING) {
            long pos = currentPosition();
            watchedMs += Math.max(0, now - clockBase);
            positionBase = pos;
        }
        clockBase = now;
    }

    private void startClock() {
        clockBase = SystemClock.uptimeMillis();
        setPlaybackState(PLAYBACK_STATE_PLAYING);
        if (!renderStarted && (surface != null || audioOnly)) {
            renderStarted = true;
            post(() -> {
                VideoEngineListener l = listener;
                if (l != null) {
                    l.onRenderStart(this);
                }
            });
        }
        scheduleEnd();
    }

    private void scheduleEnd() {
        main.removeCallbacks(endOfMedia);
        if (playbackState != PLAYBACK_STATE_PLAYING) {
            return;
        }
        long left = (long) Math.ceil((durationMs - currentPosition()) / speed);
        main.postDelayed(endOfMedia, Math.max(0, left));
    }

    private void onEndOfMedia() {
        if (released || playbackState != PLAYBACK_STATE_PLAYING) {
            return;
        }
        rebase();
        if (looping) {
            positionBase = 0;
            clockBase = SystemClock.uptimeMillis();
            scheduleEnd();
            return;
        }
        positionBase = durationMs;
        started = false;
        playRequested = false;
        renderStarted = false;
        setPlaybackState(PLAYBACK_STATE_STOPPED);
        post(() -> {
            VideoEngineListener l = listener;
            if (l != null) {
                l.onCompletion(this);
            }
        });
    }

    private void setPlaybackState(int state) {
        playbackState = state;
        post(() -> {
            VideoEngineListener l = listener;
            if (l != null) {
                l.onPlaybackStateChanged(this, state);
            }
        });
    }

    /** Delivers a callback on the main thread, in order, unless the engine is released by then. */
    private void post(Runnable r) {
        android.os.Message m = android.os.Message.obtain(main, () -> {
            if (!released) {
                r.run();
            }
        });
        m.obj = this;
        main.sendMessage(m);
    }

    // ------------------------------------------------------------------ preparing

    private void prepare() {
        preparing = true;
        final int gen = generation;
        post(() -> {
            VideoEngineListener l = listener;
            if (l != null) {
                l.onPrepare(this);
            }
        });
        switch (sourceType) {
            case SOURCE_LOCAL: {
                File f = new File(url);
                if (!f.isFile()) {
                    fail(gen, -499897, "local file not found: " + url);
                    return;
                }
                try (RandomAccessFile raf = new RandomAccessFile(f, "r")) {
                    MediaProbe.Info info = MediaProbe.probe(MediaProbe.of(raf.getChannel(), 0, raf.length()));
                    onSourceReady(gen, info, knownDuration(url), audioExtension(url));
                } catch (IOException e) {
                    fail(gen, -499896, e.toString());
                }
                return;
            }
            case SOURCE_FD: {
                try {
                    FileInputStream in = new FileInputStream(fd);
                    long len = fdLength > 0 ? fdLength : in.getChannel().size() - fdOffset;
                    MediaProbe.Info info = MediaProbe.probe(MediaProbe.of(in.getChannel(), fdOffset, len));
                    onSourceReady(gen, info, null, false);
                } catch (IOException e) {
                    fail(gen, -499896, e.toString());
                }
                return;
            }
            case SOURCE_DIRECT_URL: {
                final String u = url;
                if (u == null || u.isEmpty()) {
                    fail(gen, -499891, "empty url");
                    return;
                }
                if (!u.startsWith("http://") && !u.startsWith("https://")) {
                    String path = u.startsWith("file://") ? u.substring(7) : u;
                    url = path;
                    sourceType = SOURCE_LOCAL;
                    prepare();
                    return;
                }
                Integer known = knownDuration(u);
                if (known == null) {
                    known = knownDuration(cacheKey);
                }
                if (known != null) {
                    onSourceReady(gen, null, known, audioExtension(u) || sAudioKeys.contains(u));
                    return;
                }
                EngineThreadPool.getExecutorInstance().execute(() -> {
                    byte[] head;
                    try {
                        head = fetch(u, 1 << 20);
                    } catch (Exception e) {
                        // the clip cannot be fetched (missing, no network): an error, as the SDK reports it
                        main.post(() -> fail(gen, -499896, "fetch " + u + ": " + e));
                        return;
                    }
                    MediaProbe.Info info = null;
                    try {
                        info = MediaProbe.probe(MediaProbe.of(head));
                    } catch (Exception e) {
                        Log.w(TAG, "probe " + u + ": " + e);
                    }
                    final MediaProbe.Info found = info;
                    main.post(() -> onSourceReady(gen, found, null, audioExtension(u)));
                });
                return;
            }
            case SOURCE_VID: {
                final String vid = videoId;
                final DataSource ds = dataSource;
                Map<String, String> params = new HashMap<>();
                params.put("definition", resolution.getDefinition());
                final String api = ds != null ? ds.apiForFetcher(params, 2) : null;
                if (api == null || api.isEmpty()) {
                    // no play api: what a preload fetched for the id, if anything
                    Integer known = knownDuration(vid);
                    if (known != null) {
                        onSourceReady(gen, null, known, sAudioKeys.contains(vid));
                    } else {
                        fail(gen, -499891, (ds == null ? "no data source for video id " : "no play api for video id ") + vid);
                    }
                    return;
                }
                EngineThreadPool.getExecutorInstance().execute(() -> {
                    Integer ms = null;
                    boolean audio = false;
                    try {
                        String playInfo = new String(fetch(api, 1 << 20), "UTF-8");
                        ms = durationFromPlayInfo(playInfo);
                        audio = audioFromPlayInfo(playInfo);
                        if (ms != null) {
                            sKnownDurations.put(vid, ms);
                        }
                        if (audio) {
                            sAudioKeys.add(vid);
                        } else {
                            sAudioKeys.remove(vid);
                        }
                    } catch (Exception e) {
                        // no play info for the id (an unknown video, no network): an error
                        main.post(() -> fail(gen, -499896, "play info " + vid + ": " + e));
                        return;
                    }
                    final Integer found = ms;
                    final boolean audioOnly = audio;
                    main.post(() -> onSourceReady(gen, null, found, audioOnly));
                });
                return;
            }
            default:
                fail(gen, -499891, "no data source");
        }
    }

    private void onSourceReady(int gen, MediaProbe.Info info, Integer knownMs, boolean audioByName) {
        if (released || gen != generation) {
            return;
        }
        preparing = false;
        prepared = true;
        audioOnly = (info != null && info.audioOnly) || audioByName;
        if (info != null && info.durationMs > 0) {
            durationMs = info.durationMs;
        } else if (knownMs != null && knownMs > 0) {
            durationMs = knownMs;
        } else {
            durationMs = DEFAULT_DURATION_MS;
        }
        positionBase = Math.min(startTimeMs, durationMs);
        startTimeMs = 0;
        bufferPercent = 100;
        post(() -> {
            VideoEngineListener l = listener;
            if (l == null) {
                return;
            }
            if (!audioOnly) {
                l.onVideoSizeChanged(this, resolution.width(), resolution.height());
            }
            l.onLoadStateChanged(this, LOAD_STATE_PLAYABLE);
            l.onBufferingUpdate(this, 100);
            l.onPrepared(this);
        });
        reportCacheHit();
        if (playRequested) {
            startClock();
        } else {
            setPlaybackState(PLAYBACK_STATE_PAUSED);
        }
    }

    private void fail(int gen, int code, String description) {
        if (released || gen != generation) {
            return;
        }
        preparing = false;
        started = false;
        playRequested = false;
        playbackState = PLAYBACK_STATE_ERROR;
        final Error error = new Error(Error.VideoOwnPlayer, code, description);
        post(() -> {
            VideoEngineListener l = listener;
            if (l != null) {
                l.onLoadStateChanged(this, LOAD_STATE_ERROR);
                l.onError(error);
            }
        });
    }

    private void reportCacheHit() {
        if (getIntOption(PLAYER_OPTION_USE_DATA_LOADER) != 1 || infoListener == null || !sDataLoaderRunning) {
            return;
        }
        File f = cacheFile(cacheKey);
        final long hit = f != null && f.isFile() ? f.length() : 0;
        final String key = cacheKey;
        post(() -> {
            VideoEngineInfoListener l = infoListener;
            if (l != null) {
                l.onVideoEngineInfos(new VideoEngineInfos("mdlhitcachesize", key, hit));
            }
        });
    }

    private void reportPlayEvent() {
        if (!started || durationMs <= 0) {
            return;
        }
        try {
            JSONObject event = new JSONObject();
            event.put("tag", tag);
            event.put("subtag", subTag);
            event.put("engine_type", type);
            event.put("vid", videoId != null ? videoId : "");
            event.put("url", url != null ? url : "");
            event.put("duration", durationMs);
            event.put("watch_duration", watchedMs);
            event.put("definition", resolution.getDefinition());
            event.put("play_speed", speed);
            VideoEventManager.instance.addEvent(event);
        } catch (Exception ignored) {
            // a malformed event is dropped
        }
        watchedMs = 0;
    }

    private static Integer knownDuration(String key) {
        return key != null ? sKnownDurations.get(key) : null;
    }

    private static boolean audioExtension(String path) {
        String p = path.toLowerCase();
        int q = p.indexOf('?');
        if (q >= 0) {
            p = p.substring(0, q);
        }
        return p.endsWith(".mp3") || p.endsWith(".wav") || p.endsWith(".aac") || p.endsWith(".m4a")
                || p.endsWith(".pcm") || p.endsWith(".ogg");
    }

    // ------------------------------------------------------------------ network

    private static OkHttpClient client() {
        if (sClient == null) {
            synchronized (TTVideoEngine.class) {
                if (sClient == null) {
                    sClient = new OkHttpClient.Builder()
                            .connectTimeout(5, TimeUnit.SECONDS)
                            .readTimeout(10, TimeUnit.SECONDS)
                            .build();
                }
            }
        }
        return sClient;
    }

    /** The URL pointed at the host setting (HostMapping; a loopback URL stays as it is). */
    static HttpUrl route(String u) {
        String mapped = u;
        try {
            mapped = HostMapping.map(u);
        } catch (IOException e) {
            // no host setting: the URL as the app built it
        }
        return HttpUrl.parse(mapped);
    }

    /** GETs at most limit bytes of the URL. */
    static byte[] fetch(String u, long limit) throws IOException {
        HttpUrl target = route(u);
        if (target == null) {
            throw new IOException("bad url " + u);
        }
        Request.Builder rb = new Request.Builder().url(target);
        if (limit > 0) {
            rb.header("Range", "bytes=0-" + (limit - 1));
        }
        try (Response resp = client().newCall(rb.build()).execute()) {
            if (!resp.isSuccessful()) {
                throw new IOException("HTTP " + resp.code() + " for " + target);
            }
            ResponseBody body = resp.body();
            if (body == null) {
                return new byte[0];
            }
            java.io.InputStream in = body.byteStream();
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buf = new byte[16384];
            int n;
            while ((limit <= 0 || out.size() < limit) && (n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }

    /** Whether a play-info answer names sound only ("media_type": "audio"). */
    static boolean audioFromPlayInfo(String json) {
        try {
            return "audio".equals(new JSONObject(json).optString("media_type"));
        } catch (Exception e) {
            return false;
        }
    }

    /** Finds the length in a play-info answer: video_duration/duration (seconds) or duration_ms. */
    static Integer durationFromPlayInfo(String json) {
        try {
            Object root = json.trim().startsWith("[") ? new JSONArray(json) : new JSONObject(json);
            Double ms = findDuration(root);
            return ms != null ? (int) Math.round(ms) : null;
        } catch (Exception e) {
            return null;
        }
    }

    private static Double findDuration(Object node) {
        if (node instanceof JSONObject) {
            JSONObject o = (JSONObject) node;
            if (o.has("duration_ms") && o.opt("duration_ms") instanceof Number) {
                return o.optDouble("duration_ms");
            }
            for (String k : new String[] {"video_duration", "duration"}) {
                if (o.opt(k) instanceof Number) {
                    return o.optDouble(k) * 1000.0;
                }
            }
            Iterator<String> keys = o.keys();
            while (keys.hasNext()) {
                Double d = findDuration(o.opt(keys.next()));
                if (d != null) {
                    return d;
                }
            }
        } else if (node instanceof JSONArray) {
            JSONArray a = (JSONArray) node;
            for (int i = 0; i < a.length(); i++) {
                Double d = findDuration(a.opt(i));
                if (d != null) {
                    return d;
                }
            }
        }
        return null;
    }
}
