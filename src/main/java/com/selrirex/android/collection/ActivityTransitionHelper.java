/*
 * Runs the activity's callSuperOnStop first, and only after that dispatches one pre-draw pass over
 * the DecorView's view tree, so that pass always follows the stop call.
 */
package com.selrirex.android.collection;

import android.app.Activity;
import android.os.Build;

import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;

/**
 * 先调用 Activity 的方法，若 EnterTransitionCrashOptimizer 已初始化，则在 DecorView 上触发一次 pre-draw，异常忽略。
 */
public class ActivityTransitionHelper {

    public static void refreshEnterTransition(SongCollectionActivity activity) {
        activity.callSuperOnStop();
        // A null context from EnterTransitionCrashOptimizer means it is not set up, and then
        // nothing happens beyond the stop call.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            final Activity activityTmp = (Activity) activity;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Any Throwable from the window, DecorView or observer is swallowed, so a failure
                // here never escapes the stop path.
                try {
                    activityTmp.getWindow().getDecorView().
                            getViewTreeObserver().dispatchOnPreDraw();
                } catch (Throwable ignored) {
                }
            }
        }
    }
}
