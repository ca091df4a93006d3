/*
 * Keeps one application Context in a static volatile field and answers screen, view-size, margin,
 * keyboard and window questions from it. init stores the application context. getContext falls
 * back to ActivityThread.currentApplication through reflection when init has not run, and caches
 * what it finds. Size helpers read DisplayMetrics from that context on every call, while the
 * window helpers work on the Activity or Window they are given. Many members only forward to
 * another member, so a change in behaviour belongs in the target method.
 */
package com.bytedance.minddance.android.common.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Outline
import android.graphics.Rect
import android.os.Build
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

/**
 * Holds the application context and the screen, window and view-size helpers that the UI code reaches
 * through it. The helpers (`instance`, `app`, `contextProvider`, `sizer`, `viewHelper`, `uiHelper`,
 * `getWindowHelper()`) are all this holder.
 */
class AppContextHolder private constructor() {

    companion object {

        /**
         * Volatile, so a context stored by init on one thread is seen by getContext on others.
         * Writes are not locked, so with racing first calls the last write wins.
         */
        @Volatile
        private var appContext: Context? = null

        /** Called once from the start of the app with the application (or any of its contexts). */
        @JvmStatic
        fun init(context: Context) {
            // The application context is kept rather than the passed one, so an Activity is not
            // held past its life. The given context is used only when applicationContext is null.
            appContext = context.applicationContext ?: context
        }

        /**
         * Used by screens that can be entered before the app start has run (the Flutter host): keeps the
         * context if none is held yet and styles the activity's window.
         */
        @JvmStatic
        fun initialize(activity: Activity, fullScreen: Boolean, statusBarColor: Int) {
            // Only fills an empty holder, so a context already stored by init is never replaced by
            // this activity.
            if (appContext == null) {
                init(activity)
            }
            // fullScreen takes precedence over statusBarColor. A colour of 0 means the status bar
            // colour is left unchanged.
            if (fullScreen) {
                injectFullScreen(activity.window)
            } else if (statusBarColor != 0) {
                activity.window?.statusBarColor = statusBarColor
            }
        }

        /**
         * The JvmName gives Java a context() getter, because the default getter name would clash
         * with the getContext() function below.
         */
        @get:JvmName("context")
        @JvmStatic
        val context: Context
            get() = getContext()

        @JvmStatic
        fun getContext(): Context {
            // Fast path: a held context is returned without reflection.
            appContext?.let { return it }
            // Before init runs (a process that skipped the app start) the current application is used.
            @SuppressLint("PrivateApi")
            val app = Class.forName("android.app.ActivityThread")
                .getMethod("currentApplication").invoke(null) as Context?
                ?: throw IllegalStateException("AppContextHolder is used before the application exists")
            // Cached so later calls skip reflection. A missing class or method propagates as an
            // exception to the caller.
            appContext = app
            return app
        }

        /**
         * Returns the companion itself, so calls through instance and direct calls reach the same
         * code.
         */
        @JvmStatic
        val instance: Companion
            get() = this

        @JvmStatic
        val app: Companion
            get() = this

        @JvmStatic
        val contextProvider: Companion
            get() = this

        @JvmStatic
        val sizer: Companion
            get() = this

        @JvmStatic
        val viewHelper: Companion
            get() = this

        @JvmStatic
        val uiHelper: Companion
            get() = this

        @JvmStatic
        fun getWindowHelper(): Companion = this

        /**
         * Read on each access and never cached, so sizes always come from the context's current
         * resources.
         */
        private val metrics: DisplayMetrics
            get() = getContext().resources.displayMetrics

        // ---- sizes ----

        @JvmStatic
        fun getScreenWidth(): Int = metrics.widthPixels

        @JvmStatic
        fun getScreenHeight(): Int = metrics.heightPixels

        /**
         * The JvmName screenWidthPx keeps the Java getter apart from the getScreenWidth()
         * function, which would otherwise have the same JVM name.
         */
        @get:JvmName("screenWidthPx")
        @JvmStatic
        val screenWidth: Int
            get() = getScreenWidth()

        /**
         * Same clash avoidance, here against getScreenHeight().
         */
        @get:JvmName("screenHeightPx")
        @JvmStatic
        val screenHeight: Int
            get() = getScreenHeight()

        @JvmStatic
        fun screenWidth(): Int = getScreenWidth()

        @JvmStatic
        fun screenHeight(): Int = getScreenHeight()

        /**
         * Float division, so an odd width such as 1081 gives 540.5 rather than 540.
         */
        @JvmStatic
        fun getScreenCenterX(): Float = getScreenWidth() / 2f

        /** The whole display, system bars included. */
        @JvmStatic
        fun getFullScreenHeight(): Int {
            // Without a WindowManager, the application height is returned.
            val wm = getContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager?
                ?: return getScreenHeight()
            val real = DisplayMetrics()
            // getRealMetrics measures the whole display, including the system bars.
            @Suppress("DEPRECATION")
            wm.defaultDisplay.getRealMetrics(real)
            // Never below getScreenHeight: for example, a real height of 2400 and an app height of
            // 2280 gives 2400.
            return maxOf(real.heightPixels, getScreenHeight())
        }

        /** The area below the status bar. */
        @JvmStatic
        fun getContentWidth(): Int = getScreenWidth()

        /**
         * Example: a screen of 2280 and a status bar of 72 give 2208. The navigation bar is not
         * subtracted.
         */
        @JvmStatic
        fun getContentHeight(): Int = getScreenHeight() - getStatusBarHeight()

        /**
         * Reads the system's status_bar_height dimen. If that id is missing it uses 24 dp, which
         * is 72 px at density 3.
         */
        @JvmStatic
        fun getStatusBarHeight(): Int = dimenByName("status_bar_height", 24f)

        @JvmStatic
        fun getNavigationBarHeight(activity: Activity?): Int {
            // An activity's resources are preferred, and the held context is used only without
            // one. The dimen is read without checking whether a navigation bar is shown.
            val context: Context = activity ?: getContext()
            return dimenByName("navigation_bar_height", 0f, context)
        }

        private fun dimenByName(name: String, fallbackDp: Float, context: Context = getContext()): Int {
            // getIdentifier returns 0 when no such resource exists, and that selects the dp
            // fallback.
            val id = context.resources.getIdentifier(name, "dimen", "android")
            return if (id > 0) context.resources.getDimensionPixelSize(id) else dpToPx(fallbackDp)
        }

        /**
         * Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 is 27.5
         * + 0.5, so 28 px. Negative values are truncated toward zero instead.
         */
        @JvmStatic
        fun dpToPx(dp: Float): Int = (dp * metrics.density + 0.5f).toInt()

        @JvmStatic
        fun dp2px(dp: Float): Int = dpToPx(dp)

        // ---- view sizes and margins ----

        @JvmStatic
        fun setViewWidth(view: View, width: Int) {
            // A view without params gets plain LayoutParams with WRAP_CONTENT height. Writing lp
            // back is what asks the view to lay out again; changing lp alone does not.
            val lp = view.layoutParams ?: ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            lp.width = width
            view.layoutParams = lp
        }

        @JvmStatic
        fun setViewHeight(view: View, height: Int) {
            // Mirror of setViewWidth, with WRAP_CONTENT width for a view without params.
            val lp = view.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height)
            lp.height = height
            view.layoutParams = lp
        }

