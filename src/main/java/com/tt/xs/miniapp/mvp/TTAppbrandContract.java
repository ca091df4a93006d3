/*
 * Declares the two sides of a view–presenter pair for starting a mini app: the presenter is asked
 * to fetch app info, stream-download and install the package, update asynchronously and record a
 * recent launch, and it reports each outcome back through the view's callbacks.
 */
package com.tt.xs.miniapp.mvp;

import android.content.Context;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.tt.xs.miniapphost.entity.AppInfoEntity;

public interface TTAppbrandContract {

    interface View {

        void requestAppInfoSuccess(@NonNull AppInfoEntity appInfoEntity);

        void requestAppInfoFail(String errCode, String errMsg);

        void onCheckForUpdate(AppInfoEntity appInfoEntity);

        void onUpdateReady();

        void onUpdateFailed();

        /**
         * These five invalid-state callbacks are annotated to run on the main thread.
         */
        @MainThread
        void offline();

        @MainThread
        void mismatchHost();

        @MainThread
        void metaExpired();

        @MainThread
        void noPermission();

        @MainThread
        void showNotSupportView();

        void miniAppDownloadInstallProgress(int progress);

        /**
         * duration is the time returned by the host's blockLoading call in the presenter.
         */
        void miniAppDownloadInstallFail(String errMsg,long duration);

        void miniAppInstallSuccess(long duration);

        void externalLoadBarrierExit();

        void onPreloadEnd();
    }

    interface Presenter {
        //下载最新应用信息
        void requestAppInfo(@NonNull Context context, @NonNull AppInfoEntity appInfoEntity, @NonNull String schema);

        //异步下载并安装小程序预加载
        void downloadInstallMiniApp(@NonNull Context context, @NonNull AppInfoEntity appInfoEntity);

        //异步更新应用
        void asyncUpdateApp(@NonNull Context context, @NonNull AppInfoEntity appInfoEntity);

        //添加最近打开
        void addRecentLaunch(AppInfoEntity appInfoEntity);
    }
}
