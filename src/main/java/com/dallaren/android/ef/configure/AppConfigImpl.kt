/*
 * Serves the app's configuration through an IAppConfig singleton that forwards each call to the
 * AppContextImpl object. Every method first offers the call to Robust's PatchProxy with an empty
 * argument array, this object, the current changeQuickRedirect and a number that differs per
 * method. If the proxy reports the call as supported, its result is cast to the return type and
 * returned. Otherwise the delegate answers. The object keeps no values of its own, so version,
 * region or device id are whatever AppContextImpl returns at that moment.
 */
package com.dallaren.android.ef.configure

import android.app.Application
import android.content.Context
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.appcontext.IAppConfig

object AppConfigImpl : IAppConfig {

    /**
     * Redirect slot read by every method on each call, exposed as a plain static field. While the
     * proxy does not report support, each method returns the delegate's value.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * AppContextImpl is itself an object, so this holds a reference to its single instance and
     * does not copy its state.
     */
    private val delegate = AppContextImpl

    /**
     * Static accessor that returns the singleton itself, for callers that use the getInst()
     * convention.
     */
    @JvmStatic
    fun getInst(): AppConfigImpl = this

    override fun getAid(): Int {
        // Each method here follows the same pattern and casts the proxy result to the declared
        // type, so a patched result of another type fails with a ClassCastException at that cast.
        val patchProxyResult =
            PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 740)
        if (patchProxyResult.isSupported) {
            return (patchProxyResult.result as Int)
        }
        return delegate.getAid()
    }

    override fun getAppName(): String {
        val patchProxyResult =
            PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 741)
        if (patchProxyResult.isSupported) {
            return (patchProxyResult.result as String)
        }
        return delegate.getAppName()
    }

    /**
     * The delegate returns the Application stored by AppContextImpl.setApp, so calling this before
     * setApp throws a NullPointerException.
     */
    override fun getApplication(): Application {
        val patchProxyResult =
            PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 742)
        if (patchProxyResult.isSupported) {
            return (patchProxyResult.result as Application)
        }
        return delegate.getApplication()
    }

    /**
     * Unpatched, this is never null because the delegate turns an empty or missing build channel
     * into "update".
     */
    override fun getChannel(): String? {
        val patchProxyResult =
            PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 743)
        if (patchProxyResult.isSupported) {
            return (patchProxyResult.result as String)
        }
        return delegate.getChannel()
    }

    /**
     * Returns the base context passed to setApp, which is not necessarily the Application, and has
     * the same setApp ordering requirement.
     */
    override fun getContext(): Context {
        val patchProxyResult =
            PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 744)
        if (patchProxyResult.isSupported) {
            return (patchProxyResult.result as Context)
        }
        return delegate.getContext()
    }

    override fun getFeedBackAppKey(): String {
        val patchProxyResult =
            PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 745)
        if (patchProxyResult.isSupported) {
            return (patchProxyResult.result as String)
        }
        return delegate.getFeedBackAppKey()
    }

    override fun getLanguage(): String {
        val patchProxyResult =
            PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 746)
        if (patchProxyResult.isSupported) {
            return (patchProxyResult.result as String)
        }
        return delegate.getLanguage()
    }

    /**
     * Also needs setApp to have run, because the delegate reads the package name from the stored
     * Application.
     */
    override fun getPackageName(): String {
        val patchProxyResult =
            PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 747)
        if (patchProxyResult.isSupported) {
            return (patchProxyResult.result as String)
        }
        return delegate.getPackageName()
    }

    override fun getPid(): Int {
        val patchProxyResult =
            PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 748)
        if (patchProxyResult.isSupported) {
            return (patchProxyResult.result as Int)
        }
        return delegate.getPid()
    }

    override fun getRegion(): String {
        val patchProxyResult =
            PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 749)
        if (patchProxyResult.isSupported) {
            return (patchProxyResult.result as String)
        }
        return delegate.getRegion()
    }

    /**
     * Comes from TeaAgent through the delegate and is declared nullable.
     */
    override fun getServerDeviceId(): String? {
        val patchProxyResult =
            PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 750)
        if (patchProxyResult.isSupported) {
            return (patchProxyResult.result as String)
        }
        return delegate.getServerDeviceId()
    }

    override fun getUpdateVersionCode(): Int {
        val patchProxyResult =
            PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 751)
        if (patchProxyResult.isSupported) {
            return (patchProxyResult.result as Int)
        }
        return delegate.getUpdateVersionCode()
    }

    override fun getVersionCode(): Int {
        val patchProxyResult =
            PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 752)
        if (patchProxyResult.isSupported) {
            return (patchProxyResult.result as Int)
        }
        return delegate.getVersionCode()
    }

    override fun getVersionName(): String {
        val patchProxyResult =
            PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 753)
        if (patchProxyResult.isSupported) {
            return (patchProxyResult.result as String)
        }
        return delegate.getVersionName()
    }

    /**
     * The delegate returns a fixed false, which also keeps the admin-only branches in
     * AppContextImpl switched off.
     */
    override fun isAdminMode(): Boolean {
        val patchProxyResult =
            PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 754)
        if (patchProxyResult.isSupported) {
            return (patchProxyResult.result as Boolean)
        }
        return delegate.isAdminMode()
    }

    override fun isDebug(): Boolean {
        val patchProxyResult =
            PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 755)
        if (patchProxyResult.isSupported) {
            return (patchProxyResult.result as Boolean)
        }
        return delegate.isDebug()
    }

    /**
     * True only when the delegate's HTTP environment equals 1.
     */
    override fun isUseBoe(): Boolean {
        val patchProxyResult =
            PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 756)
        if (patchProxyResult.isSupported) {
            return (patchProxyResult.result as Boolean)
        }
        return delegate.isUseBoe()
    }
}
