/*
 * Reacts to the updater's check result. When an update is found, it either shows the provider's
 * dialog, built from an EfUpdateInfo copy that carries isCourseUpdate, or confirms at once when an
 * info provider exists and has the install prompt disabled. onUpdateConfirmed starts the download,
 * after the parser validates the file if a parser is set. A no-update tip appears only when
 * isNeedShowNoUpdateTip is set and the context is an Activity.
 */
package com.dallaren.android.ef.update.check

import android.app.Activity
import android.content.Context
import com.bytedance.app_updater.AppUpdater
import com.bytedance.app_updater.callback.UpdateCheckListener
import com.bytedance.app_updater.impl.UpdateManager
import com.bytedance.app_updater.model.UpdateInfo as BaseUpdateInfo
import com.selrirex.android.standard.ui.ExToastUtil
import com.dallaren.android.ef.update.EfUpdateInfo
import com.dallaren.android.ef.update.R

class UpdateDialogListener(
    private val mContext: Context,
    private val isNeedShowNoUpdateTip: Boolean,
    private val isCourseUpdate: Boolean,
) : UpdateCheckListener {

    override fun onStart() {}

    override fun onUpdateFound(baseUpdateInfo: BaseUpdateInfo, appUpdater: AppUpdater) {
        val infoProvider = appUpdater.infoProvider
        // Without options or with the install prompt enabled, ask through the update dialog
        if (infoProvider == null || infoProvider.isInstallPromptEnabled) {
            // With no handler, nothing is shown and no download starts.
            val updateOption = appUpdater.handler ?: return

            // The updater and the original info reach the provider before createDialog, because
            // the dialog's actions later act through that provider.
            updateOption.setUpdater(appUpdater)
            updateOption.setUpdateInfo(baseUpdateInfo)

            // A fresh copy is needed because the dialog reads isCourseUpdate, which the base info
            // lacks.
            val updateInfo = EfUpdateInfo().fillFrom(baseUpdateInfo).apply {
                isCourseUpdate = this@UpdateDialogListener.isCourseUpdate
            }
            val dg = updateOption.createDialog(appUpdater.context, updateInfo)
            // Skips show when the dialog is already visible.
            if (dg != null && !dg.isShowing) {
                dg.show()
            }
        } else {
            onUpdateConfirmed(baseUpdateInfo, appUpdater)
        }
    }

    override fun onNoUpdate() {
        if (isNeedShowNoUpdateTip && mContext is Activity) {
            // 主动检查
            ExToastUtil.showToast(R.string.update_already_newest_version)
        }
    }

    override fun onError(e: RuntimeException) {
        // Every error reports the same toast, whatever the exception.
        ExToastUtil.showToast(R.string.update_toast_error)
    }


    override fun onUpdateConfirmed(baseUpdateInfo: BaseUpdateInfo, appUpdater: AppUpdater) {
        val validator = appUpdater.parser
        val url = appUpdater.serverUrl
        // A null or empty server URL ends here, without a download.
        if (url.isNullOrEmpty()) return
        if (validator != null) {
            // A failed validation also ends without a download.
            if (validator.validateFile(appUpdater.context, url, baseUpdateInfo)) {
                UpdateManager.getInstance().startDownload(baseUpdateInfo, appUpdater)
            }
        } else {
            UpdateManager.getInstance().startDownload(baseUpdateInfo, appUpdater)
        }
    }

    override fun onUpdateDismissed() {}

}
