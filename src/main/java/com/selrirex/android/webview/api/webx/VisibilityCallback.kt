/*
 * Declares a single hook that turns a loading indicator on or off.
 */
package com.selrirex.android.webview.api.webx

interface VisibilityCallback {
    fun setLoadingVisible(visible: Boolean)
}
