/*
 * Gives the whole app one fixed entry point for app identity, version, channel, region, language
 * and mode flags, so callers never hold the concrete IAppConfig implementation; each getter passes
 * the call straight through with no caching or conversion.
 */
package com.dallaren.android.appcontext

import android.app.Application
import android.content.Context
import com.bytedance.news.common.service.manager.a.SafeServiceManager

/**
 * Every call forwards to the IAppConfig implementation that SafeServiceManager.getService returns, looked up once when the
 * object first initializes.
 */
object AppConfigDelegate : IAppConfig {
    /**
     * If SafeServiceManager.getService returns null, this throws during object initialization, so the first use of
     * AppConfigDelegate fails and the object is never usable afterwards.
     */
    private val delegate: IAppConfig = SafeServiceManager.getService(IAppConfig::class)!!

    override fun getAid(): Int {
        return delegate.getAid()
    }

    override fun getAppName(): String {
        return delegate.getAppName()
    }

    /**
     * Application and Context are fetched separately from the implementation, and nothing here
     * ties them together or checks that they match.
     */
    override fun getApplication(): Application {
        return delegate.getApplication()
    }

    override fun getBuildInfo(): String {
        return delegate.getBuildInfo()
    }

    override fun getChannel(): String {
        return delegate.getChannel()
    }

    override fun getChannelId(): Int {
        return delegate.getChannelId()
    }

    override fun getContext(): Context {
        return delegate.getContext()
    }

    override fun getFeedBackAppKey(): String {
        return delegate.getFeedBackAppKey()
    }

    override fun getLanguage(): String {
        return delegate.getLanguage()
    }

    override fun getPackageName(): String {
        return delegate.getPackageName()
    }

    override fun getPid(): Int {
        return delegate.getPid()
    }

    override fun getRegion(): String {
        return delegate.getRegion()
    }

    override fun getServerDeviceId(): String {
        return delegate.getServerDeviceId()
    }

    /**
     * getUpdateVersionCode and getVersionCode are separate calls on the implementation, and this
     * object never derives one from the other.
     */
    override fun getUpdateVersionCode(): Int {
        return delegate.getUpdateVersionCode()
    }

    override fun getVersionCode(): Int {
        return delegate.getVersionCode()
    }

    override fun getVersionName(): String {
        return delegate.getVersionName()
    }

    /**
     * isAdminMode, isDebug and isUseBoe are read on each call rather than stored, so a change in
     * the implementation shows up at once.
     */
    override fun isAdminMode(): Boolean {
        return delegate.isAdminMode()
    }

    override fun isDebug(): Boolean {
        return delegate.isDebug()
    }

    override fun isUseBoe(): Boolean {
        return delegate.isUseBoe()
    }
}