        @JvmStatic
        fun setWidth(view: View, width: Int) = setViewWidth(view, width)

        private inline fun margins(view: View, block: ViewGroup.MarginLayoutParams.() -> Unit) {
            // Views whose params are not MarginLayoutParams, including views with no params yet,
            // are left unchanged without notice.
            val lp = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
            lp.block()
            view.layoutParams = lp
        }

        @JvmStatic
        fun setTopMargin(view: View, margin: Int) = margins(view) { topMargin = margin }

        @JvmStatic
        fun setMarginStart(view: View, margin: Int) = margins(view) { marginStart = margin }

        /**
         * All four sides get the same value.
         */
        @JvmStatic
        fun setMargin(view: View, margin: Int) = margins(view) { setMargins(margin, margin, margin, margin) }

        /** Sets the bottom margin. */
        @JvmStatic
        fun updateMargin(view: View, bottomMargin: Int) = margins(view) { this.bottomMargin = bottomMargin }

        @JvmStatic
        fun setCornerRadius(view: View, radius: Int) = setCornerRadius(view, radius.toFloat())

        @JvmStatic
        fun setCornerRadius(view: View, radius: Float) {
            // Replaces any existing outline provider. The outline reads the view's size each time
            // it is asked, so the rounding follows later resizes.
            view.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(v: View, outline: Outline) {
                    outline.setRoundRect(0, 0, v.width, v.height, radius)
                }
            }
            // Clips the view's drawing to the rounded outline. Without this the outline would only
            // shape the shadow.
            view.clipToOutline = true
        }

        @JvmStatic
        fun setRoundRadius(view: View, radius: Int) = setCornerRadius(view, radius.toFloat())

        // ---- keyboard and touches ----

        @JvmStatic
        fun hideSoftInput(view: View) {
            // The view's window token selects the window whose keyboard is hidden.
            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.hideSoftInputFromWindow(view.windowToken, 0)
        }

        @JvmStatic
        fun showSoftInput(view: View) {
            // The view is focused first so that the keyboard is shown for it.
            view.requestFocus()
            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }

        @JvmStatic
        fun showKeyboard(view: View) = showSoftInput(view)

        /** True when the event lies outside the view's area on screen. */
        @JvmStatic
        fun isTouchOutside(view: View?, event: MotionEvent): Boolean {
            // A null view counts as outside, so isTouchOutsideViews treats a missing view as not
            // hit.
            if (view == null) return true
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            // Both sides use screen coordinates: the view's location on screen and the event's raw
            // X and Y. Rect.contains excludes the right and bottom edges.
            val rect = Rect(location[0], location[1], location[0] + view.width, location[1] + view.height)
            return !rect.contains(event.rawX.toInt(), event.rawY.toInt())
        }

        /** True when the event lies outside all of the views. */
        @JvmStatic
        fun isTouchOutsideViews(views: List<View>, event: MotionEvent): Boolean =
            views.all { isTouchOutside(it, event) }

        // ---- window ----

        @JvmStatic
        fun isFullScreen(activity: Activity): Boolean {
            // A window without attributes counts as not full screen.
            val flags = activity.window?.attributes?.flags ?: 0
            // The infix and binds tighter than !=, so this means (flags and FLAG_FULLSCREEN) != 0.
            // Only the window flag is checked, not systemUiVisibility.
            return flags and WindowManager.LayoutParams.FLAG_FULLSCREEN != 0
        }

        @JvmStatic
        fun hasCutout(activity: Activity): Boolean {
            // Before API 28 there is no cutout API, so the result is false. rootWindowInsets is
            // null until the decor view is attached, so an early call also gives false.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return false
            return activity.window?.decorView?.rootWindowInsets?.displayCutout != null
        }

        /** Full screen, drawn under the cutout, the system bars hidden until swiped in. */
        @JvmStatic
        @Suppress("DEPRECATION")
        fun injectFullScreen(window: Window?) {
            window ?: return
            // After this, isFullScreen reports true for the window.
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val lp = window.attributes
                // SHORT_EDGES lets content extend into a cutout on the short edges of the screen.
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                // Written back, since changing the copy returned by attributes does not update the
                // window.
                window.attributes = lp
            }
            // Replaces the whole systemUiVisibility, which drops flags such as LIGHT_STATUS_BAR
            // set by setImmersiveStatusBar. IMMERSIVE_STICKY makes swiped-in bars hide again.
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }

        /**
         * applyWindowStyle, applyToWindow, setupWindow and applyWindow all forward to
         * injectFullScreen unchanged.
         */
        @JvmStatic
        fun applyWindowStyle(window: Window?) = injectFullScreen(window)

        @JvmStatic
        fun applyToWindow(window: Window?) = injectFullScreen(window)

        @JvmStatic
        fun setupWindow(window: Window?) = injectFullScreen(window)

        @JvmStatic
        fun applyWindow(window: Window?) = injectFullScreen(window)

        /** Pads the view by the status bar height, so its content sits below the bar. */
        @JvmStatic
        fun fitStatusBar(view: View?) {
            view ?: return
            // Adds to the current top padding, so repeated calls add up: with a 72 px bar, padding
            // goes 0, then 72, then 144.
            view.setPadding(view.paddingLeft, view.paddingTop + getStatusBarHeight(), view.paddingRight, view.paddingBottom)
        }

        /** Draws the activity under a status bar of the given colour, with dark icons when [lightStatusBar]. */
        @JvmStatic
        @Suppress("DEPRECATION")
        fun setImmersiveStatusBar(activity: Activity, lightStatusBar: Boolean, color: Int) {
            val window = activity.window ?: return
            // A translucent status bar does not use statusBarColor, so it is cleared.
            // DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the colour to take effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = if (color == 0) Color.TRANSPARENT else color
            // LAYOUT_FULLSCREEN draws content under the status bar, so a top view may need
            // fitStatusBar. These flags replace the ones set by injectFullScreen, so the
            // navigation bar stops being hidden.
            var ui = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            if (lightStatusBar) ui = ui or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            window.decorView.systemUiVisibility = ui
        }
    }
}
