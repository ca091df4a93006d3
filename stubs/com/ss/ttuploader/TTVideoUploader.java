/*
 * Stand-in for the TT uploader SDK (not served): uploads one video/audio file to the upload server
 * (see UploadHost) and reports progress (1, percent), completion (0, with the stored vid and cover) or
 * failure (2, with error code and log) on the main thread.
 */
package com.ss.ttuploader;

import android.os.Handler;
import android.os.Looper;
import java.io.File;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;

public class TTVideoUploader {
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile TTVideoUploaderListener listener;
    private String fileUploadDomain;
    private String videoUploadDomain;
    private String userKey;
    private String authorization;
    private String pathName;
    private String objectType;
    private boolean openBoe;
    private int fileRetryCount = 1;
    private int sliceRetryCount;
    private int sliceTimeout = 40;
    private int maxFailTime = 30;
    private int tcpOpenTimeoutMs = 5000;
    private TTMediaDataReader reader;
    private volatile boolean stopped;
    private Thread worker;

    public void setListener(TTVideoUploaderListener l) {
        listener = l;
    }

    public void setFileUploadDomain(String domain) {
        fileUploadDomain = domain;
    }

    public void setVideoUploadDomain(String domain) {
        videoUploadDomain = domain;
    }

    public void setUserKey(String key) {
        userKey = key;
    }

    public void setAuthorization(String auth) {
        authorization = auth;
    }

    public void setPathName(String path) {
        pathName = path;
    }

    public void setVideoObjectType(String type) {
        objectType = type;
    }

    public void setOpenBoe(boolean boe) {
        openBoe = boe;
    }

    public void setFileRetryCount(int n) {
        fileRetryCount = Math.max(1, n);
    }

    public void setSliceReTryCount(int n) {
        sliceRetryCount = n;
    }

    public void setSocketNum(int n) {
        // one connection is enough without slices
    }

    public void setSliceTimeout(int seconds) {
        sliceTimeout = seconds;
    }

    public void setMaxFailTime(int n) {
        maxFailTime = n;
    }

    public void setTcpOpenTimeOutMilliSec(int ms) {
        tcpOpenTimeoutMs = ms;
    }

    public void setMediaDataReader(TTMediaDataReader r) {
        reader = r;
    }

    public synchronized void start() {
        if (worker != null) {
            return;
        }
        stopped = false;
        worker = new Thread(this::run, "TTVideoUploader");
        worker.start();
    }

    public void stop() {
        stopped = true;
    }

    public void close() {
        stopped = true;
        listener = null;
    }

    private void run() {
        final String path = pathName;
        if (path == null || (reader == null && !new File(path).isFile())) {
            fail(-1, "file not found: " + path);
            return;
        }
        TTMediaDataReader r = reader != null ? reader : new UploadHost.FileReader(path);
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", authorization);
        headers.put("X-Tt-User-Key", userKey);
        headers.put("X-Tt-Upload-Domain", videoUploadDomain != null ? videoUploadDomain : fileUploadDomain);
        headers.put("X-Tt-Object-Type", objectType);
        headers.put("X-Tt-Boe", openBoe ? "1" : "0");
        String lastError = null;
        int tries = Math.min(fileRetryCount + sliceRetryCount, Math.max(1, maxFailTime));
        for (int attempt = 0; attempt < Math.max(1, tries) && !stopped; attempt++) {
            try {
                final int[] lastPercent = {-1};
                JSONObject answer = UploadHost.upload("video", new File(path).getName(), r, 0, headers,
                        sliceTimeout, (sent, total) -> {
                            int percent = total > 0 ? (int) (sent * 100 / total) : 100;
                            if (percent != lastPercent[0]) {
                                lastPercent[0] = percent;
                                notify(1, percent, null);
                            }
                        });
                if (stopped) {
                    return;
                }
                TTVideoInfo info = new TTVideoInfo();
                info.mVideoId = UploadHost.first(answer, "vid", "video_id");
                info.mCoverUri = UploadHost.first(answer, "cover_uri", "poster_uri");
                info.mTosKey = UploadHost.first(answer, "tos_key", "uri", "url");
                UploadHost.log("video", "complete", info.toString());
                notify(0, 100, info);
                return;
            } catch (Exception e) {
                lastError = String.valueOf(e.getMessage());
                UploadHost.log("video", "fail", lastError);
                TTVideoUploaderListener l = listener;
                if (l != null) {
                    l.onLog(2, attempt, lastError);
                }
            }
        }
        if (!stopped) {
            fail(-2, lastError);
        }
    }

    private void fail(int code, String log) {
        TTVideoInfo info = new TTVideoInfo();
        info.mErrcode = code;
        info.mLog = log;
        notify(2, code, info);
    }

    private void notify(int what, long parameter, TTVideoInfo info) {
        main.post(() -> {
            TTVideoUploaderListener l = listener;
            if (l != null && !(stopped && what != 2)) {
                l.onNotify(what, parameter, info);
            }
        });
    }
}
