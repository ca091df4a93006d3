/*
 * Implements the IDownloadListener callbacks with empty bodies, so subclasses override only what
 * they need. ResourceCache.preload overrides onStart, onProgress, onSuccessed and onFailed. Events
 * such as onCanceled or onPause therefore fall through to these no-ops and never reach a
 * PreloadCallback.
 */
package com.melbelor.android.edu.resourcemanager.download

import com.ss.android.socialbase.downloader.depend.IDownloadListener
import com.ss.android.socialbase.downloader.exception.BaseException
import com.ss.android.socialbase.downloader.model.DownloadInfo

open class DefaultDownloadListener : IDownloadListener {
    override fun onFirstStart(entity: DownloadInfo?) {

    }

    override fun onStart(entity: DownloadInfo?) {

    }

    override fun onProgress(entity: DownloadInfo?) {
    }

    override fun onRetry(entity: DownloadInfo?, e: BaseException?) {

    }

    override fun onSuccessed(entity: DownloadInfo?) {

    }

    override fun onFailed(entity: DownloadInfo?, e: BaseException?) {
    }

    override fun onCanceled(entity: DownloadInfo?) {

    }

    override fun onPrepare(entity: DownloadInfo?) {

    }

    override fun onPause(entity: DownloadInfo?) {

    }

    override fun onFirstSuccess(entity: DownloadInfo?) {

    }

    override fun onRetryDelay(entity: DownloadInfo?, e: BaseException?) {

    }
}
