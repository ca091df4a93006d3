/*
 * Exposes app-wide settings and environment values through a singleton that implements IAppContext
 * by forwarding each member to an implementation fetched from SafeServiceManager. The
 * implementation is looked up once, when the object is first initialized, and kept in a private
 * field. Reads and writes go straight to that instance, so any state changed through the setters
 * lives there and not in this object.
 */
package com.dallaren.android.appcontext

import android.app.Application
import android.content.Context

import com.bytedance.news.common.service.manager.a.SafeServiceManager

/**
 * As a Kotlin object, its initializer runs on first access and the JVM runs it only once, so the
 * service lookup below happens only once per class loader.
 */
object PrekAppInfo : IAppContext {
    /**
     * The non-null assertion throws NullPointerException if getService returns null; because this
     * runs inside the object initializer, the first access then fails with
     * ExceptionInInitializerError rather than leaving a null delegate.
     */
    private val delegate: IAppContext = SafeServiceManager.getService(IAppContext::class)!!

    /**
     * Properties here have only a custom getter and no backing field, so every read asks the
     * delegate again instead of returning a value captured earlier.
     */
    override val APP_NAME_STANDARD: String
        get() = delegate.APP_NAME_STANDARD

    override val FEEDBACK_APPKEY: String
        get() = delegate.FEEDBACK_APPKEY

    override val FEEDBACK_ROUTE_URL: String get() = delegate.FEEDBACK_ROUTE_URL

    override val KEY_CARRIER_REGION: String
        get() = delegate.KEY_CARRIER_REGION

    override val KEY_REGION: String
        get() = delegate.KEY_REGION

    override val QQ_APP_ID: String
        get() = delegate.QQ_APP_ID

    override val WECHAT_APP_ID: String
        get() = delegate.WECHAT_APP_ID

    override fun isAdminMode(): Boolean {
        return delegate.isAdminMode()
    }

    override fun isDebug(): Boolean {
        return delegate.isDebug()
    }

    override fun isLocalTestChannel(): Boolean {
        return delegate.isLocalTestChannel()
    }

    override fun isUseBoe(): Boolean {
        return delegate.isUseBoe()
    }

    override fun isUsePPE(): Boolean {
        return delegate.isUsePPE()
    }

    override fun isX86(): Boolean {
        return delegate.isX86()
    }

    override fun logToET(): Boolean {
        return delegate.logToET()
    }

    override fun setApp(app: Application, baseContext: Context) {
        return delegate.setApp(app, baseContext)
    }

    /**
     * Setters keep nothing locally; whether the matching property, such as carrierRegion, returns
     * the new value afterwards depends only on what the delegate does with it.
     */
    override fun setCarrierRegion(str: String) {
        delegate.setCarrierRegion(str)
    }

    override fun setCourseUpdateEnabled(value: Boolean) {
        delegate.setCourseUpdateEnabled(value)
    }

    override fun setGlideIndicatorEnabled(value: Boolean) {
        delegate.setGlideIndicatorEnabled(value)
    }

    override fun setHttpEnv(env: Int) {
        delegate.setHttpEnv(env)
    }

    override fun setLogToET(value: Boolean) {
        delegate.setLogToET(value)
    }

    override fun setPoeEnvValue(value: String) {
        delegate.setPoeEnvValue(value)
    }

    /**
     * The value is typed Any? and passed on unchanged, including null, so turning it into text is
     * up to the delegate.
     */
    override fun showToast(value: Any?) {
        delegate.showToast(value)
    }

    override fun getIsCourseUpdateEnabled(): Boolean {
        return delegate.getIsCourseUpdateEnabled()
    }

    override fun getIsGlideIndicatorEnabled(): Boolean {
        return delegate.getIsGlideIndicatorEnabled()
    }

    override val aid: Int
        get() = delegate.aid
    override val appName: String
        get() = delegate.appName
    override val application: Application
        get() = delegate.application
    override val carrierRegion: String
        get() = delegate.carrierRegion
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
    override val httpEnv: Int
        get() = delegate.httpEnv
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
    override val poeEnvValue: String
        get() = delegate.poeEnvValue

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
}
