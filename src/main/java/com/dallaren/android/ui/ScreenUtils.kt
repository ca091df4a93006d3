/*
 * Static helpers for unit conversion, view sizes and margins, enlarged touch areas, screen and
 * system bar sizes, status bar styling, hit tests and hiding the keyboard. Most helpers read
 * resources through AppConfigDelegate.context rather than a passed context. The status and
 * navigation bar sizes come from platform dimen resources looked up by name, falling back to 0
 * when the id is not found. The margin helpers cast layout params to MarginLayoutParams, which
 * throws for parents whose params carry no margins.
 */
package com.dallaren.android.ui

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.os.Build
import android.util.DisplayMetrics
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.TouchDelegate
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import androidx.annotation.ColorInt

import com.dallaren.android.appcontext.AppConfigDelegate

object ScreenUtils {
    private var LAYOUT_PARAMS_KEEP_OLD = -3
    private var unsetValue = -1

    @JvmStatic
    fun spToPx(sp: Float): Int {
        // scaledDensity includes the user's font scale, so the same sp value gives more pixels
        // with larger system text.
        return (sp * AppConfigDelegate.context.resources.displayMetrics.scaledDensity + 0.5f).toInt()
    }

    @JvmStatic
    fun dpToPxFloat(context: Context, dp: Float): Float {
        // The 0.5 rounding offset stays in the float result, so 1dp at density 2.0 returns 2.5;
        // truncating it, as expandTouchAreaByDp does, gives the rounded pixel count.
        return dp * context.resources.displayMetrics.density + 0.5f
    }

    @JvmStatic
    fun dpToPx(dp: Float): Int {
        // Positive values round half up: 10dp at density 2.75 is 27.5, plus 0.5 is 28.0, which
        // gives 28. Negative values instead move toward zero, so -10dp becomes -27.
        return (dp * AppConfigDelegate.context.resources.displayMetrics.density + 0.5f).toInt()
    }

    @JvmStatic
    fun pxToDp(px: Float): Int {
        // Same rounding as dpToPx in reverse: 46px at density 3.0 is about 15.33, plus 0.5
        // truncates to 15.
        return (px / AppConfigDelegate.context.resources.displayMetrics.density + 0.5f).toInt()
    }

    @JvmStatic
    fun setViewHeight(view: View?, height: Int) {
        var layoutParams = view?.layoutParams
        layoutParams?.height = height
        // The params are written back through the setter, not only mutated, so the view requests a
        // new layout.
        view?.layoutParams = layoutParams
    }

    @JvmStatic
    fun setViewWidth(view: View?, width: Int) {
        var layoutParams = view?.layoutParams
        layoutParams?.width = width
        view?.layoutParams = layoutParams
    }

    @JvmStatic
    fun addStatusBarMargin(view: View?) {
        if (view == null) {
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // getIdentifier returns 0 when the platform has no such dimen, and then the margin is
            // left alone.
            val statusBarHeightId =
                view.resources.getIdentifier("status_bar_height", "dimen", "android")
            var statusHeight = 0
            if (statusBarHeightId > 0) {
                statusHeight = view.resources.getDimensionPixelSize(statusBarHeightId)
            }
            if (statusBarHeightId > 0) {
                var params = view.layoutParams as ViewGroup.MarginLayoutParams
                // This adds to the existing top margin, so calling it twice on one view shifts the
                // view down by two status bar heights.
                params.topMargin = params.topMargin + statusHeight
                view.requestLayout()
            }
        }
    }

    @JvmStatic
    fun expandTouchAreaByDp(view: View, dp: Int) {
        // density holds the converted pixel amount. For example, 12dp at density 3.0 gives 36.5,
        // truncated to 36, applied equally on all four sides.
        val density = dpToPxFloat(AppConfigDelegate.context, dp.toFloat()).toInt()
        expandTouchArea(view, density, density, density, density)
    }

    // Enlarges the view's touch area through a TouchDelegate set on its parent.
    @JvmStatic
    private fun expandTouchArea(view: View, top: Int, bottom: Int, left: Int, right: Int) {
        // The cast throws if the view has no parent or its parent is not a View, so the view must
        // already be attached.
        var parentView = view.parent as View
        // Posting runs the work later on the parent's message queue, so getHitRect reads bounds
        // from after layout instead of unmeasured zeros.
        parentView.post(object : Runnable {
            override fun run() {
                var rect = Rect()
                view.isEnabled = true
                view.getHitRect(rect)
                rect.top -= top
                rect.bottom += bottom
                rect.left -= left
                rect.right += right
                // A parent holds a single TouchDelegate, so expanding a second child of the same
                // parent replaces the first child's delegate.
                var touchDelegate: TouchDelegate = TouchDelegate(rect, view)
                if (view.parent is View) {
                    (view.parent as View).touchDelegate = touchDelegate
                }
            }
        })
    }

