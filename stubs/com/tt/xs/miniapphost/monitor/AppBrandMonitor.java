package com.tt.xs.miniapphost.monitor;

import com.tt.xs.miniapphost.entity.AppInfoEntity;

import org.json.JSONObject;

/**
 * Stand-in for the mini-app SDK's (tt.xs) monitor: a status-rate event of a mini-app goes to the
 * app's Slardar monitor (com.bytedance.apm).
 */
public final class AppBrandMonitor {
    private AppBrandMonitor() {
    }

    public static void statusRate(AppInfoEntity appInfo, String service, int status, JSONObject data) {
        com.bytedance.apm.ApmAgent.monitorStatusRate(service, status, data);
    }
}
