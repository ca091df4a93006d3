/*
 * Sets a title bar view's height for the current screen orientation. The height is a fixed 44
 * term, plus the status bar height in portrait, or plus a 14 extra top term in landscape.
 * setTitleBarMargin defers the resize to the view's queue, and getTitleBarHeight can be called on
 * its own for the same value.
 */
package com.tt.xs.miniapp.game;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.tt.xs.miniapp.util.DevicesUtil;
import com.tt.xs.miniapphost.util.UIUtils;

public class AppbrandTitleBar {
    public static final float LANDSCAPE_EXTRA_MARGIN_TOP = 14.0f;
    public static final float PORTRAIT_EXTRA_MARGIN_TOP = 0.0f;

    /**
     * A null context or view is silently ignored. Posting runs the resize after the view's pending
     * work rather than immediately.
     */
    public static void setTitleBarMargin(final Context context, final View titleBar) {
        if (context != null && titleBar != null) {
            titleBar.post(new Runnable() {
                public void run() {
                    AppbrandTitleBar.setTitleBarMarginInternal(context, titleBar);
                }
            });
        }
    }

    private static void setTitleBarMarginInternal(Context context, View titleBar) {
        ViewGroup.LayoutParams lp = titleBar.getLayoutParams();
        // 2 == Configuration.ORIENTATION_LANDSCAPE
        boolean isLandscape = context.getResources().getConfiguration().orientation == 2;
        int height = getTitleBarHeight(context, isLandscape);
        // Layout is touched only when the height really differs, so repeated calls with an
        // unchanged orientation cause no extra layout pass.
        if (height != lp.height) {
            lp.height = height;
            titleBar.requestLayout();
        }
    }

    /**
     * Each term is truncated to int separately. For example, a portrait status bar of 48 with the
     * 44 term converted to 88 gives 48 + 0 + 88 = 136.
     */
    public static int getTitleBarHeight(Context context, boolean isLandscape) {
        // The status bar height is only included in portrait mode.
        return ((int) (((float) (isLandscape ? 0 : DevicesUtil.getStatusBarHeight(context))) + UIUtils.dip2Px(context, isLandscape ? LANDSCAPE_EXTRA_MARGIN_TOP : PORTRAIT_EXTRA_MARGIN_TOP))) + ((int) UIUtils.dip2Px(context, 44.0f));
    }
}
