package com.tt.xs.miniapp;

import android.app.Activity;

import com.dallaren.android.appcontext.lifecycle.AppLifecycleMonitor;

/**
 * Stand-in for the mini-app SDK's (tt.xs) running mini-app context (the tree's own copy needs the
 * SDK core: its managers, storage, requests, sockets and JS runtime). Only what the built callers
 * use: the activity the mini-app shows in, the app's current one.
 */
public class MiniAppContext {
    public Activity getCurrentActivity() {
        return AppLifecycleMonitor.INSTANCE.getCurrentActivity();
    }
}
