/*
 * Exposes app-wide identity, build, locale, environment and feature-flag values through one
 * singleton, so callers need not look up the implementation themselves. Reads, writes and calls
 * pass straight to an IAppContext implementation taken from the service manager when the object is
 * first touched. No value is cached here, so any state, including what the setters change, lives
 * in the delegate, and each read sees its current value.
 */
package com.dallaren.android.appcontext

import android.app.Application
import android.content.Context

import com.bytedance.news.common.service.manager.a.SafeServiceManager

object PrekConfigure : IAppContext {
    // Every member forwards to the IAppContext implementation registered with the service manager.
    private val delegate = SafeServiceManager.getService(IAppContext::class)!! as IAppContext

    override val APP_NAME_STANDARD: String
        get() = delegate.APP_NAME_STANDARD
    override val FEEDBACK_APPKEY: String
        get() = delegate.FEEDBACK_APPKEY
    override val FEEDBACK_ROUTE_URL: String
        get() = delegate.FEEDBACK_ROUTE_URL
    override val KEY_CARRIER_REGION: String
        get() = delegate.KEY_CARRIER_REGION
    override val KEY_REGION: String
        get() = delegate.KEY_REGION
    override val QQ_APP_ID: String
        get() = delegate.QQ_APP_ID
    override val WECHAT_APP_ID: String
        get() = delegate.WECHAT_APP_ID
    override val aid: Int
        get() = delegate.aid
    override val appName: String
        get() = delegate.appName
    override val application: Application
        get() = delegate.application
    override val channel: String
        get() = delegate.channel
    override val channelId: Int
        get() = delegate.channelId
    override val context: Context
        get() = delegate.context
    override val countryIso: String
        get() = delegate.countryIso
    override val cpuArchitecture: String
        get() = delegate.cpuArchitecture
    override val displayLanguage: String
        get() = delegate.displayLanguage
    override val feedBackAppKey: String
        get() = delegate.feedBackAppKey
    /**
     * The setter writes through to the delegate, so a later read returns whatever the delegate
     * stores rather than a local copy.
     */
    override var httpEnv: Int
        get() = delegate.httpEnv
        set(env) {
            delegate.httpEnv = env
        }
    override val isAdminMode: Boolean
        get() = delegate.isAdminMode
    override val isDebug: Boolean
        get() = delegate.isDebug
    override val isLocalTestChannel: Boolean
        get() = delegate.isLocalTestChannel
    override val isUseBoe: Boolean
        get() = delegate.isUseBoe
    override val isUsePPE: Boolean
        get() = delegate.isUsePPE
    override val isX86: Boolean
        get() = delegate.isX86
    override val language: String
        get() = delegate.language
    override val OSVersion: String
        get() = delegate.OSVersion
    override val OSVersionApi: Int
        get() = delegate.OSVersionApi
    override val packageName: String
        get() = delegate.packageName
    override val pid: Int
        get() = delegate.pid
    /**
     * Same write-through pattern as httpEnv: the value is held only by the delegate.
     */
    override var poeEnvValue: String
        get() = delegate.poeEnvValue
        set(value) {
            delegate.poeEnvValue = value
        }
    override val region: String
        get() = delegate.region
    override val releaseBuildDate: String
        get() = delegate.releaseBuildDate
    override val scheme: String
        get() = delegate.scheme
    override val serverDeviceId: String
        get() = delegate.serverDeviceId
    override val updateVersionCode: Int
        get() = delegate.updateVersionCode
    override val versionCode: Int
        get() = delegate.versionCode
    override val versionName: String
        get() = delegate.versionName

    /**
     * The get/set pairs for course update, glide indicator and logToET are plain functions rather
     * than properties, but each still reads or writes only the delegate's state.
     */
    override fun getIsCourseUpdateEnabled(): Boolean {
        return delegate.getIsCourseUpdateEnabled()
    }

    override fun getIsGlideIndicatorEnabled(): Boolean {
        return delegate.getIsGlideIndicatorEnabled()
    }

    override fun logToET(): Boolean {
        return delegate.logToET()
    }

    /**
     * Hands both the Application and the base Context to the delegate unchanged; this object keeps
     * neither.
     */
    override fun setApp(app: Application, baseContext: Context) {
        delegate.setApp(app, baseContext)
    }

    /**
     * Declared among the functions but behaves like the other mutable properties, forwarding both
     * get and set.
     */
    override var carrierRegion: String
        get() = delegate.carrierRegion
        set(str) {
            delegate.carrierRegion = str
        }

    override fun setCourseUpdateEnabled(value: Boolean) {
        delegate.setCourseUpdateEnabled(value)
    }

    override fun setGlideIndicatorEnabled(value: Boolean) {
        delegate.setGlideIndicatorEnabled(value)
    }

    override fun setLogToET(value: Boolean) {
        delegate.setLogToET(value)
    }

    /**
     * Accepts any value, null included, and passes it on as is, leaving how it is shown to the
     * delegate.
     */
    override fun showToast(value: Any?) {
        delegate.showToast(value)
    }
}
