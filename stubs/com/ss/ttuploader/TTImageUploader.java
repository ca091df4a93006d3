/*
 * Stand-in for the TT uploader SDK (not served): uploads images to the upload server (see UploadHost) and
 * reports each stored one (3, with its key and meta JSON), each failed one (4) and the end (0) on the main thread.
 */
package com.ss.ttuploader;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.atomic.AtomicBoolean;

public class TTImageUploader {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final AtomicBoolean stopped = new AtomicBoolean();
    private volatile TTImageUploaderListener listener;
    private String domain;
    private String[] paths = new String[0];
    private String userKey;
    private String authorization;
    private boolean openBoe;
    private int maxFailTime = 10;
    private int sliceTimeout = 10;
    private Thread worker;

    public TTImageUploader(int type) {
    }

    public void setImageUploadDomain(String d) {
        domain = d;
    }

    public void setFilePath(int count, String[] filePaths) {
        paths = java.util.Arrays.copyOf(filePaths, Math.min(count, filePaths.length));
    }

    public void setUserKey(String key) {
        userKey = key;
    }

    public void setAuthorization(String auth) {
        authorization = auth;
    }

    public void setOpenBoe(boolean boe) {
        openBoe = boe;
    }

    public void setEnableHttps(int https) {
        // the stand-in server speaks plain HTTP
    }

    public void setMaxFailTime(int n) {
        maxFailTime = n;
    }

    public void setSliceTimeout(int seconds) {
        sliceTimeout = seconds;
    }

    public void setListener(TTImageUploaderListener l) {
        listener = l;
    }

    public synchronized void start() {
        if (worker != null) {
            return;
        }
        worker = ImageUploads.start(paths, ImageUploads.headers(domain, userKey, authorization, null, openBoe),
                sliceTimeout, maxFailTime, stopped, new ImageUploads.Sink() {
                    @Override
                    public void onFile(int index, String uri, String meta, String error) {
                        TTImageInfo info = new TTImageInfo();
                        info.mFileIndex = index;
                        info.mImageToskey = uri;
                        info.mMetaInfo = meta;
                        info.mErrcode = uri != null ? 0 : -1;
                        post(uri != null ? 3 : 4, index, info);
                    }

                    @Override
                    public void onDone(boolean allStored) {
                        post(0, 100, null);
                    }
                });
    }

    public void stop() {
        stopped.set(true);
    }

    public void close() {
        stopped.set(true);
        listener = null;
    }

    private void post(int what, long parameter, TTImageInfo info) {
        main.post(() -> {
            TTImageUploaderListener l = listener;
            if (l != null) {
                l.onNotify(what, parameter, info);
            }
        });
    }
}
