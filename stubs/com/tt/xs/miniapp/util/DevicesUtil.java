package com.tt.xs.miniapp.util;

import android.content.Context;

/** Stand-in for the mini-app SDK's (tt.xs) device helper: the status bar height of the system theme. */
public final class DevicesUtil {
    private DevicesUtil() {
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
