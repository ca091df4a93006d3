package com.tt.xs.miniapp;

import android.app.Activity;

import com.dallaren.android.appcontext.lifecycle.AppLifecycleMonitor;
import com.tt.xs.miniapphost.entity.AppInfoEntity;

/**
 * Stand-in for the mini-app SDK's (tt.xs) running mini-app context (the tree's own copy needs the
 * SDK core: its managers, storage, requests, sockets and JS runtime). Only what the built callers
 * use: the activity the mini-app shows in (the app's current one) and the mini-app's info, which
 * the SDK core fills from the app's meta (here none is fetched: an empty one).
 */
public class MiniAppContext {
    private final AppInfoEntity appInfo = new AppInfoEntity();

    public AppInfoEntity getAppInfo() {
        return appInfo;
    }

    public com.tt.xs.miniapp.storage.kv.ExternalStorage getExternalStorage() {
        return new com.tt.xs.miniapp.storage.kv.ExternalStorage(com.tt.xs.miniapphost.MiniAppManager.getApplicationContext());
    }

    public Activity getCurrentActivity() {
        return AppLifecycleMonitor.INSTANCE.getCurrentActivity();
    }
}
