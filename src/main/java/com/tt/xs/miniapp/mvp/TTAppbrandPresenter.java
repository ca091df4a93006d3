/*
 * Runs a mini app launch on behalf of one view: each contract request is handed to a manager (app
 * info, streaming download, update) and each listener outcome is relayed to the view. A
 * host-supplied block-loading callback is created once and shared: during the app info request it
 * can make the view exit, and the time from its blockLoading call is attached to install success
 * and failure.
 */
package com.tt.xs.miniapp.mvp;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tt.xs.miniapp.MiniAppContext;
import com.tt.xs.miniapp.manager.AppInfoManager;
import com.tt.xs.miniapp.manager.StreamDownloadManager;
import com.tt.xs.miniapp.manager.UpdateAppManager;
import com.tt.xs.miniapp.util.ThreadUtil;
import com.tt.xs.miniapp.util.TimeLogger;
import com.tt.xs.miniapphost.AppBrandLogger;
import com.tt.xs.miniapphost.TmaScheduler;
import com.tt.xs.miniapphost.entity.AppInfoEntity;
import com.tt.xs.miniapphost.host.HostDependManager;
import com.tt.xs.miniapphost.thread.Action;
import com.tt.xs.option.HostOptionLowPriorityDepend;

public class TTAppbrandPresenter implements TTAppbrandContract.Presenter {
    private static final String TAG = "tma_TTAppbrandPresenter";
    private TTAppbrandContract.View mView;
    private MiniAppContext mMiniAppContext;
    /**
     * Shared by requestAppInfo for the barrier check and by downloadInstallMiniApp for the
     * blocking time.
     */
    private HostOptionLowPriorityDepend.BlockLoadingCallback blockLoadingCallback;

    /**
     * The block-loading callback is created here, so every request made through this instance uses
     * the same one.
     */
    public TTAppbrandPresenter(@NonNull MiniAppContext appContext, @NonNull TTAppbrandContract.View view) {
        this.mMiniAppContext = appContext;
        this.mView = view;
        blockLoadingCallback = HostDependManager.getInst().createBlockLoadingCallback();
    }


