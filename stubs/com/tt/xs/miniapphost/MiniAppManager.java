package com.tt.xs.miniapphost;

import android.app.Application;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

/**
 * Stand-in for the mini-app SDK's manager (tt.xs; the tree's own copy needs the SDK core, which
 * is not rebuilt). init keeps the application and debug state and runs the host's init hook in
 * the main process, once; the init parameters are kept as the host sets them.
 */
public final class MiniAppManager {
    private static volatile Application application;
    private static volatile boolean debug;
    private static volatile boolean inited;
    public static final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
    private static final MiniAppManager INSTANCE = new MiniAppManager();
    private volatile com.tt.xs.miniapphost.entity.InitParamsEntity initParams;

    private MiniAppManager() {
    }

    public static MiniAppManager getInst() {
        return INSTANCE;
    }

    public void setInitParams(com.tt.xs.miniapphost.entity.InitParamsEntity params) {
        initParams = params;
    }

    public com.tt.xs.miniapphost.entity.InitParamsEntity getInitParams() {
        return initParams;
    }

    public static synchronized void init(Application app, IAppbrandInitializer initializer) {
        if (app == null) {
            return;
        }
        application = app;
        debug = initializer.isDebug();
        String name = processName(app);
        boolean main = app.getPackageName().equals(name);
        if (!main || inited) {
            return;
        }
        initializer.init(app, name, true);
        inited = true;
    }

    public static Application getApplicationContext() {
        return application;
    }

    public static boolean isDebug() {
        return debug;
    }

    private static String processName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == Process.myPid()) {
                    return info.processName;
                }
            }
        }
        return context.getPackageName();
    }
}
