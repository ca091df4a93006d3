/*
 * Supplies the app name, id, channel, version and device values that the applog layer reads
 * through the AppContext interface. Most values come from a SlardarAppConfig, and the device id
 * comes from DeviceInfoManager. getInstance lazily creates one shared instance, using
 * double-checked locking on a volatile field. Each config-backed getter first asks Robust's
 * PatchProxy whether a patch handles the call, and returns the patched result if it does.
 * Otherwise the getter falls back to the config value.
 */
package com.dallaren.android.slardar.appLog

import android.content.Context
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.slardar.SlardarAppConfig
import com.ss.android.common.AppContext

/**
 * 提供applog所需的应用信息
 */
class AppLogInfoProvider(
    private val context: Context,
    private val config: SlardarAppConfig
) : AppContext {

    companion object {

        /**
         * Patch redirect passed to every PatchProxy.proxy call in this class. While it is null, no
         * patch applies and each method runs its own body.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Volatile, so a thread that reads the field without taking the lock sees a fully built
         * instance.
         */
        @Volatile
        private var instance: AppLogInfoProvider? = null

        /**
         * Only the first call's context and config are kept. Later calls get the existing instance
         * back, whatever arguments they pass.
         */
        fun getInstance(context: Context, config: SlardarAppConfig): AppLogInfoProvider {
            val result = PatchProxy.proxy(arrayOf(context, config), this, changeQuickRedirect, false, 12100)
            if (result.isSupported) {
                return result.result as AppLogInfoProvider
            }
            // The outer check skips locking once the instance exists. The inner check, made under
            // the lock, stops two threads that both saw null from each building an instance.
            if (instance == null) {
                synchronized(AppLogInfoProvider::class) {
                    if (instance == null) {
                        instance = AppLogInfoProvider(context, config)
                    }
                }
            }
            return instance!!
        }

    }

    /**
     * If isSupported is true, the patch's result is cast to the return type and used in place of
     * the config value. The same pattern holds for every patched getter below.
     */
    override fun getAppName(): String {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 12097)
        if (result.isSupported) {
            return result.result as String
        }
        return config.appName
    }

    override fun getAbFeature(): String? {

        return ""
    }

    override fun getAbClient(): String? {

        return ""
    }

    override fun getAbVersion(): String? {
        return ""
    }

    override fun getAid(): Int {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 12089)
        if (result.isSupported) {
            return result.result as Int
        }
        return config.aid
    }

    override fun getChannel(): String {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 12092)
        if (result.isSupported) {
            return result.result as String
        }
        return config.channel
    }

    /**
     * Gives the same config channel as getChannel, with no separate tweaked value.
     */
    override fun getTweakedChannel(): String {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 12087)
        if (result.isSupported) {
            return result.result as String
        }
        return config.channel
    }

    override fun getContext(): Context {
        return context
    }

    /**
     * Does not read the device itself. It returns whatever DeviceInfoManager last stored, which is
     * still the initial value until loadDeviceId has succeeded.
     */
    override fun getDeviceId(): String {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 12095)
        if (result.isSupported) {
            return result.result as String
        }
        return DeviceInfoManager.getDeviceId()
    }

    override fun getManifestVersionCodeLong(): Long {
        return 0
    }

    override fun getManifestVersionCode(): Int {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 12093)
        if (result.isSupported) {
            return result.result as Int
        }
        return config.manifestVersionCode
    }

    override fun getFeedbackAppKey(): String {
        return ""
    }

    override fun getUpdateVersionCode(): Int {
       val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 12094)
       if (result.isSupported) {
           return result.result as Int
       }
       return config.updateVersionCode
    }

    override fun getVersion(): String {
       val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 12096)
       if (result.isSupported) {
           return result.result as String
       }
       return config.versionName
    }

    override fun getVersionCode(): Int {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 12098)
        if (result.isSupported) {
            return result.result as Int
        }
        return config.versionCode
    }
}
