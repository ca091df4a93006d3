/*
 * Extends the updater library's update model with a course-update flag. fillFrom copies seven base
 * fields from another instance and returns this, so it can chain into apply.
 */
package com.dallaren.android.ef.update

import com.bytedance.app_updater.model.UpdateInfo as BaseUpdateInfo

class EfUpdateInfo : BaseUpdateInfo() {
    /**
     * fillFrom leaves this flag unset, so callers must set it after copying.
     */
    var isCourseUpdate = false
    /**
     * Copies the update fields of [updateInfo] into this instance.
     */
    fun fillFrom(updateInfo: BaseUpdateInfo): EfUpdateInfo {
        downloadUrl = updateInfo.downloadUrl
        updateType = updateInfo.updateType
        versionCode = updateInfo.versionCode
        latestVersionName = updateInfo.latestVersionName
        releaseTitle = updateInfo.releaseTitle
        releaseNotes = updateInfo.releaseNotes
        releaseDate = updateInfo.releaseDate
        return this
    }
}
