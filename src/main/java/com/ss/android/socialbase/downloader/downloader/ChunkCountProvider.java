/*
 * Maps a file size to the number of download chunks to use.
 */
package com.ss.android.socialbase.downloader.downloader;

/**
 * 分块数量提供者接口
 */
public interface ChunkCountProvider {
    int getChunkCount(long fileSize);
}
