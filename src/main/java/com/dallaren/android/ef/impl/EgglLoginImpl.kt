/*
 * Implements LoginApi as a singleton object. Login requests go through SmartRouter to the
 * "//login/router" page, and login status comes from AccountManagerDelegator. Each overridden
 * method that has a PatchProxy check first offers the call to changeQuickRedirect. When the proxy
 * reports the call as supported, the method returns early, or returns the proxy's result.
 */
package com.dallaren.android.ef.impl

import android.content.Context

import com.bytedance.router.SmartRouter
import com.selrirex.android.account.api.AccountManagerDelegator
import com.selrirex.android.login.api.LoginApi
import com.selrirex.android.login.api.LoginContext
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

object EgglLoginImpl : LoginApi {
    /**
     * Passed to every PatchProxy call in this object, so whatever it holds decides whether those
     * calls are taken over.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Gives Java callers a static way to reach the singleton.
     */
    @JvmStatic
    fun getInst() = this

    override fun launchLogin(context: Context, enterFrom: String?, loginSource: Int) {
        if(PatchProxy.proxy(arrayOf(context, enterFrom, loginSource), this, changeQuickRedirect, false, 4964).isSupported) {
            return
        }
        // Only loginSource 8 sets no_need_complete_info to true; any other value, such as 3, sends
        // false. enterFrom is not passed to the route.
        SmartRouter.buildRoute(context, "//login/router")
                .withParam("no_need_complete_info", loginSource == 8)
                .open()
    }

    override fun launchLogin(context: Context, enterFrom: String?) {
        if(PatchProxy.proxy(arrayOf(context, enterFrom), this, changeQuickRedirect, false, 4963).isSupported) {
            return
        }}

    override fun launchLogin(
        context: Context,
        enterFrom: String?,
        loginSource: Int,
        loginContext: LoginContext?
    ) {
        if(PatchProxy.proxy(arrayOf(context, enterFrom, loginSource, loginContext), this, changeQuickRedirect, false, 4965).isSupported) {
            return
        }}

    override fun isLogin(): Boolean {
        // The proxied result is cast to Boolean, so whatever answers this call must return one.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 4966)
        if(result.isSupported) {
            return result.result as Boolean
        }
        return AccountManagerDelegator.isLogin()
    }

    override fun launchAuthLogin(
        context: Context,
        enterFrom: String?,
        loginSource: Int,
        loginContext: LoginContext?
    ) {
        if(PatchProxy.proxy(arrayOf(context, enterFrom, loginSource, loginContext), this, changeQuickRedirect, false, 4967).isSupported) {
            return
        }}

    override fun preGetOneKeyLoginNumber() {

    }

    override fun clearPreGetOneKeyLoginInfo() {
    }
}
