/*
 * Decides whether a found update counts and reports the result to the callback on every path. A
 * course update needs only a version code above the configured one. Any other update also needs
 * the dialog to be due today, updateType 1, or a course check. An update that passes is valid only
 * with a non-empty download URL.
 */
package com.dallaren.android.ef.update.check

import com.bytedance.app_updater.callback.UpdateValidator
import com.bytedance.app_updater.model.UpdateInfo as BaseUpdateInfo
import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.ef.update.EfUpdateInfo
import com.dallaren.android.ef.update.prefs.UpdatePrefs

class UpdateNeedChecker(
    private val listener: UpdateCallback?,
    private val isCourseUpdate: Boolean
) : UpdateValidator {

    override fun isValidUpdate(baseUpdateInfo: BaseUpdateInfo?): Boolean {
        val efUpdateInfo = baseUpdateInfo as? EfUpdateInfo
        // Missing info counts as version 0. Example: configured 100 and new 101 make it newer.
        val newVersionCode = baseUpdateInfo?.versionCode ?: 0
        val isNewerVersion = newVersionCode > AppConfigDelegate.getUpdateVersionCode()

        // efUpdateInfo is null when the info is not an EfUpdateInfo, which leads to the stricter
        // branch.
        val shouldUpdate = if (efUpdateInfo?.isCourseUpdate == true) {
            isNewerVersion
        } else {
            isNewerVersion && (
                    UpdatePrefs.shouldShowDialogToday()
                            || baseUpdateInfo?.updateType == 1
                            || isCourseUpdate
                    )
        }

        // Example: version 101 over 100, not due today, updateType 0 and no course check give
        // false and report false.
        return if (!shouldUpdate) {
            listener?.onUpdateResult(false, baseUpdateInfo?.latestVersionName ?: "")
            false
        } else {
            // A missing URL, or missing info, yields false, and the callback receives that same
            // value.
            val hasUrl = baseUpdateInfo?.downloadUrl?.isNotEmpty() ?: false
            listener?.onUpdateResult(hasUrl, baseUpdateInfo?.latestVersionName ?: "")
            hasUrl
        }
    }
}
