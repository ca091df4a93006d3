/*
 * Declares hide and show hooks, which WebViewInnerParam uses for its error and loading views.
 */
package com.selrirex.android.webview.api.webx

interface ViewStateCallback {
    fun hideView()
    fun showView()
}
