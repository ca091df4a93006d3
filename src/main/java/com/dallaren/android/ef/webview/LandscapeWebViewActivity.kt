/*
 * Sends onStop to LandscapeWebViewHelper.forcePreDraw, so the superclass onStop runs only through
 * callSuperOnStop.
 */
package com.dallaren.android.ef.webview

import com.bytedance.router.annotation.RouteUri

@RouteUri("")
class LandscapeWebViewActivity : WebViewActivity() {

    /**
     * 对外开放调用父类 onStop 的入口
     */
    fun callSuperOnStop() {
        super.onStop()
    }

    override fun onStop() {
        // 不直接调用 super.onStop()，交由 LandscapeWebViewHelper 处理
        LandscapeWebViewHelper.forcePreDraw(this)
    }
}
