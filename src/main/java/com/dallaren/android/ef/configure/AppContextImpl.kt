/*
 * Holds the app's runtime context and settings as one IAppContext object. Some values are fixed
 * constants, some come from the platform (Locale, Build, Process, TelephonyManager), and the
 * mutable flags live in a key-value store named "ef.sp.configure" that is created on first use.
 * setApp must run before getApplication, getContext or getPackageName, because those dereference
 * the stored references with !!. Many methods first pass their arguments to Robust's PatchProxy
 * and return or stop early when it reports support. Setters pack a Boolean as a byte 1 or 0 and an
 * Int as a boxed Integer. The HTTP environment lives in HttpEnvHolder, and isUseBoe and isUsePPE
 * read it through getHttpEnv.
 */
package com.dallaren.android.ef.configure

import android.app.Application
import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.appcontext.IAppContext
import com.dallaren.android.ef.config.R
import com.dallaren.android.ef.store.HttpEnvHolder
import com.dallaren.android.ef.store.StoreHelper
import com.dallaren.android.ef.ui.ToastUtils
import com.dallaren.android.log.ExLog
import com.dallaren.android.store.KeyValueStore
import com.dallaren.android.store.StoreFactoryDelegator
import com.dallaren.android.util.BuildInfo
import com.dallaren.android.util.ResourceUtils
import com.ss.android.common.applog.TeaAgent
import java.util.Locale

object AppContextImpl : IAppContext {
    /**
     * Tag used for the ExLog messages written by getCountryIso and isX86.
     */
    private const val TAG = "ExAppContext"
    /**
     * Keys under which flags persist in the store; renaming one leaves values saved under the old
     * key unread.
     */
    private const val KEY_LOG_TO_ET = "send_log_to_et"
    private const val KEY_POE_ENV_VALUE = "poe_env_value"
    private const val KEY_ENABLE_COURSE_UPDATE = "app_configure_course_update"
    private const val KEY_ENABLE_GLIDE_INDICATOR = "app_configure_glide_indicator"

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Nothing in this object reassigns these; each is returned as-is by its matching getter.
     */
    private var APP_NAME_STANDARD = "ef_chinese"
    private var FEEDBACK_APPKEY = "YOUR_FEEDBACK_APP_KEY"
    private var FEEDBACK_ROUTE_URL = "//mine/feedback"
    private var QQ_APP_ID = "YOUR_QQ_APP_ID"
    private var WECHAT_APP_ID = "YOUR_WECHAT_APP_ID"
    private var KEY_REGION = "region"
    /**
     * Used by both getCarrierRegion and setCarrierRegion through getKEY_CARRIER_REGION, so the two
     * always address the same entry.
     */
    private var KEY_CARRIER_REGION = "carrier_region"
    /**
     * Both stay null until setApp runs, and readers that use !! throw a NullPointerException
     * before then.
     */
    private var app: Application? = null
    private var baseContext: Context? = null

    /**
     * The store is built on the first getStore call rather than when the object initialises.
     * Kotlin's default lazy is synchronized, so concurrent first calls create it only once.
     */
    private val lazyStore: Lazy<KeyValueStore> = lazy<KeyValueStore> {
        StoreHelper.createStore(StoreFactoryDelegator, "ef.sp.configure")
    }

    @JvmStatic
    fun getInst(): AppContextImpl = this

    override fun getAid(): Int {
        return 3274
    }

