package com.tt.xs.miniapp.manager;

import android.content.Context;

import java.io.File;

/** Stand-in for the mini-app SDK's (tt.xs) package manager: where a mini-app's downloaded package files are kept. */
public final class PkgManager {
    private PkgManager() {
    }

    public static File getPkgDownloadDir(Context context, String appId) {
        File dir = new File(context.getFilesDir(), "tma/pkg/" + appId);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
