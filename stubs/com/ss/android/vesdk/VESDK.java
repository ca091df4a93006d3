/* Stand-in for the VESDK (not served): the SDK's global set-up (workspace, status logger, effect resource finder). */
package com.ss.android.vesdk;

import android.content.Context;
import java.io.File;

public final class VESDK {
    static volatile VEStatusLogger statusLogger;
    static volatile Object resourceFinder;
    static volatile Context context;
    static volatile String workspace;
    static volatile boolean stickerAmazing;
    static volatile boolean effectAsync;

    private VESDK() {
    }

    public static void setStatusLogger(VEStatusLogger logger) {
        statusLogger = logger;
    }

    /** The finder the effect engine asks for algorithm model files. */
    public static void setEffectResourceFinder(Object finder) {
        resourceFinder = finder;
    }

    public static void init(Context ctx, String workspaceDir) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        workspace = workspaceDir;
        if (workspaceDir != null) {
            new File(workspaceDir).mkdirs();
        }
        VELogger.log(2, "VESDK init, workspace " + workspaceDir);
    }

    public static void setEffectAsync(boolean enable) {
        effectAsync = enable;
    }

    public static void setEnableStickerAmazing(boolean enable) {
        stickerAmazing = enable;
    }

    /** The SDK version. */
    public static String getSdkVersion() {
        return "9.3.0";
    }

    static void status(int level, String msg) {
        VEStatusLogger l = statusLogger;
        if (l != null) {
            l.log(level, msg);
        }
    }
}
