/*
 * Drives a game page's startup for one MiniAppContext. requestAppInfo fetches app info and maps
 * invalid-info codes to View screens, downloadInstallMiniApp streams and installs the package, and
 * asyncUpdateApp checks for updates; each forwards results from a manager listener to the View.
 * The host's block-loading callback is created once in the constructor and shared. requestAppInfo
 * uses it for the external load barrier, while the download-failure and install-success paths ask
 * it for an extra blocking time that they hand to the View. Every forward except the barrier exit
 * checks mView for null.
 */
package com.tt.xs.game.mvp;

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

/**
 * MiniApp页面presenter层，负责业务和数据逻辑
 */
public class XSGamePresenter implements XSGameContract.Presenter {

    private static final String TAG = "tma_XSGamePresenter";
    private XSGameContract.View mView;
    /**
     * MiniApp的行为和状态
     */
    private MiniAppContext mMiniAppContext;
    private HostOptionLowPriorityDepend.BlockLoadingCallback blockLoadingCallback;

    public XSGamePresenter(@NonNull MiniAppContext miniAppContext, @NonNull XSGameContract.View view) {
        this.mMiniAppContext = miniAppContext;
        this.mView = view;
        blockLoadingCallback = HostDependManager.getInst().createBlockLoadingCallback();
    }

    /**
     * 请求appinfo,网络或本地
     */
    @Override
    public void requestAppInfo(@NonNull Context context, @NonNull final AppInfoEntity appInfoEntity, @NonNull final String schema) {
        // The barrier check starts before the info request and runs apart from it; if the host
        // asks to close the app, the View gets externalLoadBarrierExit whatever the request's
        // outcome.
        blockLoadingCallback.checkExternalLoadBarrier(context, appInfoEntity.versionType, appInfoEntity.appId, new HostOptionLowPriorityDepend.BlockLoadingCallback.Callback() {
            @Override
            public void closeMiniApp() {
                AppBrandLogger.i(TAG, "block loading lead to close app", schema, appInfoEntity.version, appInfoEntity.appId);
                mView.externalLoadBarrierExit();
            }
        });
        AppInfoManager.startRequestAppInfo(mMiniAppContext, appInfoEntity, schema, 0, new AppInfoManager.AppInfoRequestListener() {
            @Override
            public void requestAppInfoSuccess(@NonNull AppInfoEntity appInfoEntity) {
                if (mView != null) {
                    mView.requestAppInfoSuccess(appInfoEntity);
                }
            }

            @Override
            public void requestAppInfoFail(String errCode, String errMsg) {
                if (mView != null) {
                    // A local test entity that already has a default URL is treated as loaded: the
                    // View gets the original entity as a success instead of the error.
                    if (appInfoEntity.isLocalTest() && !TextUtils.isEmpty(appInfoEntity.getDefaultUrl())) {
                        mView.requestAppInfoSuccess(appInfoEntity);
                    } else {
                        mView.requestAppInfoFail(errCode, errMsg);
                    }
                }
            }

            @Override
            public void onAppInfoInvalid(AppInfoEntity entity, final int invalidType) {
                // Stored update info for this app is cleared on the calling thread before the View
                // is told anything.
                UpdateAppManager.clearUpdateAppInfo(context, appInfoEntity.appId, appInfoEntity.isLocalTest());
                if (mView != null) {
                    ThreadUtil.runOnUIThread(new Runnable() {
                        @Override
                        public void run() {
                            // Code 1 shows offline, 2 the not-supported view, 3 no permission, 4 a
                            // host mismatch followed by meta expired, and 5 meta expired; any
                            // other code changes nothing on screen.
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
                                    mView.metaExpired();
                                    break;
                                case 5:
                                    mView.metaExpired();
                                    break;
                                default:
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public void downloadInstallMiniApp(@NonNull Context context, @NonNull AppInfoEntity appInfoEntity) {
        AppBrandLogger.d(TAG, "downloadInstallMiniApp");
        TimeLogger.getInstance().logTimeDuration(mMiniAppContext.getAppInfo(), "TTAppbrandPresenter_downloadInstallMiniApp");
        // Each listener outcome becomes one View call. The fail and install-success paths first
        // fetch the extra block time, progress passes only the percent and drops contentLength,
        // and stop does nothing.
        mMiniAppContext.getStreamDownloadManager().startStreamDownload(context, appInfoEntity, 0, TmaScheduler.getInst(), new StreamDownloadManager.StreamDownloadInstallListener() {
            @Override
            public void onFail(String errCode, String errMsg) {
                AppBrandLogger.e(TAG, "miniAppDownloadInstallFail errMsg == ", errMsg);
                // On failure blockLoading runs on the listener's own thread, whereas the
                // install-success path moves the same call onto a worker thread through
                // TmaScheduler.
                long blockExtralTime = blockLoadingCallback.blockLoading();
                if (mView != null) {
                    mView.miniAppDownloadInstallFail(errMsg, blockExtralTime);
                }
            }

            @Override
            public void onInstallSuccess() {
                AppBrandLogger.d(TAG, "miniAppInstallSuccess");
                ThreadUtil.runOnWorkThread(new Action() {
                    @Override
                    public void act() {
                        long blockExtralTime = blockLoadingCallback.blockLoading();
                        if (mView != null) {
                            mView.miniAppInstallSuccess(blockExtralTime);
                        }
                    }
                }, TmaScheduler.getInst());
            }

            @Override
            public void onDownloadingProgress(int percent, long contentLength) {
                if (mView != null) {
                    mView.miniAppDownloadInstallProgress(percent);
                }
            }

            @Override
            public void onDownloadSuccess(boolean downLoadSuccess) {
                // downLoadSuccess is only logged: the View hears miniAppDownloadSuccess from a
                // worker thread whatever its value.
                AppBrandLogger.d(TAG, "miniAppDownloadSuccess", downLoadSuccess);
                ThreadUtil.runOnWorkThread(new Action() {
                    @Override
                    public void act() {
                        if (mView != null) {
                            mView.miniAppDownloadSuccess();
                        }
                    }
                }, TmaScheduler.getInst());
            }

            @Override
            public void onStop() {
            }
        });
    }

    @Override
    public void asyncUpdateApp(@NonNull Context context, @NonNull final AppInfoEntity appInfoEntity) {
        // Forwards the four update events one to one; onOffline reaches the same View.offline
        // screen that invalid code 1 shows.
        UpdateAppManager.asyncUpdateApp(context, mMiniAppContext, appInfoEntity, new UpdateAppManager.AsyncUpdateListener() {
            @Override
            public void onCheckForUpdate(AppInfoEntity appInfoEntity) {
                AppBrandLogger.i(TAG, "onCheckForUpdate");
                if (mView != null) {
                    mView.onCheckForUpdate(appInfoEntity);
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
                AppBrandLogger.i(TAG, "offline");
                if (mView != null) {
                    mView.offline();
                }
            }
        });
    }

    @Override
    public void addRecentLaunch(AppInfoEntity appInfoEntity) {
        // A null entity returns at once; otherwise the method only writes a debug log and records
        // nothing.
        if (appInfoEntity == null) {
            return;
        }
        AppBrandLogger.d(TAG, "add recent open");
    }

}
