package com.tt.xs.miniapphost;

/** Stand-in for the mini-app SDK's (tt.xs) parameter helper: the SDK's version, from the tree's SDK BuildConfig. */
public final class ParamManager {
    private ParamManager() {
    }

    public static String getMiniAppSdkVersion() {
        return com.tt.xs.miniapp.BuildConfig.VERSION_NAME;
    }
}
