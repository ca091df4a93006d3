// Stand-in for the socialbase downloader SDK (not served): how chunk counts are adjusted while
// downloading. Only DownloaderBuilder names it; the stand-in downloads in one piece.
package com.ss.android.socialbase.downloader.downloader;

public interface ChunkAdjustCalculator {
}
