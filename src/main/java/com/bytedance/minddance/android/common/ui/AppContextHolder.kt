package com.bytedance.minddance.android.common.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.graphics.Outline
import android.os.Build
import android.view.View
import android.view.ViewOutlineProvider
import android.view.Window
import android.view.WindowManager

/**
 * Holds the application context for code that has no context of its own, and the screen and view
 * helpers built on it. The app sets the context at start ([initialize]); until then the current
 * application is used.
 */
class AppContextHolder {

    /** Sizes and shapes of views. */
    object ViewHelper {
        fun setViewHeight(view: View, height: Int) {
            val lp = view.layoutParams ?: return
            lp.height = height
            view.layoutParams = lp
        }

        fun setViewWidth(view: View, width: Int) {
            val lp = view.layoutParams ?: return
            lp.width = width
            view.layoutParams = lp
        }

        /** Clips the view to a rounded rectangle of the given radius (px). */
        fun setRoundRadius(view: View, radius: Int) {
            view.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(v: View, outline: Outline) {
                    outline.setRoundRect(0, 0, v.width, v.height, radius.toFloat())
                }
            }
            view.clipToOutline = true
        }

        fun setCornerRadius(view: View, radius: Int) = setRoundRadius(view, radius)
    }

    /** Gives the held context. */
    object ContextProvider {
        val context: Context
            get() = AppContextHolder.context
    }

    companion object {
        private var appContext: Context? = null

        @JvmStatic
        fun initialize(context: Context) {
            appContext = context.applicationContext ?: context
        }

        @JvmStatic
        val context: Context
            get() = appContext ?: currentApplication()
                ?: throw IllegalStateException("AppContextHolder is not initialized")

        @JvmStatic
        val viewHelper = ViewHelper

        @JvmStatic
        val uiHelper = ViewHelper

        @JvmStatic
        val contextProvider = ContextProvider

        @SuppressLint("PrivateApi")
        private fun currentApplication(): Application? = try {
            Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null) as? Application
        } catch (e: Exception) {
            null
        }

        private val resources: Resources
            get() = context.resources

        @JvmStatic
        fun getScreenWidth(): Int = resources.displayMetrics.widthPixels

        @JvmStatic
        fun getScreenHeight(): Int = resources.displayMetrics.heightPixels

        /** Screen height including the status and navigation bars. */
        @JvmStatic
        fun getFullScreenHeight(): Int {
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
                ?: return getScreenHeight()
            return if (Build.VERSION.SDK_INT >= 30) {
                wm.maximumWindowMetrics.bounds.height()
            } else {
                getScreenHeight()
            }
        }

        /** The area left for content: the screen less the status bar. */
        @JvmStatic
        fun getContentWidth(): Int = getScreenWidth()

        @JvmStatic
        fun getContentHeight(): Int = getScreenHeight() - getStatusBarHeight()

        @JvmStatic
        fun getStatusBarHeight(): Int = dimen("status_bar_height")

        @JvmStatic
        fun getNavigationBarHeight(activity: Activity?): Int = dimen("navigation_bar_height")

        private fun dimen(name: String): Int {
            val id = resources.getIdentifier(name, "dimen", "android")
            return if (id > 0) resources.getDimensionPixelSize(id) else 0
        }

        /** Lays the window out under the status bar, full screen. */
        @JvmStatic
        fun injectFullScreen(window: Window?) {
            window ?: return
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        }

        @JvmStatic
        fun setViewWidth(view: View, width: Int) = ViewHelper.setViewWidth(view, width)
    }
}