    @JvmStatic
    fun getScreenWidth(): Int {
        return Resources.getSystem().displayMetrics.widthPixels
    }

    @JvmStatic
    fun getScreenHeight(): Int {
        // hasNavigationBar gets AppConfigDelegate.context, so its key-based branch decides unless
        // that context is an Activity. With 2274 px metrics and a 126 px bar the result is 2400.
        return if (hasNavigationBar(AppConfigDelegate.context)) {
            Resources.getSystem().displayMetrics.heightPixels + getNavigationBarHeight()
        } else {
            Resources.getSystem().displayMetrics.heightPixels
        }
    }

    @JvmStatic
    fun getRealScreenHeight(): Int {
        val metrics = DisplayMetrics()
        val windowMgr = AppConfigDelegate.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        @Suppress("DEPRECATION")
        windowMgr.defaultDisplay.getRealMetrics(metrics)
        return metrics.heightPixels
    }

    @JvmStatic
    fun getRealScreenWidth(): Int {
        val metrics = DisplayMetrics()
        val windowMgr = AppConfigDelegate.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        @Suppress("DEPRECATION")
        windowMgr.defaultDisplay.getRealMetrics(metrics)
        return metrics.widthPixels
    }

    @JvmStatic
    fun getStatusBarHeight(): Int {
        val statusBarHeightId  =
            AppConfigDelegate.context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (statusBarHeightId > 0)
            AppConfigDelegate.context.resources.getDimensionPixelSize(statusBarHeightId)
        else 0
    }

    @JvmStatic
    fun getTopInset(context: Context): Int {
        // The larger of the status bar and notch heights, so content placed below it clears both.
        return Math.max(getStatusBarHeight(), NotchUtil.getNotchHeight(context))
    }


    @JvmStatic
    fun setStatusBarColor(activity: Activity, isLight: Boolean, @ColorInt color: Int) {
        val window = activity.window
        // Assigning replaces every previous system UI visibility flag and lets content draw under
        // the status bar.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = color

        if (isLight && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // This second assignment replaces the first, so SYSTEM_UI_FLAG_LAYOUT_STABLE is
            // dropped whenever a light status bar is requested on M or later.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
    }

    // An activity has a navigation bar when the real display is larger than the usable one;
    // other contexts fall back to the absence of hardware menu and back keys.
    @JvmStatic
    fun hasNavigationBar(context: Context?): Boolean {
        if (context is Activity) {
            val wm = context.windowManager
            val display = wm.defaultDisplay
            val realDisplayMetrics = DisplayMetrics()
            display.getRealMetrics(realDisplayMetrics)
            val realHeight = realDisplayMetrics.heightPixels
            val realWidth = realDisplayMetrics.widthPixels
            val displayMetrics = DisplayMetrics()
            display.getMetrics(displayMetrics)
            val displayHeight = displayMetrics.heightPixels
            val displayWidth = displayMetrics.widthPixels
            // A real height of 2400 against a usable 2274 differs by 126, so a bar is reported; a
            // bar along the side shows up in the width instead.
            return realWidth - displayWidth > 0 || realHeight - displayHeight > 0
        } else {
            val menu = ViewConfiguration.get(context).hasPermanentMenuKey()
            val back = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK)
            // A bar is assumed only when the device reports neither a permanent menu key nor a
            // back key.
            return !menu && !back
        }
    }

    @JvmStatic
    fun getNavigationBarHeight(): Int {
        val resources: Resources = AppConfigDelegate.context.resources
        val id = resources.getIdentifier("navigation_bar_height",
                "dimen", "android")
        return if (id > 0) {
            resources.getDimensionPixelSize(id)
        } else 0
    }

    @JvmStatic
    fun setTopMargin(view: View, topMargin: Int) {
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        // Unlike addStatusBarMargin, this replaces the top margin instead of adding to it.
        params.topMargin = topMargin
        view.layoutParams = params
    }

    @JvmStatic
    fun isOutsideView(view: View, event: MotionEvent): Boolean {
        val location = intArrayOf(0, 0)
        view.getLocationInWindow(location)
        val left = location[0]
        val top = location[1]

        val bottom = top + view.height
        val right = left + view.width

        // The view's bounds are in window coordinates and are compared directly with event.x and
        // event.y; a point lying on any edge counts as outside.
        return event.x <= left || event.x >= right || event.y <= top || event.y >= bottom
    }

    @JvmStatic
    fun isOutsideAllViews(views: List<View>, event: MotionEvent): Boolean {
        // Returns false as soon as the event falls inside any view; an empty list yields true.
        for (view in views) {
            if (!isOutsideView(view, event)) {
                return false
            }
        }
        return true
    }

    @JvmStatic
    fun hideSoftInput(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Flag 0 hides the keyboard whether it was shown implicitly or explicitly; the window
        // token selects which window's input is hidden.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
