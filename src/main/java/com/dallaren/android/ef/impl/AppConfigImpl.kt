/*
 * Supplies the app's fixed identity values (app id, name, version, channel id) and a few runtime
 * values read from the platform, ChannelProvider, TeaAgent and AppContextImpl. setApp must run
 * before getContext, getApplication or getPackageName, because those read lateinit fields and
 * throw UninitializedPropertyAccessException until the fields are set. Most getters first offer
 * the call to Robust's PatchProxy through the shared changeQuickRedirect field, and only run their
 * own body when no installed patch takes the call.
 */
package com.dallaren.android.ef.impl

import android.app.Application
import android.content.Context
import android.os.Process
import android.text.TextUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.appcontext.IAppConfig
import com.dallaren.android.ef.configure.ChannelProvider
import com.ss.android.common.applog.TeaAgent
import java.util.Locale

/**
 * As a Kotlin object there is one instance per process, so the Application and Context stored by
 * setApp are seen by every caller.
 */
object AppConfigImpl : IAppConfig {
    /**
     * JvmField makes this a plain static field that PatchProxy reads; while it is null, each
     * proxied method runs its own body.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    private lateinit var application: Application
    private lateinit var baseContext: Context

    fun setApp(app: Application, baseContext: Context) {
        // When a patch takes this call, neither field is assigned, so the lateinit getters below
        // may throw unless they are patched too.
        if (PatchProxy.proxy(arrayOf<Any>(app, baseContext), this, changeQuickRedirect, false, 4919).isSupported) {
            return
        }
        application = app
        this.baseContext = baseContext
    }
    override fun getAid(): Int {
        return 3274
    }

    override fun getAppName(): String {
        return "ef_chinese"
    }

    override fun getChannel(): String {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 4921)
        if (result.isSupported) {
            return result.result as String
        }
        val channel = ChannelProvider.getChannel()
        // TextUtils.isEmpty treats null and "" alike, so both become "update", while a value such
        // as "local_test" is returned unchanged.
        return if (TextUtils.isEmpty(channel)) "update" else channel
    }

    override fun getBuildInfo(): String {
        return ""
    }

    override fun getChannelId(): Int {
        return 5703
    }

    override fun getUpdateVersionCode(): Int {
        return 10805
    }

    override fun getVersionName(): String {
        return "1.8.5"
    }

    override fun getVersionCode(): Int {
        return 10805
    }

    override fun isDebug(): Boolean {
        return false
    }

    override fun isUseBoe(): Boolean {
        // AppContextImpl.httpEnv is read through its getter, so a patch installed on that getter
        // also changes this answer.
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 4922)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // 1 = BOE environment
        return AppContextImpl.httpEnv == 1
    }

    override fun getPid(): Int {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 4920)
        if (result.isSupported) {
            return result.result as Int
        }
        // This is the id of the calling process, so it differs between processes of the same app.
        return Process.myPid()
    }

    override fun isAdminMode(): Boolean {
        return false
    }

    override fun getRegion(): String {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 4923)
        if (result.isSupported) {
            return result.result as String
        }
        // The default locale is read on every call, so the result follows a locale change; it is
        // "" for a locale that has no country, such as plain "zh".
        return Locale.getDefault().country
    }

    override fun getServerDeviceId(): String {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 4924)
        if (result.isSupported) {
            return result.result as String
        }
        return TeaAgent.getServerDeviceId()
    }

    override fun getFeedBackAppKey(): String {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 4925)
        if (result.isSupported) {
            return result.result as String
        }
        // The key is read from AppContextImpl, so both objects report the same value.
        return AppContextImpl.FEEDBACK_APPKEY
    }

    override fun getContext(): Context {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 4926)
        if (result.isSupported) {
            return result.result as Context
        }
        // Requires setApp to have run first, or the lateinit read throws.
        return baseContext
    }

    override fun getApplication(): Application {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 4927)
        if (result.isSupported) {
            return result.result as Application
        }
        // Requires setApp to have run first, or the lateinit read throws.
        return application
    }

    override fun getLanguage(): String {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 4928)
        if (result.isSupported) {
            return result.result as String
        }
        return Locale.getDefault().language
    }

    override fun getPackageName(): String {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 4929)
        if (result.isSupported) {
            return result.result as String
        }
        // Reads the package name from the stored Application, so this also throws if setApp has
        // not run.
        return application.packageName
    }

    /**
     * Lets Java callers reach the singleton through a static getInst() call; it returns the same
     * object every time.
     */
    @JvmStatic
    fun getInst() = AppConfigImpl
}
