/*
 * Implements IAppContext as a single Kotlin object that forwards each property and function to an
 * implementation looked up from SafeServiceManager. Every getter, setter and function first calls
 * PatchProxy.proxy with its arguments and its own number. When the returned result reports
 * isSupported, that result is returned, or for a setter the call simply ends, and the delegate is
 * not touched. Otherwise the call falls through to the delegate. The object keeps no configuration
 * of its own beyond the delegate reference and changeQuickRedirect.
 */
package com.dallaren.android.ef.appcontext.api

import com.bytedance.news.common.service.manager.a.SafeServiceManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object AppContext : IAppContext {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Resolved once, when the object is first initialized. The !! makes that initialization throw
     * a NullPointerException if SafeServiceManager returns null, so an IAppContext implementation
     * must be registered before any member of AppContext is touched.
     */
    private val delegate = SafeServiceManager.getService(IAppContext::class)!!

    override val FEEDBACK_APPKEY: String
        get() {
            // Every getter below repeats this pattern. It passes an empty argument array and false
            // as the static flag, because these are instance members of the object. A supported
            // result is cast to the declared type, so a result of another type would throw
            // ClassCastException.
            val result = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 464)
            if (result.isSupported) {
                return result.result as String
            }
            return delegate.FEEDBACK_APPKEY
        }

    override val QQ_APP_ID: String
        get() {
            val result = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 465)
            if (result.isSupported) {
                return result.result as String
            }
            return delegate.QQ_APP_ID
        }

    override val WECHAT_APP_ID: String
        get() {
            val result = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 466)
            if (result.isSupported) {
                return result.result as String
            }
            return delegate.WECHAT_APP_ID
        }

    override val cpuArchitecture: String
        get() {
            val result = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 468)
            if (result.isSupported) {
                return result.result as String
            }
            return delegate.cpuArchitecture
        }

    override val countryIso: String
        get() {
            val result = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 467)
            if (result.isSupported) {
                return result.result as String
            }
            return delegate.countryIso
        }

    override val displayLanguage: String
        get() {
            val result = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 469)
            if (result.isSupported) {
                return result.result as String
            }
            return delegate.displayLanguage
        }

    override var httpEnv: Int
        get() {
            val result = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 470)
            if (result.isSupported) {
                return result.result as Int
            }
            return delegate.httpEnv
        }
        set(value) {
            // Setters put the new value in the argument array. A supported result means the write
            // was handled by the proxy, and the delegate keeps its old value.
            if (PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 482).isSupported) {
                return
            }
            delegate.httpEnv = value
        }

    /**
     * The read and the write of each flag go through separate proxy numbers, so either one can be
     * replaced without the other.
     */
    override fun getIsCourseUpdateEnabled(): Boolean {
        val result = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 471)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return delegate.getIsCourseUpdateEnabled()
    }

    override fun setCourseUpdateEnabled(value: Boolean) {
        // The Boolean is put into the argument array as a Byte, 1 or 0. setGlideIndicatorEnabled
        // and setLogToET do the same, so anything handling these setters receives a Byte and not a
        // Boolean.
        if (PatchProxy.proxy(arrayOf<Any>((if (value) 1 else 0).toByte()), this, changeQuickRedirect, false, 480).isSupported) {
            return
        }
        delegate.setCourseUpdateEnabled(value)
    }

    override val isLocalTestChannel: Boolean
        get() {
            val result = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 476)
            if (result.isSupported) {
                return result.result as Boolean
            }
            return delegate.isLocalTestChannel
        }


    override fun getIsGlideIndicatorEnabled(): Boolean {
        val result = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 472)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return delegate.getIsGlideIndicatorEnabled()
    }

    override fun setGlideIndicatorEnabled(value: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any>((if (value) 1 else 0).toByte()), this, changeQuickRedirect, false, 481).isSupported) {
            return
        }
        delegate.setGlideIndicatorEnabled(value)
    }

    override var poeEnvValue: String
        get() {
            val result = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 473)
            if (result.isSupported) {
                return result.result as String
            }
            return delegate.poeEnvValue
        }
        set(value) {
            if (PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 484).isSupported) {
                return
            }
            delegate.poeEnvValue = value
        }

    override val releaseBuildDate: String
        get() {
            val result = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 474)
            if (result.isSupported) {
                return result.result as String
            }
            return delegate.releaseBuildDate
        }
    override val scheme: String
        get() {
            val result = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 475)
            if (result.isSupported) {
                return result.result as String
            }
            return delegate.scheme
        }

    override val isUsePPE: Boolean
        get() {
            val result = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 477)
            if (result.isSupported) {
                return result.result as Boolean
            }
            return delegate.isUsePPE
        }

    override val isX86: Boolean
        get() {
            val result = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 478)
            if (result.isSupported) {
                return result.result as Boolean
            }
            return delegate.isX86
        }

    override fun logToET(): Boolean {
        val result = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 479)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return delegate.logToET()
    }

    override fun setLogToET(value: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any>((if (value) 1 else 0).toByte()), this, changeQuickRedirect, false, 483).isSupported) {
            return
        }
        delegate.setLogToET(value)
    }

    /**
     * The argument array is typed Any?, so a null value can be passed to the proxy and then on to
     * the delegate unchanged.
     */
    override fun showToast(value: Any?) {
        if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 485).isSupported) {
            return
        }
        delegate.showToast(value)
    }
}
