package com.melbelor.android.ui

/**
 * Stop handling of the safe-mode screen: runs the base onStop, then forces a pre-draw pass on the
 * decor view so a pending enter transition cannot be left half-run while the data is cleared.
 */
object SafeModeHelper {

    @JvmStatic
    fun handleStop(activity: SafeModeActivity) {
        activity.onStopSuper()
        try {
            activity.window?.decorView?.viewTreeObserver?.dispatchOnPreDraw()
        } catch (t: Throwable) {
            // The pass is best effort; the screen is about to be cleared anyway.
        }
    }
}
