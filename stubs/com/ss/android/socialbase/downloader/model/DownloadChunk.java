// Stand-in for the socialbase downloader SDK (not served): one chunk of a chunked download. Only the
// DownloadCache interface names it; the stand-in downloads in one piece.
package com.ss.android.socialbase.downloader.model;

public class DownloadChunk {
}
