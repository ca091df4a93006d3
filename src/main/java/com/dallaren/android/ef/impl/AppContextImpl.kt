/*
 * Holds app-level keys, switches and environment facts: the HTTP environment, the log-upload,
 * course-update and image-indicator toggles, the country, the ABI and the display language.
 * Persistent toggles live in a Store named "ef.sp.configure" that is created on first use. The
 * HTTP environment is kept in EnvSwitchStore, and the channel and admin-mode answers come from
 * AppConfigDelegate. Most getters and setters first let an installed Robust patch take the call
 * through changeQuickRedirect; scheme, cpuArchitecture and the key fields skip that step.
 */
package com.dallaren.android.ef.impl

import android.os.Build
import com.selrirex.android.network.api.CarrierRegionSharedPsDelegator
import com.selrirex.android.standard.ui.ExToastUtil
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.device.RomUtil
import com.dallaren.android.ef.appcontext.api.IAppContext
import com.dallaren.android.ef.configure.ChannelProvider
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.store.Store
import com.dallaren.android.store.StoreFactoryDelegator
import java.util.Locale

object AppContextImpl : IAppContext {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Used only by the debug log in isX86.
     */
    private const val TAG = "ExAppContext"

    /**
     * Java callers get the singleton through this static accessor.
     */
    @JvmStatic
    fun getInst() = AppContextImpl
    /**
     * 反馈需要使用的AppKey
     */
    override var FEEDBACK_APPKEY = "YOUR_FEEDBACK_APPKEY"
        /**
         * Only this object can reassign the key; other code can only read it, for example
         * AppConfigImpl.getFeedBackAppKey.
         */
        private set
    /**
     * QQ和微信的appid
     */
    override var QQ_APP_ID = "YOUR_QQ_APP_ID"
        private set
    /**
     * Readable from outside but reassignable only here, like QQ_APP_ID.
     */
    override var WECHAT_APP_ID = "YOUR_WECHAT_APP_ID"
        private set

