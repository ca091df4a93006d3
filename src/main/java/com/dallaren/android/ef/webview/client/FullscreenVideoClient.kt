/*
 * Moves a web page's full-screen video out of the WebView and into an optional container, and
 * supplies a fallback poster image. When the page asks to show a custom view, the WebView is
 * hidden, the container is shown and holds that view, and the activity's orientation is flipped.
 * Hiding reverses each step. If no container was given, only the superclass handling runs.
 */
package com.dallaren.android.ef.webview.client

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.ef.webview.R
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.ui.view.setGone
import com.dallaren.android.ui.view.setVisible

class FullscreenVideoClient(
    private val context: Context,
    private val wvVideo: WebView,
    private val flVideoContainer: FrameLayout?
) : WebChromeClient() {
    companion object {
        private val TAG = this::class.java.canonicalName
    }

    /**
     * The fallback decodes the launcher mipmap through the app context's resources and is used
     * only when the superclass returns null.
     */
    override fun getDefaultVideoPoster(): Bitmap? =
        if (super.getDefaultVideoPoster() == null) {
            BitmapFactory.decodeResource(
                AppConfigDelegate.getContext().resources, R.mipmap.ef_common_ui_ic_launcher
            )
        } else {
            super.getDefaultVideoPoster()
        }

    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        TAG?.let { LogDelegator.i(it, "onShowCustomView") }
        // With a null container the whole block is skipped, so orientation and visibility stay
        // unchanged but super is still called.
        flVideoContainer?.run {
            toggleOrientation()
            wvVideo.setGone()
            flVideoContainer.setVisible()
            // The container receives the page's view after it is made visible. This is the same
            // view that removeAllViews drops when full screen ends.
            flVideoContainer.addView(view)
        }
        super.onShowCustomView(view, callback)
    }

    override fun onHideCustomView() {
        TAG?.let { LogDelegator.i(it, "onHideCustomView") }
        flVideoContainer?.run {
            toggleOrientation()
            wvVideo.setVisible()
            flVideoContainer.setGone()
            // Clearing here means the next onShowCustomView starts with an empty container instead
            // of stacking old video views.
            flVideoContainer.removeAllViews()
        }
        super.onHideCustomView()
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private fun toggleOrientation() {
        // The flip reads the current configuration rather than stored state. Showing in portrait
        // requests landscape, and hiding then requests portrait. Starting in landscape flips to
        // portrait on show. A non-Activity context leaves orientation alone.
        if (context is Activity) {
            when (context.resources.configuration.orientation) {
                Configuration.ORIENTATION_PORTRAIT -> {
                    context.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    TAG?.let { LogDelegator.i(it, "change to landscape") }
                }
                else -> {
                    context.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    TAG?.let { LogDelegator.i(it, "change to portrait") }
                }
            }
        }
    }
}
