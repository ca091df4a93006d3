// Stand-in for the socialbase downloader SDK (not served): a download listener whose callbacks do nothing
// until a subclass overrides them.
package com.ss.android.socialbase.downloader.depend;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

public abstract class AbsDownloadListener implements IDownloadListener {
    @Override public void onPrepare(DownloadInfo entity) { }
    @Override public void onStart(DownloadInfo entity) { }
    @Override public void onProgress(DownloadInfo entity) { }
    @Override public void onPause(DownloadInfo entity) { }
    @Override public void onSuccessed(DownloadInfo entity) { }
    @Override public void onFailed(DownloadInfo entity, BaseException e) { }
    @Override public void onCanceled(DownloadInfo entity) { }
    @Override public void onFirstStart(DownloadInfo entity) { }
    @Override public void onFirstSuccess(DownloadInfo entity) { }
    @Override public void onRetry(DownloadInfo entity, BaseException e) { }
    @Override public void onRetryDelay(DownloadInfo entity, BaseException e) { }
}
