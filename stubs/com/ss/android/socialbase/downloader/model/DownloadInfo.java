// Stand-in for the socialbase downloader SDK (not served): the state of one download task.
package com.ss.android.socialbase.downloader.model;

import java.io.File;

public class DownloadInfo {
    private final int id;
    private final String savePath;
    private final String name;
    private volatile long curBytes;
    private volatile long totalBytes;

    public DownloadInfo(int id, String url, String savePath, String name) {
        this.id = id;
        this.savePath = savePath;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getSavePath() {
        return savePath;
    }

    public String getTargetFilePath() {
        return new File(savePath, name).getAbsolutePath();
    }

    public void setBytes(long curBytes, long totalBytes) {
        this.curBytes = curBytes;
        this.totalBytes = totalBytes;
    }

    /** Percent done, 0..100; 0 while the size is unknown. */
    public int getDownloadProcess() {
        if (totalBytes <= 0) {
            return 0;
        }
        return (int) (curBytes * 100 / totalBytes);
    }
}