    /**
     * Starts the host's external load barrier check and the app info request back to back without
     * waiting on either, so closeMiniApp may reach the view before or after the info result.
     */
    @Override
    public void requestAppInfo(@NonNull final Context context, @NonNull final AppInfoEntity appInfoEntity, @NonNull final String schema) {
        //检查外围加载策略
        blockLoadingCallback.checkExternalLoadBarrier(context, appInfoEntity.versionType, appInfoEntity.appId, new HostOptionLowPriorityDepend.BlockLoadingCallback.Callback() {
            @Override
            public void closeMiniApp() {
                AppBrandLogger.i(TAG, "block loading lead to close app", schema, appInfoEntity.version, appInfoEntity.appId);
                mView.externalLoadBarrierExit();
            }
        });

        //请求小程序信息
        AppInfoManager.startRequestAppInfo(mMiniAppContext, appInfoEntity, schema, 0, new AppInfoManager.AppInfoRequestListener() {
            @Override
            public void requestAppInfoSuccess(@NonNull AppInfoEntity appInfo) {
                if (mView != null) {
                    mView.requestAppInfoSuccess(appInfo);
                }
            }

            @Override
            public void requestAppInfoFail(String errCode, String errMsg) {
                if (mView != null) {
                    // A local test entity with a non-empty default URL is reported as success
                    // using the entity passed in, so a failed request does not stop a local test;
                    // otherwise the error code and message go to the view.
                    if(appInfoEntity.isLocalTest() && !TextUtils.isEmpty(appInfoEntity.getDefaultUrl())) {
                        mView.requestAppInfoSuccess(appInfoEntity);
                    } else {
                        mView.requestAppInfoFail(errCode, errMsg);
                    }
                }
            }

            @Override
            public void onAppInfoInvalid(AppInfoEntity errorInfo, final int invalidType) {
                // Stored update info is cleared before the view is told, keyed by the original
                // entity's appId and local-test flag rather than by errorInfo.
                UpdateAppManager.clearUpdateAppInfo(context, appInfoEntity.appId, appInfoEntity.isLocalTest());
                if (mView != null) {
                    // Posted to the UI thread because the view methods it calls are annotated
                    // @MainThread.
                    ThreadUtil.runOnUIThread(new Runnable() {
                        @Override
                        public void run() {
                            // Only types 1 to 5 reach the view, one view method each. Any other
                            // value does nothing.
                            switch (invalidType) {
                                case 1:
                                    mView.offline();
                                    break;
                                case 2:
                                    mView.showNotSupportView();
                                    break;
                                case 3:
                                    mView.noPermission();
                                    break;
                                case 4:
                                    mView.mismatchHost();
                                    break;
                                case 5:
                                    mView.metaExpired();
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
                }
            }
        });

    }


    /**
     * Starts streaming download on TmaScheduler; the listener maps progress, install success and
     * failure to the view, logs download success and does nothing on stop.
     */
    @Override
    public void downloadInstallMiniApp(@NonNull Context context, @NonNull AppInfoEntity appInfoEntity) {
        AppBrandLogger.d(TAG, "downloadInstallMiniApp");
        TimeLogger.getInstance().logTimeDuration(mMiniAppContext.getAppInfo(), "TTAppbrandPresenter_downloadInstallMiniApp");
        //开启边下边玩
        StreamDownloadManager streamDownloadManager = mMiniAppContext.getStreamDownloadManager();
        streamDownloadManager.startStreamDownload(context, appInfoEntity, 0,
                TmaScheduler.getInst(), new StreamDownloadManager.StreamDownloadInstallListener() {
                    @Override
                    public void onInstallSuccess() {
                        AppBrandLogger.d(TAG, "miniAppInstallSuccess");
                        // blockLoading runs on a work thread scheduled by TmaScheduler, and the
                        // time it returns is passed to the view as the install duration.
                        ThreadUtil.runOnWorkThread(new Action() {
                            @Override
                            public void act() {
                                long blockLoadingTime = blockLoadingCallback.blockLoading();
                                if(mView != null) {
                                    mView.miniAppInstallSuccess(blockLoadingTime);
                                }
                            }
                        }, TmaScheduler.getInst());
                    }

                    @Override
                    public void onDownloadSuccess(boolean miniSDKDownLoad) {
                        AppBrandLogger.d(TAG, "miniAppDownloadSuccess", miniSDKDownLoad);
                    }

                    @Override
                    public void onDownloadingProgress(int progress, long bytes) {
                        if (mView != null) {
                            // Only the percentage goes to the view; the byte count is dropped.
                            mView.miniAppDownloadInstallProgress(progress);
                        }
                    }

                    @Override
                    public void onStop() {

                    }

                    @Override
                    public void onFail(String error, String tips) {
                        AppBrandLogger.e(TAG, "miniAppDownloadInstallFail errMsg == ", tips);
                        // Unlike install success, blockLoading is called directly in the
                        // listener's callback; the view receives the tips text, not the error
                        // string.
                        long blockLoadingTime = blockLoadingCallback.blockLoading();
                        if(mView != null) {
                            mView.miniAppDownloadInstallFail(tips, blockLoadingTime);
                        }
                    }
                });
    }


    @Override
    public void asyncUpdateApp(@NonNull Context context, @NonNull AppInfoEntity appInfoEntity) {
        // Each update event is logged where applicable and forwarded one to one to the view;
        // onOffline uses the same offline callback as invalid type 1.
        UpdateAppManager.asyncUpdateApp(context, mMiniAppContext, appInfoEntity, new UpdateAppManager.AsyncUpdateListener() {
            @Override
            public void onCheckForUpdate(AppInfoEntity latestAppInfo) {
                AppBrandLogger.i(TAG, "onCheckForUpdate");
                if (mView != null) {
                    mView.onCheckForUpdate(latestAppInfo);
                }
            }

            @Override
            public void onUpdateReady() {
                AppBrandLogger.i(TAG, "onUpdateReady");
                if (mView != null) {
                    mView.onUpdateReady();
                }
            }

            @Override
            public void onUpdateFailed() {
                AppBrandLogger.i(TAG, "onUpdateFailed");
                if (mView != null) {
                    mView.onUpdateFailed();
                }

            }

            @Override
            public void onOffline() {
                if (mView != null) {
                    mView.offline();
                }
            }
        });
    }


    /**
     * Returns at once on null; otherwise it only logs and stores nothing.
     */
    @Override
    public void addRecentLaunch(AppInfoEntity appInfoEntity) {
        if (appInfoEntity == null) {
            return;
        }
        AppBrandLogger.d(TAG, "add recent open");
    }
}
