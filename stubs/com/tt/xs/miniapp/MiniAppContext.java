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

    private com.tt.xs.miniapp.util.SystemInfoManager systemInfoManager;
    private final WebViewManager webViewManager = new WebViewManager();

    public AppInfoEntity getAppInfo() {
        return appInfo;
    }

    public boolean isGame() {
        return appInfo.isGame();
    }

    public synchronized com.tt.xs.miniapp.util.SystemInfoManager getSystemInfoManager() {
        if (systemInfoManager == null) {
            systemInfoManager = new com.tt.xs.miniapp.util.SystemInfoManager(this);
        }
        return systemInfoManager;
    }

    public WebViewManager getWebViewManager() {
        return webViewManager;
    }

    public com.tt.xs.miniapp.storage.kv.ExternalStorage getExternalStorage() {
        return new com.tt.xs.miniapp.storage.kv.ExternalStorage(com.tt.xs.miniapphost.MiniAppManager.getApplicationContext());
    }

    public Activity getCurrentActivity() {
        return AppLifecycleMonitor.INSTANCE.getCurrentActivity();
    }
}
