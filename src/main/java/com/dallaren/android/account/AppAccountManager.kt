/*
 * Forwards every account operation to one IAccountManager implementation that is looked up from
 * SafeServiceManager when the object is first initialized. Each method first passes its arguments,
 * this, changeQuickRedirect and a number of its own to PatchProxy. If the result reports
 * isSupported, that result is returned, or for Unit methods the call simply ends, and the delegate
 * is not called. Otherwise the call goes unchanged to the delegate, so with no patch installed the
 * object behaves exactly like the looked-up service.
 */
package com.dallaren.android.account

import com.bytedance.news.common.service.manager.a.SafeServiceManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

object AppAccountManager : IAccountManager {
    // Robust hot-patch hook; when set, a patch may take over any method below.
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Resolved once, during object initialization. The !! throws if the lookup returns null, and
     * the cast throws if the service is not an IAccountManager, so a missing registration surfaces
     * on the first access to AppAccountManager rather than inside a later method call.
     */
    private val delegate: IAccountManager = SafeServiceManager.getService(IAccountManager::class)!! as IAccountManager
    override fun addLogoutListener(listener: LogoutListener) {
        // When a patch handles the call, the listener is never registered with the delegate; the
        // listener still travels in the arguments array, so the patch receives it.
        if (PatchProxy.proxy(
                arrayOf<Any?>(listener),
                this,
                changeQuickRedirect,
                false,
                60
            ).isSupported
        ) return
        delegate.addLogoutListener(listener)
    }

    override fun addRefreshListener(listener: RefreshListener) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(listener),
                this,
                changeQuickRedirect,
                false,
                61
            ).isSupported
        ) return
        delegate.addRefreshListener(listener)
    }

    override fun getMobileMaskNo(): String {
        val proxy: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            62
        )
        // The cast neither converts nor falls back: a supported result that is null or not a
        // String throws here instead of reaching the delegate.
        return if (proxy.isSupported) proxy.result as String else delegate.getMobileMaskNo()
    }

    override fun getSessionKey(): String {
        val proxy: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            63
        )
        return if (proxy.isSupported) proxy.result as String else delegate.getSessionKey()
    }

    override fun getUserId(): Long {
        val proxy: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            64
        )
        // Long is non-null here, so a patch must return a boxed Long; an Integer result throws
        // ClassCastException rather than being widened.
        return if (proxy.isSupported) proxy.result as Long else delegate.getUserId()
    }

    override fun hasPassword(): Boolean {
        val proxy: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            65
        )
        return if (proxy.isSupported) proxy.result as Boolean else delegate.hasPassword()
    }

    override fun isLogin(): Boolean {
        val proxy: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            66
        )
        return if (proxy.isSupported) proxy.result as Boolean else delegate.isLogin()
    }

    override fun isNewUser(): Boolean {
        val proxy: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            67
        )
        return if (proxy.isSupported) proxy.result as Boolean else delegate.isNewUser()
    }

    override fun logout() {
        if (PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                changeQuickRedirect,
                false,
                68
            ).isSupported
        ) return
        delegate.logout()
    }

    override fun removeLogoutListener(listener: LogoutListener) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(listener),
                this,
                changeQuickRedirect,
                false,
                69
            ).isSupported
        ) return
        delegate.removeLogoutListener(listener)
    }

    override fun removeRefreshListener(listener: RefreshListener) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(listener),
                this,
                changeQuickRedirect,
                false,
                70
            ).isSupported
        ) return
        delegate.removeRefreshListener(listener)
    }

    override fun startPollingAndMonitor() {
        if (PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                changeQuickRedirect,
                false,
                71
            ).isSupported
        ) return
        delegate.startPollingAndMonitor()
    }


}
