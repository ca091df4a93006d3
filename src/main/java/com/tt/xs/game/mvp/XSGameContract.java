/*
 * Declares the two sides of the game page. The View receives status screens and results, and the
 * Presenter runs the app-info request, package download and install, and update check that produce
 * them. The View methods marked MainThread show the offline, expired, no-permission, unsupported
 * and host-mismatch states.
 */
package com.tt.xs.game.mvp;

import android.content.Context;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.tt.xs.miniapphost.entity.AppInfoEntity;

/**
 * Game页面Mvp合同
 */
public interface XSGameContract {

    /**
     * 显示层，只负责显示
     */
    interface View {
        @MainThread
        void noPermission();

        @MainThread
        void metaExpired();

        @MainThread
        void offline();

        @MainThread
        void showNotSupportView();

        @MainThread
        void mismatchHost();

        /**
         * callback
         */
        void onPreloadEnd();

        void requestAppInfoSuccess(@NonNull AppInfoEntity appInfoEntity);

        void requestAppInfoFail(String errCode, String errMsg);

        /**
         * In XSGamePresenter, extraBlockLoadingTime is the value returned by the host's
         * blockLoading call just before this callback.
         */
        void miniAppInstallSuccess(long extraBlockLoadingTime);

        void miniAppDownloadInstallProgress(int progress);

        void miniAppDownloadSuccess();

        void miniAppDownloadInstallFail(String errMsg, long extraBlockLoadingTime);

        void externalLoadBarrierExit();

        void onCheckForUpdate(AppInfoEntity appInfoEntity);

        void onUpdateReady();

        void onUpdateFailed();
    }


    /**
     * 逻辑执行层
     */
    interface Presenter {

        void requestAppInfo(@NonNull Context context, @NonNull AppInfoEntity appInfoEntity, @NonNull String schema);

        void downloadInstallMiniApp(@NonNull Context context, @NonNull AppInfoEntity appInfoEntity);

        void asyncUpdateApp(@NonNull Context context, @NonNull AppInfoEntity appInfoEntity);

        void addRecentLaunch(AppInfoEntity checkAppInfo);
    }

}
