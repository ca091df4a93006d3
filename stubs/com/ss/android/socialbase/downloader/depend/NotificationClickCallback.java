// Stand-in for the socialbase downloader SDK (not served): what a click on a download notification calls.
// Only DownloaderBuilder names it; the stand-in shows no notification.
package com.ss.android.socialbase.downloader.depend;

public interface NotificationClickCallback {
}
