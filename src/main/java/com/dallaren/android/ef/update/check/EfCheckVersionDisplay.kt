/*
 * Builds the app's update dialog for the updater and keeps it in a field, so download callbacks
 * can reach it through getUpdateDialog. Each createDialog call replaces the stored dialog and
 * fills it from the info when that info is present. It maps the three dialog actions onto the
 * provider: ignore dismisses the update, later confirms it, and update installs the APK found at
 * UpdateChecker's path.
 */
package com.dallaren.android.ef.update.check

import android.app.Activity
import android.app.Dialog
import android.content.Context
import com.bytedance.app_updater.callback.DialogProvider
import com.bytedance.app_updater.model.UpdateInfo as BaseUpdateInfo
import com.dallaren.android.ef.update.EfUpdateInfo
import com.dallaren.android.ef.update.ui.UpdateDialog

/**
 * Supplies the app's own update dialog to the updater.
 */
class EfCheckVersionDisplay : DialogProvider() {
    private var updateDialog: UpdateDialog? = null
    fun getUpdateDialog() = updateDialog
    override fun createDialog(context: Context, baseUpdateInfo: BaseUpdateInfo?): Dialog? {
        // Precondition: the context must be an Activity, as the cast requires.
        updateDialog = UpdateDialog.newInstance(context as Activity)
        baseUpdateInfo?.let {
            // The info must be an EfUpdateInfo, as UpdateDialogListener supplies, so that
            // isCourseUpdate can be read.
            val info = it as EfUpdateInfo
            updateDialog?.setUpdateInfo(
                info.updateType == 1,
                info.releaseTitle,
                info.latestVersionName,
                info.releaseNotes,
                info.releaseDate,
                info.isCourseUpdate
            )
        }
        updateDialog?.setListener(object : DialogActionListener {
            override fun onIgnore() {
                dismissUpdate()
            }

            override fun onUpdate() {
                // Installation uses the file at UpdateChecker.getApkPath(), and the dialog closes
                // right after the install call.
                updater.listener.installApk(context, UpdateChecker.getApkPath())
                updateDialog?.dismiss()
            }

            override fun onLater() {
                confirmUpdate()
            }
        })
        return updateDialog
    }
}
