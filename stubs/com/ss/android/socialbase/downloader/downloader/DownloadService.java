// Stand-in for the socialbase downloader SDK (not served): the SDK's download service. Only
// DownloadServiceHandler names it (as its bound); the stand-in downloads without a service.
package com.ss.android.socialbase.downloader.downloader;

public abstract class DownloadService extends android.app.Service {
}
