/*
 * Declares the storage contract for download records and their chunks. It covers lookups of
 * DownloadInfo by id, state or other keys, creation and update of records, MIME-type lists split
 * by success, failure or incompletion, and per-chunk range, byte-count and state changes.
 */
package com.ss.android.socialbase.downloader.downloader;

import com.ss.android.socialbase.downloader.model.DownloadChunk;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.List;

/**
 * 缓存接口
 */
public interface DownloadCache {
    boolean isCacheReady();

    DownloadInfo getDownloadInfo(int downloadId);

    /**
     * The four findDownloadInfoBy methods share one shape: an int and a long in, one DownloadInfo
     * out.
     */
    DownloadInfo findDownloadInfoByUrl(int targetId, long targetId1);

    DownloadInfo findDownloadInfoByName(int targetId, long targetId1);

    DownloadInfo findDownloadInfoBySize(int targetId, long targetId1);

    DownloadInfo findDownloadInfoByTime(int targetId, long targetId1);

    boolean hasDownloadInfo(int targetId);

    public boolean isTaskDownloaded(int downloadId);

    public DownloadInfo getPausedDownloadInfo(int downloadId);

    public DownloadInfo getDownloadingInfo(int downloadId);

    public DownloadInfo getWaitingDownloadInfo(int downloadId);

    public DownloadInfo getDownloadInfoByTaskId(int downloadId);

    /**
     * Builds a record from an id, a timestamp, a file name and a URL; storing it is left to the
     * implementation.
     */
    public DownloadInfo createDownloadInfo(int id, long timestamp, String fileName, String url);

    boolean updateDownloadInfo(DownloadInfo downloadInfo);

    void updateChunkRange(int downloadId, int chunkId, int startRange, int endRange);

    void loadCache();

    List<DownloadInfo> getSuccessedDownloadInfosWithMimeType(String mimeType);

    List<DownloadInfo> getUnCompletedDownloadInfosWithMimeType(String mimeType);

    List<DownloadInfo> getFailedDownloadInfosWithMimeType(String mimeType);

    void removeDownloadInfo(DownloadInfo downloadInfo);

    /**
     * These chunk updates name a chunk by download id plus chunk id. updateChunk and insertChunk
     * take a DownloadChunk object instead.
     */
    void updateChunkDownloadedBytes(int downloadId, int chunkId, long downloadedBytes);

    void updateChunkState(int downloadId, int chunkId, int state, long size);

    boolean isDownloadCacheSyncSuccess();

    void removeChunks(int downloadId);

    List<DownloadChunk> getChunks(int downloadId);

    /**
     * Has the same signature as saveChunks: a download id and a full chunk list.
     */
    void replaceChunks(int downloadId, List<DownloadChunk> chunks);

    void saveChunks(int downloadId, List<DownloadChunk> chunks);

    void updateChunk(DownloadChunk newChunk);

    void insertChunk(DownloadChunk newChunk);

    DownloadInfo findDownloadInfoByChunk(int downloadId, int chunkId);
}
