/*
 * Supplies IHostApi host names and base URLs. Each Eggl and Ef getter chooses between a corpnet
 * host and a public host by asking AppConfigDelegate.isUseBoe() on every call, so nothing is
 * cached. The corpnet URLs use http and the public ones use https. concatEgglUrl and
 * getShareCookieHosts build on these getters. getMainlHost returns a constant and has no patch
 * check.
 */
package com.dallaren.android.ef.impl

import com.selrirex.android.network.api.IHostApi
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.dallaren.android.appcontext.AppConfigDelegate

object HostApiImpl : IHostApi {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun getInst() = this
    /**
     * Also listed among the cookie-sharing hosts and returned by getMainlHost.
     */
    const val MAIN_HOST = "app.example"
    /**
     * Returned by getEgglHost whenever isUseBoe() is false.
     */
    const val HOST_GGL = "www.app.example"

    override fun getEgglHost(): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 4973)
        if(result.isSupported) {
            return result.result as String
        }
        return if (AppConfigDelegate.isUseBoe()) {
            "boe-www.app.corpnet.example"
        } else {
            HOST_GGL
        }
    }

    override fun getEgglUrl(): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 4974)
        if(result.isSupported) {
            return result.result as String
        }
        return if (AppConfigDelegate.isUseBoe()) {
            "http://boe-www.app.corpnet.example"
        } else {
            "https://www.app.example"
        }
    }

    override fun concatEgglUrl(subUrl: String): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(subUrl), this, changeQuickRedirect, false, 4975)
        if(result.isSupported) {
            return result.result as String
        }
        return getEgglUrl() + subUrl
    }

    override fun getEfHost(): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 4976)
        if(result.isSupported) {
            return result.result as String
        }
        return if (AppConfigDelegate.isUseBoe()) {
            "boe-ef.www.app.corpnet.example"
        } else {
            "course.app.example"
        }
    }

    override fun getEfUrl(): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 4977)
        if(result.isSupported) {
            return result.result as String
        }
        return if (AppConfigDelegate.isUseBoe()) {
            "http://boe-ef.www.app.corpnet.example"
        } else {
            "https://course.app.example"
        }
    }

    override fun getShareCookieHosts(): ArrayList<String> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 4978)
        if(result.isSupported) {
            return result.result as ArrayList<String>
        }
        // A new list is built on each call, so callers may modify it. The last entry comes from
        // getEfHost() at call time and so follows the boe setting.
        return arrayListOf("sdk.example", "news.example", MAIN_HOST, "app-global.example", MAIN_HOST, "app-lessons.example", "corpnet.example", "corp.example", getEfHost())
    }

    override fun getMainlHost(): String {
        return MAIN_HOST
    }
}
