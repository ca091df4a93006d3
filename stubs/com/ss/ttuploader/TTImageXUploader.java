/*
 * Stand-in for the TT uploader SDK (not served): the ImageX image uploader. Uploads the images to the upload
 * server (see UploadHost) with the upload token and reports each stored one (3, with its uri and media JSON),
 * success of all (4) and the end (0) on the main thread.
 */
package com.ss.ttuploader;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.atomic.AtomicBoolean;

public class TTImageXUploader {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final AtomicBoolean stopped = new AtomicBoolean();
    private volatile TTImageXUploaderListener listener;
    private String imageUploadDomain;
    private String[] paths = new String[0];
    private String token;
    private int maxFailTime = 10;
    private int sliceTimeout = 10;
    private int sliceReTryCount;
    private Thread worker;

    public String getImageUploadDomain() {
        return imageUploadDomain;
    }

    public void setImageUploadDomain(String d) {
        imageUploadDomain = d;
    }

    public void setFilePath(int count, String[] filePaths) {
        paths = java.util.Arrays.copyOf(filePaths, Math.min(count, filePaths.length));
    }

    public void setUploadToken(String t) {
        token = t;
    }

    public void setEnableHttps(int https) {
        // the stand-in server speaks plain HTTP
    }

    public int getMaxFailTime() {
        return maxFailTime;
    }

    public void setMaxFailTime(int n) {
        maxFailTime = n;
    }

    public int getSliceTimeout() {
        return sliceTimeout;
    }

    public void setSliceTimeout(int seconds) {
        sliceTimeout = seconds;
    }

    public int getSliceReTryCount() {
        return sliceReTryCount;
    }

    public void setSliceReTryCount(int n) {
        sliceReTryCount = n;
    }

    public void setListener(TTImageXUploaderListener l) {
        listener = l;
    }

    public synchronized void start() {
        if (worker != null) {
            return;
        }
        worker = ImageUploads.start(paths, ImageUploads.headers(imageUploadDomain, null, null, token, false),
                sliceTimeout, maxFailTime, stopped, new ImageUploads.Sink() {
                    @Override
                    public void onFile(int index, String uri, String meta, String error) {
                        if (uri == null) {
                            return;
                        }
                        TTImageXInfo info = new TTImageXInfo();
                        info.mFileIndex = index;
                        info.mStoreUri = uri;
                        info.mMediaInfo = meta;
                        post(3, index, info);
                    }

                    @Override
                    public void onDone(boolean allStored) {
                        if (allStored) {
                            post(4, 100, new TTImageXInfo());
                        }
                        post(0, 100, new TTImageXInfo());
                    }
                });
    }

    public void stop() {
        stopped.set(true);
    }

    public void close() {
        stopped.set(true);
    }

    private void post(int what, long parameter, TTImageXInfo info) {
        main.post(() -> {
            TTImageXUploaderListener l = listener;
            if (l != null) {
                l.onNotify(what, parameter, info);
            }
        });
    }
}
