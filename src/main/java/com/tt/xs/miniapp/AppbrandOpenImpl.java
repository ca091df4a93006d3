/*
 * Implements the host-facing support interface without state of its own, forwarding each call to
 * static managers and utilities. The two query methods catch any exception, log it, and return
 * false or an empty string, so callers get a value even when bundle lookup fails. The two preload
 * overloads differ: the list-pair form preloads apps without extra info or a listener and then
 * starts external source preload, while the other passes extra info and a listener but starts no
 * external source preload.
 */
package com.tt.xs.miniapp;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tt.xs.miniapp.manager.MiniAppPreloadManager;
import com.tt.xs.miniapp.manager.SrcDownloadInstallManager;
import com.tt.xs.miniapp.manager.basebundle.BaseBundleManager;
import com.tt.xs.miniapphost.AppBrandLogger;
import com.tt.xs.miniapphost.MiniAppManager;
import com.tt.xs.miniapphost.appbase.IAppbrandSupport;
import com.tt.xs.miniapphost.appbase.listener.MiniAppPreloadListCheckListener;
import com.tt.xs.miniapphost.entity.MiniAppPreloadConfigEntity;
import com.tt.xs.miniapphost.entity.PreLoadAppEntity;
import com.tt.xs.miniapphost.entity.PreloadExtSrcEntity;
import com.tt.xs.miniapphost.util.AppbrandUtil;

import java.util.List;
import java.util.Locale;
import java.util.Map;

public class AppbrandOpenImpl implements IAppbrandSupport {

    private static final String TAG = "tma_AppbrandOpenImpl";

    @Override
    public boolean isSDKSupport(Context context) {
        // This false is what callers receive when the bundle manager call throws.
        boolean supportOpenSDK = false;
        try {
            supportOpenSDK = MiniAppManager.getBundleManager().isSDKSupport(context, 0);
        } catch(Exception e){
            AppBrandLogger.e(TAG, e);
        }
        return supportOpenSDK;
    }

    @Override
    public String getTmaJssdkVersion(@NonNull Context context) {
        try {
            return BaseBundleManager.getInst().getSdkCurrentVersionStr(context);
        } catch(Exception e){
            AppBrandLogger.e(TAG, e);
        }
        // Reached only after the version lookup throws, so an empty string stands in for the
        // version.
        return "";
    }

    @Override
    public void switchLang(Locale locale) {
        AppbrandUtil.setLanguage(locale);
    }

    @Override
    public void preloadMiniApp(List<PreLoadAppEntity> appList, List<PreloadExtSrcEntity> extSrcList) {
        // Apps are started first with null extra info and listener, then external sources from the
        // second list.
        MiniAppPreloadManager.startPreloadMiniApp(appList, null, null);
        SrcDownloadInstallManager.startPreload(extSrcList);
    }

    @Override
    public void preloadMiniApp(@Nullable List<PreLoadAppEntity> appList, @Nullable Map<String, String> extInfo, @Nullable MiniAppPreloadListCheckListener listener) {
        MiniAppPreloadManager.startPreloadMiniApp(appList, extInfo, listener);
    }

    @Override
    public void setMiniAppPreloadConfigEntity(@Nullable MiniAppPreloadConfigEntity configEntity){
        MiniAppPreloadManager.setMiniAppPreloadConfigEntity(configEntity);
    }
    
}
