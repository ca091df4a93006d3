package com.tt.xs.miniapp.manager.basebundle;

import android.content.Context;

/**
 * Stand-in for the mini-app SDK's (tt.xs) base-bundle manager (the SDK's JS base library that the
 * engine runs games on). The engine is not rebuilt, so no base bundle is installed: no version.
 */
public final class BaseBundleManager {
    private static final BaseBundleManager INSTANCE = new BaseBundleManager();

    private BaseBundleManager() {
    }

    public static BaseBundleManager getInst() {
        return INSTANCE;
    }

    public String getSdkCurrentVersionStr(Context context) {
        return "";
    }
}
