/*
 * Immutable snapshot of the app's id, name, version and channel, built by SlardarHelper.init from
 * AppConfigDelegate and passed to AppLogInfoProvider.
 */
package com.dallaren.android.slardar

import com.meituan.robust.ChangeQuickRedirect

data class SlardarAppConfig(
    private val pid: Int,
    val aid: Int,
    val appName: String,
    private val feedBackAppKey: String?,
    val versionName: String,
    val versionCode: Int,
    val updateVersionCode: Int,
    private val manifestVersion: String?,
    val manifestVersionCode: Int,
    val channel: String,
) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