    /**
     * Renaming any of these key strings leaves values saved under the old name unread.
     */
    private const val KEY_LOG_TO_ET = "send_log_to_et"
    private const val KEY_POE_ENV_VALUE = "poe_env_value"
    /**
     * The store is built on the first access to any store-backed member and reused after that. The
     * lazy block runs once, so if a patch supplies the Store during that first access, that Store
     * is kept for the whole process.
     */
    private val store: Store by lazy {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 4948)
        if (result.isSupported) {
            return@lazy result.result as Store
        }
        StoreFactoryDelegator.getStoreWithDefaults("ef.sp.configure")
    }

    /**
     * Both toggles read as true when nothing has been stored under these keys.
     */
    private const val KEY_ENABLE_COURSE_UPDATE = "app_configure_course_update"
    private const val KEY_ENABLE_GLIDE_INDICATOR = "app_configure_glide_indicator"

    /**
     * This is a constant and is not offered to patches.
     */
    override val scheme: String get() {
        return "snssdk"
    }

    override val releaseBuildDate: String get() {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 4931)
        if (result.isSupported) {
            return result.result as String
        }
        // The release build string comes directly from ChannelProvider.
        return ChannelProvider.getReleaseBuild()
    }
    override val countryIso: String get() {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 4932)
        if (result.isSupported) {
            return result.result as String
        }
        // The carrier-region override wins only in admin mode and only when it is not blank, and
        // whitespace-only text counts as blank. Otherwise RomUtil's value is used, with null
        // turned into "". For example, admin mode with "  " stored falls through to RomUtil.
        return if (AppConfigDelegate.isAdminMode() && !CarrierRegionSharedPsDelegator.getCarrierRegion().isBlank()) {
            CarrierRegionSharedPsDelegator.getCarrierRegion()
        } else RomUtil.carrierRegion ?: ""
    }
    //是否是x86
    override val isX86: Boolean get() {
        // Only the first entry of Build.SUPPORTED_ABIS, the device's preferred ABI, is checked,
        // ignoring case. "x86_64" or "X86" gives true, while "arm64-v8a" gives false even if x86
        // appears later in the list. Every call writes a debug log line.
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 4933)
        if (result.isSupported) {
            return result.result as Boolean
        }
        var abi = Build.SUPPORTED_ABIS[0]
        LogDelegator.d(TAG, "abi=$abi")
        return abi.equals("x86", ignoreCase = true) || abi.equals("x86_64", ignoreCase = true)
    }
    //返回cpu架构
    override val cpuArchitecture get() = "armeabi-v7a"

    //返回是否开启日志上传
    override fun logToET(): Boolean {
        // The result is false when the key is absent, so log upload stays off until it is set.
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 4934)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return store.getBoolean(KEY_LOG_TO_ET, false)
    }
    //设置是否开启日志上传
    override fun setLogToET(value: Boolean) {
        // The Boolean reaches the patch as a byte 1 or 0, not as a Boolean object; the other
        // boolean setters follow the same pattern.
        if (PatchProxy.proxy(arrayOf<Any>((if (value) 1 else 0).toByte()), this, changeQuickRedirect, false, 4935).isSupported) {
            return
        }
        store.setBoolean(KEY_LOG_TO_ET, value)
    }
    //返回HTTP环境
    override var httpEnv: Int get() {
        // The value is read from EnvSwitchStore on every call, not from store, so isUsePPE and
        // AppConfigImpl.isUseBoe follow whatever EnvSwitchStore holds.
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 4936)
        if (result.isSupported) {
            return result.result as Int
        }
        return EnvSwitchStore.getHttpEnv()
    }
    //设置HTTP环境
    set(env) {
        if (PatchProxy.proxy(arrayOf<Any>(env), this, changeQuickRedirect, false, 4937).isSupported) {
            return
        }
        EnvSwitchStore.setHttpEnv(env)
    }
    //设置poe的env环境
    override var poeEnvValue: String set(value) {
        // Saved under KEY_POE_ENV_VALUE with putString, while the boolean toggles use setBoolean.
        if (PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 4938).isSupported) {
            return
        }
        store.putString(KEY_POE_ENV_VALUE, value)
    }
    //获取poe的env环境
    get() {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 4939)
        if (result.isSupported) {
            return result.result as String
        }
        // Returns "" when no value has been saved.
        return store.getString(KEY_POE_ENV_VALUE, "")
    }

    override fun getIsCourseUpdateEnabled(): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 4940)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Course update is on unless it has been explicitly stored as false.
        return store.getBoolean(KEY_ENABLE_COURSE_UPDATE, true)
    }

    override fun setCourseUpdateEnabled(value: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any>((if (value) 1 else 0).toByte()), this, changeQuickRedirect, false, 4941).isSupported) {
            return
        }
        store.setBoolean(KEY_ENABLE_COURSE_UPDATE, value)
    }

    override fun getIsGlideIndicatorEnabled(): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 4942)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Outside admin mode this is always false, whatever is stored. In admin mode it defaults
        // to true: nothing stored gives true, and a stored false gives false.
        return AppConfigDelegate.isAdminMode() && store.getBoolean(KEY_ENABLE_GLIDE_INDICATOR, true)
    }

    override fun setGlideIndicatorEnabled(value: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any>((if (value) 1 else 0).toByte()), this, changeQuickRedirect, false, 4943).isSupported) {
            return
        }
        // The value is saved even outside admin mode, but the getter only honours it in admin
        // mode.
        store.setBoolean(KEY_ENABLE_GLIDE_INDICATOR, value)
    }

    override fun showToast(value: Any?) {
        if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 4944).isSupported) {
            return
        }
        // Only String and Int values are shown, each through its own ExToastUtil overload; null
        // and any other type, such as Long, are dropped without a toast.
        if (value != null) {
            if (value is String) {
                ExToastUtil.showToast(value)
            } else if (value is Int) {
                ExToastUtil.showToast(value)
            }
        }
    }

    override val isLocalTestChannel: Boolean get() {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 4945)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // The comparison with "local_test" is exact and case-sensitive.
        return "local_test" == AppConfigDelegate.getChannel()
    }
    //是否使用ppe环境
    override val isUsePPE: Boolean get() {
        // httpEnv is read through its getter, so a patch on httpEnv also changes this result.
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 4946)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // 2 = PPE environment
        return httpEnv == 2
    }
    //获取当前的语言
    override val displayLanguage: String get() {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 4947)
        if (result.isSupported) {
            return result.result as String
        }
        // The language name is rendered in the default locale, for example "English" for an
        // English locale.
        return Locale.getDefault().displayLanguage
    }
}
