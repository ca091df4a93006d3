package com.tt.xs.miniapphost.util;

import com.tt.xs.miniapphost.MiniAppManager;

/** Stand-in for the mini-app SDK's (tt.xs) debug switch: the host's debug state given at init. */
public final class DebugUtil {
    private DebugUtil() {
    }

    public static boolean debug() {
        return MiniAppManager.isDebug();
    }
}
