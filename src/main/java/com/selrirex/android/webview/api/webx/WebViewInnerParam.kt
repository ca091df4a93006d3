/*
 * Holds the inputs a web view wrapper is set up with: URL, listener, offline config, views and
 * safety flags.
 */
package com.selrirex.android.webview.api.webx

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.selrirex.android.webview.api.WebViewFactoryDelegator
import com.selrirex.android.webview.offline.api.EgglOfflineConfig

data class WebViewInnerParam(
    val url: String,
    val iWebViewInitListener: IWebViewInitListener? = null,
    val egglOfflineConfig: EgglOfflineConfig? = null,
    val moduleSeqNo: Int = -1,
    val isSafeAccessUrl: Boolean = WebViewFactoryDelegator.isSafeUrl(url),
    val iErrorView: ViewStateCallback? = null,
    val iLoadingView: ViewStateCallback? = null,
    val delayLoadingDismiss: Boolean = isSafeAccessUrl,
    val flFullVideoView: ViewGroup? = null,
    val flTitleBar: View? = null,
    val tvTitleBar: TextView? = null,
) {
    val businessType: String = "EY"
    /**
     * Both flags are set at construction from isSafeAccessUrl and stay in step with it, including
     * in copies, since copy reruns the constructor.
     */
    val isNotSafeAccess: Boolean = isSafeAccessUrl.not()
    val isSafeAccess: Boolean = isSafeAccessUrl
    /**
     * Alias getter for iLoadingView, matching getErrorView for iErrorView below.
     */
    val loadingView: ViewStateCallback? get() = iLoadingView

    fun getErrorView(): ViewStateCallback? = iErrorView
}
