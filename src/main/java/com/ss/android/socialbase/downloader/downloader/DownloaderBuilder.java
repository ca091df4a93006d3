/*
 * Holds the configuration a Downloader is built from. This includes a Context, a cache, a
 * file-name resolver, an HTTP service and client, a record manager, and four executors. It also
 * holds retry and chunking settings, a queue, a debug flag and notification settings. Plain
 * getters return the stored references as they are, and createDownloader hands the whole builder
 * to the Downloader constructor. In the code here only the constructor assigns a field. Every
 * other field keeps its Java default of null, zero or false, except notificationFlags.
 */
package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;

import com.ss.android.socialbase.downloader.depend.NotificationClickCallback;

import java.util.concurrent.ExecutorService;

public class DownloaderBuilder {
    private final Context context;
    private DownloadCache downloadCache;
    private FileNameResolver fileNameResolver;
    private com.ss.android.socialbase.downloader.network.HttpService httpService;
    private com.ss.android.socialbase.downloader.network.HttpClient httpClient;
    private RecordManager recordManager;
    private ExecutorService networkExecutor;
    private ExecutorService fileExecutor;
    private ExecutorService downloadExecutor;
    private ExecutorService callbackExecutor;
    private int maxRetryCount;
    private ChunkCountProvider chunkCountProvider;
    private ChunkAdjustCalculator chunkAdjustCalculator;
    private int retryInterval;
    private boolean chunkEnabled;
    private DownloadQueue downloadQueue;
    private boolean debugEnabled;
    /**
     * Starts at this fixed value rather than zero, so getNotificationFlags returns it even when
     * nothing else is configured.
     */
    private int notificationFlags = 1073741311;
    private NotificationClickCallback notificationClickCallback;

    /**
     * The context is final and the only value taken up front; it is stored as passed, with no null
     * check.
     */
    public DownloaderBuilder(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public DownloadCache getDownloadCache() {
        return downloadCache;
    }

    public FileNameResolver getFileNameResolver() {
        return fileNameResolver;
    }

    public com.ss.android.socialbase.downloader.network.HttpService getHttpService() {
        return httpService;
    }

    public com.ss.android.socialbase.downloader.network.HttpClient getHttpClient() {
        return httpClient;
    }

    public RecordManager getRecordManager() {
        return recordManager;
    }

    public ExecutorService getNetworkExecutor() {
        return networkExecutor;
    }

    public ExecutorService getFileExecutor() {
        return fileExecutor;
    }

    public ExecutorService getDownloadExecutor() {
        return downloadExecutor;
    }

    public ExecutorService getCallbackExecutor() {
        return callbackExecutor;
    }

    public int getMaxRetryCount() {
        return maxRetryCount;
    }

    public ChunkCountProvider getChunkCountProvider() {
        return chunkCountProvider;
    }

    public ChunkAdjustCalculator getChunkAdjustCalculator() {
        return chunkAdjustCalculator;
    }

    public int getRetryInterval() {
        return retryInterval;
    }

    public boolean isChunkEnabled() {
        return chunkEnabled;
    }

    public DownloadQueue getDownloadQueue() {
        return downloadQueue;
    }

    public boolean isDebugEnabled() {
        return debugEnabled;
    }

    public int getNotificationFlags() {
        return notificationFlags;
    }

    public NotificationClickCallback getNotificationClickCallback() {
        return notificationClickCallback;
    }

    /**
     * Each call builds a separate Downloader from this same builder object; no copy of the
     * settings is taken here.
     */
    public Downloader createDownloader() {
        return new Downloader(this);
    }
}
