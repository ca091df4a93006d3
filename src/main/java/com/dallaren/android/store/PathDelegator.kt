/*
 * Singleton IPath that forwards every getter to the IPath implementation that SafeServiceManager
 * returns when the object is first initialized. Before forwarding, each getter asks PatchProxy
 * whether a replacement is active, passing its own constant. If the returned result reports
 * isSupported, that result is cast to String and returned instead, and the delegate is not called.
 */
package com.dallaren.android.store

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object PathDelegator : IPath {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * The !! makes the object's initialization throw if the service lookup returns null, so the
     * first call to any getter fails instead of returning a value.
     */
    private val delegate = com.bytedance.news.common.service.manager.a.SafeServiceManager.getService(IPath::class)!!

    override fun getCrash(): String {
        val patch = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 7411);
        if (patch.isSupported) {
            return patch.result as String
        }
        return delegate.getCrash()
    }

    override fun getCustomSecretPath(): String {
        val patch = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 7412);
        if (patch.isSupported) {
            return patch.result as String
        }
        return delegate.getCustomSecretPath()
    }

    override fun getLog(): String {
        val patch = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 7413);
        if (patch.isSupported) {
            return patch.result as String
        }
        return delegate.getLog()
    }

    override fun getMedia(): String {
        val patch = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 7414);
        if (patch.isSupported) {
            return patch.result as String
        }
        return delegate.getMedia()
    }

    override fun getRecord(): String {
        val patch = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 7415);
        if (patch.isSupported) {
            return patch.result as String
        }
        return delegate.getRecord()
    }
}
