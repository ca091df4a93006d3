package com.tt.xs.miniapphost.util;

import android.content.Context;

/** Stand-in for the mini-app SDK's (tt.xs) UI helper: dp to pixels on the context's display. */
public final class UIUtils {
    private UIUtils() {
    }

    public static int px2dip(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static float dip2Px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
