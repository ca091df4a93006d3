/*
 * Decides whether a course resource version needs an app update and, if so, starts an update check
 * with all three flags set to true. Under BOE the check is also gated on the course update
 * setting; otherwise it is always enabled.
 */
package com.dallaren.android.ef.update.check

import android.content.Context
import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.ef.appcontext.api.AppContext
import com.dallaren.android.ef.coursedetail.api.EfCourseResourceVersionManagerDel

object CourseUpdateGate {
    fun getSupportVersion(): Long = EfCourseResourceVersionManagerDel.getSupportVersion().toLong()

    /**
     * Outdated means strictly greater than the supported version. With support 5, version 6
     * returns true and version 5 returns false.
     */
    fun isVersionOutdated(resourceVersion: Long): Boolean =
        resourceVersion > CourseUpdateGate.getSupportVersion()

    fun checkAndShow(context: Context?, resourceVersion: Long): Boolean {
        // Under BOE only when the course update is enabled
        if (!isUpdateEnabled()) return false

        if (isVersionOutdated(resourceVersion)) {
            UpdateChecker().checkUpdate(context, true, null, true)
            // True means the check was started, not that an update was found.
            return true
        }
        return false
    }

    private fun isUpdateEnabled(): Boolean {
        return if (AppConfigDelegate.isUseBoe()) {
            AppContext.getIsCourseUpdateEnabled()
        } else {
            true
        }
    }
}
