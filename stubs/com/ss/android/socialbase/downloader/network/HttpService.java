// Stand-in for the socialbase downloader SDK (not served): the HTTP service a downloader may be given.
// Only DownloaderBuilder names it; the stand-in downloads through OkHttp.
package com.ss.android.socialbase.downloader.network;

public interface HttpService {
}
