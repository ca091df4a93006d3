package com.ss.android.init.tasks

import com.bytedance.lego.init.model.InitTask
import java.net.CookieHandler
import java.net.CookiePolicy

/**
 * Registered in TaskRegistry (APP_ONCREATE2SUPER, after TTWebViewInitTask and before
 * TTNetInitTask): sets up the cookie stores before the
 * network stack starts: the WebView's store accepts cookies, and the process gets one cookie
 * handler for its HTTP connections (kept if one is already set).
 */
class CookieInitTask : InitTask() {
    override fun run() {
        android.webkit.CookieManager.getInstance().setAcceptCookie(true)
        if (CookieHandler.getDefault() == null) {
            CookieHandler.setDefault(java.net.CookieManager(null, CookiePolicy.ACCEPT_ORIGINAL_SERVER))
        }
    }
}
