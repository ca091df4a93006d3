// Stand-in for the socialbase downloader SDK (not served): the queue downloads wait in. Only
// DownloaderBuilder names it; the stand-in starts each download on its pool.
package com.ss.android.socialbase.downloader.downloader;

public interface DownloadQueue {
}
