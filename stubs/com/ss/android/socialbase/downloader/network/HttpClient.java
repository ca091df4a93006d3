// Stand-in for the socialbase downloader SDK (not served): the HTTP client a downloader may be given. Only
// DownloaderBuilder names it; the stand-in downloads through OkHttp.
package com.ss.android.socialbase.downloader.network;

public interface HttpClient {
}