    override fun getApplication(): Application {
        val patchProxyResult =
            PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 771)
        if (patchProxyResult.isSupported) {
            return (patchProxyResult.result as Application)
        }
        // Throws a NullPointerException if setApp has not stored an Application yet.
        return app!!
    }

    override fun getCarrierRegion(): String? {
        val patchProxyResult =
            PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 787)
        if (patchProxyResult.isSupported) {
            return (patchProxyResult.result as String)
        }
        // Returns whatever setCarrierRegion last saved; no default value is passed here.
        return getStore().getString(getKEY_CARRIER_REGION())
    }

    private fun getStore(): KeyValueStore {
        val redirect = changeQuickRedirect
        val redirectTarget = false
        var proxy = PatchProxy.proxy(arrayOfNulls(0), this, redirect, redirectTarget, 757)
        // A patched result replaces the store for this caller; otherwise the lazily built store is
        // returned, and it is created on the first call.
        return if (proxy.isSupported) proxy.result as KeyValueStore else this.lazyStore.value
    }

    override fun getAPP_NAME_STANDARD(): String = APP_NAME_STANDARD

    override fun getAppName(): String {
        val result = PatchProxy.proxy(
            arrayOfNulls(0),
            this,
            changeQuickRedirect,
            false,
            760
        )
        if (result.isSupported) {
            return (result.result as String)
        }
        // Read from string resources, so the name follows the current resource configuration.
        return ResourceUtils.resources.getString(R.string.product_app_name)
    }

    override fun isLocalTestChannel(): Boolean {
        val redirect = changeQuickRedirect
        val redirectTarget = false
        val proxy = PatchProxy.proxy(arrayOfNulls(0), this, redirect, redirectTarget, 761)
        // The constant on the left keeps the comparison null-safe. A channel of "local_test" gives
        // true, while the fallback "update" gives false.
        return if (proxy.isSupported) proxy.result as Boolean else "local_test" == getChannel()
    }

    override fun getChannel(): String? {
        val patchProxyResult =
            PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 762)
        if (patchProxyResult.isSupported) {
            return (patchProxyResult.result as String)
        }
        val channel = BuildInfo.info.channel
        // TextUtils.isEmpty treats null and "" alike, so both become "update".
        return if (TextUtils.isEmpty(channel)) "update" else channel
    }

    override fun getChannelId(): Int {
        return 5703
    }

    override fun getCountryIso(): String? {
        val patchProxyResult =
            PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 774)
        if (patchProxyResult.isSupported) {
            return (patchProxyResult.result as String)
        }
        // In admin mode, a non-blank stored carrier region takes priority over the SIM, and the
        // store is read twice here. Because isAdminMode returns false in this object, the SIM path
        // runs unless patched.
        if (isAdminMode() && !getCarrierRegion().isNullOrBlank()) {
            return getCarrierRegion()
        }
        var iso: String = try {
            // Any failure, including a null service or one that fails the cast, lands in the
            // catch, where it is logged and yields an empty string.
            val telephonyManager = getContext().getSystemService("phone") as TelephonyManager
            telephonyManager.simCountryIso
        } catch (th: Throwable) {
            ExLog.e(TAG, "getSimCountryIso failed. reason: " + th.message)
            ""
        }
        // Upper-cased using the root locale, so "cn" becomes "CN". An empty value is returned
        // unchanged.
        if (!TextUtils.isEmpty(iso)) {
            iso = iso.toUpperCase(Locale.ROOT)
        }
        return iso
    }

    override fun getDisplayLanguage(): String {
        val patchProxyResult =
            PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 772)
        if (patchProxyResult.isSupported) {
            return (patchProxyResult.result as String)
        }
        // The language name rendered in the default locale, for example "English" for en_US,
        // whereas getLanguage returns the code.
        return Locale.getDefault().displayLanguage
    }

    override fun getFEEDBACK_APPKEY(): String = FEEDBACK_APPKEY

    override fun getFEEDBACK_ROUTE_URL(): String = FEEDBACK_ROUTE_URL

    override fun getFeedBackAppKey(): String {
        val patchProxyResult =
            PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 769)
        if (patchProxyResult.isSupported) {
            return (patchProxyResult.result as String)
        }
        // Returns the same field as getFEEDBACK_APPKEY, but only this method goes through the
        // patch check.
        return FEEDBACK_APPKEY
    }

    override fun getQQ_APP_ID(): String = QQ_APP_ID

    override fun getWECHAT_APP_ID(): String = WECHAT_APP_ID

    override fun getKEY_REGION(): String = KEY_REGION

    override fun getKEY_CARRIER_REGION(): String = KEY_CARRIER_REGION

    /**
     * Call during startup before any method that reads app or baseContext. A supported patch
     * returns before either field is stored, leaving both null.
     */
    override fun setApp(app: Application, baseContext: Context) {
        val redirect = changeQuickRedirect
        val redirectTarget = false
        val proxy = PatchProxy.proxy(arrayOf(app, baseContext), this, redirect, redirectTarget, 758)
        if (proxy.isSupported) {
            return
        }
        this.app = app
        this.baseContext = baseContext
    }

    override fun getLanguage(): String {
        val patchProxyResult =
            PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 773)
        if (patchProxyResult.isSupported) {
            return (patchProxyResult.result as String)
        }
        // The ISO language code of the default locale, for example "en", read fresh on each call
        // so it follows locale changes.
        return Locale.getDefault().language
    }

    override fun getOSVersion(): String {
        val patchProxyResult =
            PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 764)
        if (patchProxyResult.isSupported) {
            return (patchProxyResult.result as String)
        }
        // The user-visible release string, whereas getOSVersionApi returns the integer API level.
        return Build.VERSION.RELEASE
    }

    override fun getOSVersionApi(): Int {
        return Build.VERSION.SDK_INT
    }

    override fun getPackageName(): String {
        val patchProxyResult =
            PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 775)
        if (patchProxyResult.isSupported) {
            return (patchProxyResult.result as String)
        }
        // Needs setApp to have stored the Application first, otherwise this throws a
        // NullPointerException.
        return app!!.packageName
    }

    override fun getPid(): Int {
        val patchProxyResult =
            PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 759)
        if (patchProxyResult.isSupported) {
            return (patchProxyResult.result as Int)
        }
        return android.os.Process.myPid()
    }

    override fun getRegion(): String {
        val patchProxyResult =
            PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 767)
        if (patchProxyResult.isSupported) {
            return (patchProxyResult.result as String)
        }
        // The country of the default locale, which can differ from getCountryIso's SIM-based
        // value.
        return Locale.getDefault().country
    }

    override fun getReleaseBuildDate(): String {
        val patchProxyResult =
            PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 763)
        if (patchProxyResult.isSupported) {
            return (patchProxyResult.result as String)
        }
        return BuildInfo.info.buildDate
    }

    override fun getScheme(): String {
        return "snssdk"
    }

    override fun getServerDeviceId(): String? {
        val patchProxyResult =
            PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 768)
        if (patchProxyResult.isSupported) {
            return (patchProxyResult.result as String)
        }
        return TeaAgent.getServerDeviceId()
    }

    override fun getUpdateVersionCode(): Int {
        // Same constant as getVersionCode, with no patch check.
        return 10603
    }

    override fun getVersionCode(): Int {
        return 10603
    }

    override fun getVersionName(): String {
        return "1.6.3"
    }

    override fun getContext(): Context {
        val patchProxyResult =
            PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 770)
        if (patchProxyResult.isSupported) {
            return (patchProxyResult.result as Context)
        }
        // Returns the base context from setApp and throws a NullPointerException before setApp has
        // run.
        return baseContext!!
    }

    override fun getIsCourseUpdateEnabled(): Boolean {
        val patchProxyResult =
            PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 783)
        if (patchProxyResult.isSupported) {
            return (patchProxyResult.result as Boolean)
        }
        // Defaults to true when the key has never been written.
        return getStore().getBoolean(KEY_ENABLE_COURSE_UPDATE, true)
    }

    override fun getIsGlideIndicatorEnabled(): Boolean {
        val patchProxyResult =
            PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 785)
        if (patchProxyResult.isSupported) {
            return (patchProxyResult.result as Boolean)
        }
        // The && skips the store read when not in admin mode, so with isAdminMode false this
        // returns false whatever flag is stored.
        return isAdminMode() && getStore().getBoolean(KEY_ENABLE_GLIDE_INDICATOR, true)
    }

    override fun getHttpEnv(): Int {
        val patchProxyResult =
            PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 779)
        if (patchProxyResult.isSupported) {
            return (patchProxyResult.result as Int)
        }
        // Kept in HttpEnvHolder rather than in this object's store; setHttpEnv writes the same
        // holder.
        return HttpEnvHolder.httpEnv
    }

    override fun getPoeEnvValue(): String? {
        val patchProxyResult =
            PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 782)
        if (patchProxyResult.isSupported) {
            return (patchProxyResult.result as String)
        }
        // Empty string when setPoeEnvValue has never been called.
        return getStore().getString(KEY_POE_ENV_VALUE, "")
    }

    override fun isAdminMode(): Boolean {
        return false
    }

    override fun isDebug(): Boolean {
        return false
    }

    override fun isUseBoe(): Boolean {
        val patchProxyResult =
            PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 765)
        if (patchProxyResult.isSupported) {
            return (patchProxyResult.result as Boolean)
        }
        // An httpEnv of 1 gives true here and false from isUsePPE, a value of 2 gives the reverse,
        // and any other value, such as 0, makes both false.
        return getHttpEnv() == 1
    }

    override fun isUsePPE(): Boolean {
        val patchProxyResult =
            PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 766)
        if (patchProxyResult.isSupported) {
            return (patchProxyResult.result as Boolean)
        }
        return getHttpEnv() == 2
    }

    override fun isX86(): Boolean {
        val patchProxyResult =
            PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 776)
        if (patchProxyResult.isSupported) {
            return (patchProxyResult.result as Boolean)
        }
        // The first entry is the device's preferred ABI. "x86_64" returns true and "arm64-v8a"
        // returns false, and the ABI is logged on every call.
        val primaryAbi = Build.SUPPORTED_ABIS[0]
        ExLog.d(TAG, "abi=$primaryAbi")
        return primaryAbi.equals("x86", ignoreCase = true) || primaryAbi.equals("x86_64", ignoreCase = true)
    }

    override fun getCpuArchitecture(): String {
        // Fixed string that does not depend on the runtime ABI check in isX86.
        return "armeabi-v7a"
    }

    override fun logToET(): Boolean {
        val patchProxyResult =
            PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 777)
        if (patchProxyResult.isSupported) {
            return (patchProxyResult.result as Boolean)
        }
        // Defaults to false when the key has never been written.
        return getStore().getBoolean(KEY_LOG_TO_ET, false)
    }

    override fun setCarrierRegion(str: String) {
        val redirect = changeQuickRedirect
        val redirectTarget = false
        val proxy = PatchProxy.proxy(arrayOf(str), this, redirect, redirectTarget, 788)
        if (proxy.isSupported) {
            return
        }
        // Saves under the same key that getCarrierRegion reads; getCountryIso uses that value only
        // in admin mode.
        getStore().putString(getKEY_CARRIER_REGION(), str)
    }

    override fun setCourseUpdateEnabled(value: Boolean) {
        val redirect = changeQuickRedirect
        val redirectTarget = false
        // The Boolean reaches the proxy as byte 1 or 0, the same packing used by
        // setGlideIndicatorEnabled and setLogToET.
        val proxy = PatchProxy.proxy(arrayOf<Any>((if (value) 1 else 0).toByte()), this, redirect, redirectTarget, 784)
        if (proxy.isSupported) {
            return
        }
        getStore().putBoolean(KEY_ENABLE_COURSE_UPDATE, value)
    }

    override fun setGlideIndicatorEnabled(value: Boolean) {
        val redirect = changeQuickRedirect
        val redirectTarget = false
        val proxy = PatchProxy.proxy(arrayOf<Any>((if (value) 1 else 0).toByte()), this, redirect, redirectTarget, 786)
        if (proxy.isSupported) {
            return
        }
        getStore().putBoolean(KEY_ENABLE_GLIDE_INDICATOR, value)
    }

    override fun setHttpEnv(env: Int) {
        val redirect = changeQuickRedirect
        val redirectTarget = false
        val proxy = PatchProxy.proxy(arrayOf(Integer.valueOf(env)), this, redirect, redirectTarget, 780)
        if (proxy.isSupported) {
            return
        }
        // Writes HttpEnvHolder directly, so isUseBoe and isUsePPE see the new value on their next
        // call.
        HttpEnvHolder.setHttpEnv(env)
    }

    override fun setLogToET(value: Boolean) {
        val redirect = changeQuickRedirect
        val redirectTarget = false
        val proxy = PatchProxy.proxy(arrayOf<Any>((if (value) 1 else 0).toByte()), this, redirect, redirectTarget, 778)
        if (proxy.isSupported) {
            return
        }
        getStore().putBoolean(KEY_LOG_TO_ET, value)
    }

    override fun setPoeEnvValue(value: String) {
        val redirect = changeQuickRedirect
        val redirectTarget = false
        val proxy = PatchProxy.proxy(arrayOf(value), this, redirect, redirectTarget, 781)
        if (proxy.isSupported) {
            return
        }
        // getPoeEnvValue reads the value back from the same key.
        getStore().putString(KEY_POE_ENV_VALUE, value)
    }

    override fun showToast(value: Any?) {
        val patchProxyResult =
            PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 789)
        if (patchProxyResult.isSupported) {
            return
        }
        // A String is shown as text and an Int as a string resource id; null and any other type
        // show no toast.
        if (value != null) {
            when (value) {
                is String -> {
                    ToastUtils.showText(value)
                }
                is Int -> {
                    ToastUtils.showTextRes(value)
                }
            }
        }
    }
}
