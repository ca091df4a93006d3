/*
 * Tracks one session of mini-app ids at a time and builds package status for those ids on demand.
 * createSession first wipes the previous session through destroySession, then stores the ids, the
 * app type and an elapsedRealtime stamp. getPkgList rebuilds its cached list only when that stamp
 * differs from the one the cache was built for. During a rebuild it requests host-provided
 * installs, fills in installed versions and preloads the other apps. Update info saved per appId
 * reaches storage either per package in updatePkgList or for every session id in destroySession,
 * and all this state is guarded by mLock.
 */
package com.tt.xs.miniapphost;

import android.app.Application;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tt.xs.miniapp.manager.MiniAppPreloadManager;
import com.tt.xs.miniapp.manager.PkgManager;
import com.tt.xs.miniapp.manager.UpdateAppManager;
import com.tt.xs.miniapphost.entity.AppInfoEntity;
import com.tt.xs.miniapphost.host.HostDependManager;
import com.tt.xs.option.pkg.InstallInsidePkgCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MiniAppSessionManager {
    private final Object mLock = new Object();
    private final List<String> mAppIdList = new ArrayList<>();
    private final List<PkgInfo> mPkgList = new ArrayList<>();
    private int mAppType;
    private final Map<String, JSONObject> mUpdateAppInfoMap = new HashMap<>();
    /**
     * Stamp of the live session; 0 means there is no session.
     */
    private long mCurrentSession = 0L;
    /**
     * Session stamp that the cached mPkgList was built for; getPkgList rebuilds whenever this
     * differs from mCurrentSession.
     */
    private long mLastSession = 0L;

    private MiniAppSessionManager() {
    }

    private interface Holder {
        MiniAppSessionManager INSTANCE = new MiniAppSessionManager();
    }

    public static MiniAppSessionManager getInstance() {
        return Holder.INSTANCE;
    }

    public void createSession(List<String> appIdList, int appType) {
        synchronized (mLock) {
            // Ends any previous session first, which also writes its pending update info to
            // storage.
            destroySession();
            // A null or empty list still starts a session, just one that contains no ids.
            if (appIdList != null && appIdList.size() > 0) {
                mAppIdList.addAll(appIdList);
            }
            mAppType = appType;
            // A fresh stamp marks the session active and, because it differs from mLastSession,
            // forces the next getPkgList to rebuild.
            mCurrentSession = SystemClock.elapsedRealtime();
        }
    }

    public boolean hasInSession(String appId) {
        if (TextUtils.isEmpty(appId)) {
            return false;
        }
        synchronized (mLock) {
            // Without an active session no id counts as present.
            if (mCurrentSession == 0L) {
                return false;
            }
            return mAppIdList.contains(appId);
        }
    }

    public List<PkgInfo> getPkgList() {
        synchronized (mLock) {
            // Example: after createSession stamps 5000 while the cache holds 0, this branch
            // rebuilds; a second call sees 5000 on both sides and returns the cache.
            if (mCurrentSession != mLastSession) {
                List<PkgInfo> newPkgList = new ArrayList<>();
                final Context context = MiniAppManager.getInst().getApplicationContext();
                if (context == null) {
                    throw new RuntimeException("must init context by MiniAppManager.init()");
                }
                for (final String appId : mAppIdList) {
                    PkgInfo pkgInfo = new PkgInfo();
                    pkgInfo.appId = appId;

                    newPkgList.add(pkgInfo);
                    // For ids the host serves from its own package, installation is requested
                    // through a callback that takes the assets path or the file path.
                    if (HostDependManager.getInst().isUseInsidePkg(appId)) {
                        HostDependManager.getInst().installInsidePkg(appId, new InstallInsidePkgCallback() {
                            @Override
                            public void onInstallInsidePkg(String pkgPath, boolean isFromAssets) {
                                boolean isAsyncUpdatePkg = !HostDependManager.getInst().canAsyncUpdatePkg(appId);
                                if (isFromAssets) {
                                    PkgManager.installPkgFromAssets(context, appId, pkgPath, isAsyncUpdatePkg, false);
                                } else {
                                    File pkg = new File(pkgPath);
                                    PkgManager.installPkg(context, appId, pkg, isAsyncUpdatePkg, false);
                                }
                            }
                        });
                        AppInfoEntity appInfo = PkgManager.getUpdateAppInfo(context, appId);
                        if (appInfo != null) {
                            pkgInfo.isInstalled = true;
                            pkgInfo.name = appInfo.appName;
                            pkgInfo.version = appInfo.version;
                            pkgInfo.versionCode = appInfo.versionCode;
                        }
                    }
                    // Installed apps take their name and version from stored update info; apps
                    // without it are preloaded with the session's app type.
                    AppInfoEntity appInfo = PkgManager.getUpdateAppInfo(context, appId);
                    if (appInfo != null) {
                        pkgInfo.isInstalled = true;
                        pkgInfo.name = appInfo.appName;
                        pkgInfo.version = appInfo.version;
                        pkgInfo.versionCode = appInfo.versionCode;
                    } else {
                        MiniAppPreloadManager.preload(appId, mAppType, null);
                    }
                }

                // The new list is built separately and then swapped in together with the stamp, so
                // later calls reuse it.
                synchronized (mPkgList) {
                    mLastSession = mCurrentSession;
                    mPkgList.clear();
                    mPkgList.addAll(newPkgList);
                }
                // Callers get a read-only view of the shared list, which later rebuilds and
                // updatePkgList change in place.
                return Collections.unmodifiableList(mPkgList);
            }

            return Collections.unmodifiableList(mPkgList);
        }
    }

    public List<PkgInfo> updatePkgList() {
        synchronized (mLock) {
            // Makes sure the cache matches the current session before applying updates.
            getPkgList();
            Application context = MiniAppManager.getInst().getApplicationContext();
            for (PkgInfo pkgInfo : mPkgList) {
                // Each pending update is removed from the map, saved to storage, then read back to
                // refresh that entry's install fields.
                JSONObject updateAppInfo = clearUpdateAppInfo(pkgInfo.appId);
                if (updateAppInfo != null) {
                    UpdateAppManager.saveUpdateAppInfo(context, pkgInfo.appId, updateAppInfo, false);
                    AppInfoEntity appInfo = PkgManager.getUpdateAppInfo(context, pkgInfo.appId);
                    if (appInfo != null) {
                        pkgInfo.isInstalled = true;
                        pkgInfo.name = appInfo.appName;
                        pkgInfo.version = appInfo.version;
                        pkgInfo.versionCode = appInfo.versionCode;
                    }
                }
            }
            return Collections.unmodifiableList(mPkgList);
        }
    }

    public void destroySession() {
        synchronized (mLock) {
            // Pending updates for session ids are saved before the map is cleared; entries for ids
            // outside the session are dropped unsaved.
            Application context = MiniAppManager.getInst().getApplicationContext();
            for (String appId : mAppIdList) {
                JSONObject updateAppInfo = getUpdateAppInfo(appId);
                if (updateAppInfo != null) {
                    UpdateAppManager.saveUpdateAppInfo(context, appId, updateAppInfo, false);
                }
            }
            clearAllUpdateAppInfo();
            mAppIdList.clear();
            mPkgList.clear();
            mAppType = 0;
            // Both stamps return to 0, so hasInSession reports false and the next session forces a
            // rebuild.
            mCurrentSession = 0L;
            mLastSession = 0L;
        }
    }

    public void saveUpdateAppInfo(String appId, @NonNull JSONObject obj) {
        synchronized (mLock) {
            // A later save for the same appId replaces the earlier one.
            mUpdateAppInfoMap.put(appId, obj);
        }
    }

    public JSONObject clearUpdateAppInfo(String appId) {
        synchronized (mLock) {
            // Returns the removed entry, or null if none was pending.
            return mUpdateAppInfoMap.remove(appId);
        }
    }

    public void clearAllUpdateAppInfo() {
        synchronized (mLock) {
            mUpdateAppInfoMap.clear();
        }
    }

    public JSONObject getUpdateAppInfo(String appId) {
        synchronized (mLock) {
            return mUpdateAppInfoMap.get(appId);
        }
    }

    /**
     * Non-static inner class, so each instance is tied to the manager. Its fields stay empty
     * strings, false and 0 until install data is found.
     */
    public class PkgInfo {
        public String appId = "";
        public String name = "";
        public boolean isInstalled = false;
        public String version = "";
        public long versionCode = 0L;
    }
}
