// Stand-in for the socialbase downloader SDK (not served): a task handed to the download service. Only
// DownloadServiceHandler names it.
package com.ss.android.socialbase.downloader.model;

public class DownloadTask {
}
