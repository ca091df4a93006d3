package com.tt.xs.miniapphost.util;

import android.content.Context;

import java.io.File;

/** Stand-in for the mini-app SDK (tt.xs, not served): the cache directory mini-game files go in. */
public final class StorageUtil {
    private StorageUtil() {
    }

    public static File getExternalCacheDir(Context context) {
        File dir = context.getExternalCacheDir();
        return dir != null ? dir : context.getCacheDir();
    }
}
