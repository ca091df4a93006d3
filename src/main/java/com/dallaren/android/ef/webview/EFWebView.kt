/*
 * A WebView subclass that registers with JsBridge and adds the shared extra HTTP headers when
 * constructed, and follows the host lifecycle only if its context is a LifecycleOwner. Every
 * single-argument loadUrl goes through WebUrlRewriter first. Lifecycle callbacks forward to
 * AdvancedWebView's own resume, pause and destroy, and tell the page about visibility through
 * bridge events.
 */
package com.dallaren.android.ef.webview

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.bytedance.sdk.bridge.js.JsBridgeManager
import com.bytedance.sdk.bridge.js.spec.JsbridgeEventHelper
import com.selrirex.android.network.api.AppNetConstDel
import com.dallaren.android.ef.webview.utils.WebUrlRewriter
import com.dallaren.android.log.LogDelegator
import im.delight.android.webview.AdvancedWebView

/**
 * 基于 AdvancedWebView，跟随宿主生命周期并接入 JsBridge
 */
class EFWebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AdvancedWebView(context, attrs, defStyleAttr), DefaultLifecycleObserver {
    companion object {
        const val TAG = "EFWebView"
    }

    init {
        if (context is LifecycleOwner) {
            // With a context that is not a LifecycleOwner, the observer is never added and none of
            // the lifecycle callbacks below fire.
            context.lifecycle?.addObserver(this)
        }
        // 初始化jsBridge
        JsBridgeManager.initWebView(this)
        // 添加默认httpHeader
        AppNetConstDel.commonExtraHeaders?.entries?.forEach {
            // Headers are added once, at construction; a null header map adds none.
            addHttpHeader(it.key, it.value)
        }
    }

    override fun loadUrl(url: String?) {
        super.loadUrl(WebUrlRewriter.rewriteUrl(url))
    }

    /**
     * 1、添加监听rom页面的可见与不可见
     */
    override fun onResume(owner: LifecycleOwner) {
        LogDelegator.d(TAG, "onResume")
        // This no-argument call is AdvancedWebView's own resume, not this lifecycle callback, so
        // it does not recurse.
        onResume()
        // The visibility event is sent only after the view has resumed.
        JsbridgeEventHelper.sendEvent("onPageVisible", null, this)
    }
    
    override fun onPause(owner: LifecycleOwner) {
        LogDelegator.d(TAG, "onPause")
        onPause()
        JsbridgeEventHelper.sendEvent("onPageInvisible", null, this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        LogDelegator.d(TAG, "onDestroy")
        // The view is removed from the bridge first, while it is still alive, and then destroyed.
        JsBridgeManager.unregisterWebView(owner, this)
        onDestroy()
    }
}
