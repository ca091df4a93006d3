/*
 * Works out the highest course resource version the app supports. It first checks a settings table
 * keyed by the app's update version code. It falls back to a built-in constant when the table is
 * missing, lacks the key, or holds a value that cannot be read as an int. Which constant is used
 * depends on AppConfigDelegate.isUseBoe, and both methods run the same PatchProxy check as the
 * rest of this package.
 */
package com.dallaren.android.ef.coursedetail

import com.selrirex.android.settings.api.efBusinessSettingsDelegate
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.ef.coursedetail.api.IEfCourseResourceVersionManager

object EfCourseResourceVersionManager : IEfCourseResourceVersionManager {
    private const val INTERACTION_SUPPORT_MAX_VERSION = 53
    private const val INTERACTION_SUPPORT_MAX_VERSION_BOE = 209

    /**
     * Gives Java callers a static accessor that returns this same object.
     */
    @JvmStatic
    fun getInst() = this

    override fun getSupportVersion(): Int {
        val proxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 1442)
        if (proxyResult.isSupported) {
            return proxyResult.result as Int
        }
        // If settings return no table, the local value is returned right away. Example: with a
        // table {"123": 60} and update version code 123, the key "123" gives 60. With version code
        // 124 the lookup is null, so the local value of 53 or 209 is used.
        val courseResourceVersion = efBusinessSettingsDelegate.getCourseResourceVersion() ?: return getLocalSupportVersion()
        // Any exception from the lookup or the int conversion is caught, and the local value is
        // used instead.
        return try {
            courseResourceVersion[AppConfigDelegate.getUpdateVersionCode().toString()]?.asInt ?: getLocalSupportVersion()
        } catch (ignore: Exception) {
            getLocalSupportVersion()
        }
    }

    private fun getLocalSupportVersion(): Int {
        val proxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 1443)
        if (proxyResult.isSupported) {
            return proxyResult.result as Int
        }
        // Returns 209 when isUseBoe is true and 53 otherwise. No settings are consulted here.
        return if (AppConfigDelegate.isUseBoe()) {
            INTERACTION_SUPPORT_MAX_VERSION_BOE
        } else {
            INTERACTION_SUPPORT_MAX_VERSION
        }
    }

    /**
     * Static field on the object that starts as null. Both methods pass it to PatchProxy.proxy.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
