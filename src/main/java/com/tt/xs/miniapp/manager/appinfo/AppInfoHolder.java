/*
 * A process-wide singleton that holds app-info request results keyed by app id, so one caller can
 * store a result and another can take it once. Store and take are both synchronized on the holder,
 * so they never interleave on the map.
 */
package com.tt.xs.miniapp.manager.appinfo;

import android.text.TextUtils;

import com.tt.xs.miniapp.util.TimeLogger;
import com.tt.xs.miniapphost.entity.AppInfoEntity;

import java.util.HashMap;
import java.util.Map;

public class AppInfoHolder {
    /**
     * Volatile is needed for the double-checked locking in inst(), so other threads never see a
     * partly built instance.
     */
    private static volatile AppInfoHolder instance;

    private final Map<String, AppInfoRequestResult> mAppInfoRequestResultMap = new HashMap<>();

    private AppInfoHolder() {
    }

    public static AppInfoHolder inst() {
        if (instance == null) {
            synchronized (AppInfoHolder.class) {
                if (instance == null) {
                    instance = new AppInfoHolder();
                }
            }
        }
        return instance;
    }

    public synchronized void appInfoAvailable(AppInfoEntity appInfo, AppInfoRequestResult result) {
        if (result != null && !TextUtils.isEmpty(result.appId)) {
            TimeLogger.getInstance().logTimeDuration(appInfo, "AppInfoHolder_appInfoAvailable");
            // A later result for the same app id replaces the earlier one.
            mAppInfoRequestResultMap.put(result.appId, result);
        }
    }

    public synchronized AppInfoRequestResult takeAppInfo(String appId) {
        if (TextUtils.isEmpty(appId)) {
            return null;
        }
        // Removing makes each result take-once: a second take for the same id returns null until a
        // new result is stored.
        AppInfoRequestResult result = mAppInfoRequestResultMap.remove(appId);
        return result;
    }
}
