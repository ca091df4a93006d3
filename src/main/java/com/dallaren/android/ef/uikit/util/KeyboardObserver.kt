/*
 * Reports soft-keyboard show and hide events by adding a global layout listener to the activity's
 * decor view. On each layout pass the listener compares the visible frame height plus the status
 * bar against the decor height minus the navigation bar, and calls the action only when the
 * derived shown state flips. Nothing here removes the listener.
 */
package com.dallaren.android.ef.uikit.util

import android.app.Activity
import android.graphics.Rect
import android.view.ViewTreeObserver
import com.bytedance.minddance.android.common.ui.AppContextHolder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object KeyboardObserver {

    var changeQuickRedirect: ChangeQuickRedirect? = null

    fun observeKeyboard(activity: Activity, action: (visible: Boolean) -> Unit) {
        if (PatchProxy.proxy(arrayOf(activity, action), this, changeQuickRedirect, false, 10977).isSupported) {
            return
        }
        val decorView = activity.window.decorView
        // Each call creates a listener whose state starts as hidden, so if the keyboard is already
        // open, the first layout reports true and a hidden start reports nothing.
        val keyboardListener = KeyboardLayoutListener(activity, action)
        decorView.viewTreeObserver.addOnGlobalLayoutListener(keyboardListener)
    }

    class KeyboardLayoutListener(
        private val activity: Activity,
        private val action: (Boolean) -> Unit
    ) : ViewTreeObserver.OnGlobalLayoutListener {

        /**
         * Each registered listener keeps its own state and reports only changes from it.
         */
        private var keyboardShown: Boolean = false

        override fun onGlobalLayout() {
            if (!PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 10978).isSupported) {
                val decorView = activity.window.decorView
                val r = Rect()
                decorView.getWindowVisibleDisplayFrame(r)
                val visibleHeight = r.height() + AppContextHolder.getStatusBarHeight()
                val screenHeight = decorView.height - AppContextHolder.getNavigationBarHeight(activity)

                // the keyboard counts as shown when less than 80% of the usable height is visible
                val shownNow = (visibleHeight.toDouble() / screenHeight) < 0.80
                if (shownNow != keyboardShown) {
                    keyboardShown = shownNow
                    action(keyboardShown)
                }
            }
        }

        companion object {
            /**
             * The nested class's own redirect field; inside onGlobalLayout it takes precedence
             * over the outer object's field.
             */
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }
}
