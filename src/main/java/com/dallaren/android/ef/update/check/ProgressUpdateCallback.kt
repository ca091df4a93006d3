/*
 * Extends the notification download listener so that download progress also shows in the update
 * dialog. Each hook first calls super, then finds the dialog through the updater's handler, which
 * must be an EfCheckVersionDisplay. Start sets progress to 0, progress passes the value through,
 * and completion dismisses the dialog.
 */
package com.dallaren.android.ef.update.check

import android.content.Context
import com.bytedance.app_updater.AppUpdater
import com.bytedance.app_updater.impl.NotificationDownloadListener
import com.bytedance.app_updater.model.UpdateInfo as BaseUpdateInfo
import java.io.File

class ProgressUpdateCallback(context: Context) : NotificationDownloadListener(context) {
    /**
     * Resetting to 0 clears any progress left from an earlier download in the same dialog.
     */
    override fun onDownloadStart(baseUpdateInfo: BaseUpdateInfo?, appUpdater: AppUpdater?) {
        super.onDownloadStart(baseUpdateInfo, appUpdater)
        (appUpdater?.handler as EfCheckVersionDisplay).getUpdateDialog()?.updateProgress(0)
    }

    override fun onDownloadComplete(file: File?, baseUpdateInfo: BaseUpdateInfo?, appUpdater: AppUpdater?) {
        super.onDownloadComplete(file, baseUpdateInfo, appUpdater)
        (appUpdater?.handler as EfCheckVersionDisplay).getUpdateDialog()?.dismiss()
    }

    override fun onError(e: RuntimeException?) {
        super.onError(e)
    }

    /**
     * The value is forwarded unchanged after the notification handles it.
     */
    override fun onProgress(progress: Int, baseUpdateInfo: BaseUpdateInfo?, appUpdater: AppUpdater?) {
        super.onProgress(progress, baseUpdateInfo, appUpdater)
        (appUpdater?.handler as EfCheckVersionDisplay).getUpdateDialog()?.updateProgress(progress)
    }

    override fun onDownloadFailed() {
        super.onDownloadFailed()
    }
}
