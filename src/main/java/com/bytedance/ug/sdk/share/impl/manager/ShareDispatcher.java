/*
 * Singleton that starts a share attempt and reports its outcome. startShare stores the result
 * callback. When no panel is showing, it then registers a default ready callback with
 * ShareSdkContext. Otherwise it submits a task to ShareSdkManager that cleans up, retries while
 * the share has not succeeded, and reports the result. setShareSuccess sets the flag that task
 * reads.
 */
package com.bytedance.ug.sdk.share.impl.manager;

/**
 * 分享调度器
 */
public class ShareDispatcher {
    private com.bytedance.ug.sdk.share.impl.callback.ResultCallback resultCallback;
    private boolean shareSuccess = false;
    private boolean partialSuccess = false;

    private com.bytedance.ug.sdk.share.impl.callback.ReadyCallback defaultCallback = new com.bytedance.ug.sdk.share.impl.callback.ReadyCallback() {};

    private ShareDispatcher() {
    }

    public static ShareDispatcher getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Passing null replaces any earlier result callback, so the check task then reports to nobody.
     */
    public void dispatchWithoutCallback() {
        startShare(null);
    }

    public void startShare(com.bytedance.ug.sdk.share.impl.callback.ResultCallback resultCallback) {
        // When the manager is disabled, the call returns before the stored callback is replaced.
        if (com.bytedance.ug.sdk.share.impl.core.ShareSdkManager.getInstance().isDisabled()) {
            return;
        }

        this.resultCallback = resultCallback;
        if (!ShareSdkContext.getInstance().isPanelShowing()) {
            ShareSdkContext.getInstance().setCallback(defaultCallback);
        } else {
            executeCheckTask();
        }
    }

    /**
     * The runnable reads the flags and the callback when it runs, not when it is submitted, so a
     * later startShare or setShareSuccess call changes what it reports.
     */
    private void executeCheckTask() {
        com.bytedance.ug.sdk.share.impl.core.ShareSdkManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (needsCleanup()) {
                    CleanupManager.getInstance().cleanup();
                }

                if (!shareSuccess && canRetry()) {
                    com.bytedance.ug.sdk.share.impl.core.ShareSdkManager.getInstance().retry();
                }

                // Reports true if either success flag is set; nothing is reported without a
                // callback.
                if (resultCallback != null) {
                    resultCallback.onResult(shareSuccess || partialSuccess);
                }
            }
        });
    }

    private boolean canRetry() {
        return com.bytedance.ug.sdk.share.impl.core.ShareSdkManager.getInstance().canRetry();
    }

    private boolean needsCleanup() {
        return com.bytedance.ug.sdk.share.impl.core.ShareSdkManager.getInstance().needsCleanup();
    }


    public void setShareSuccess(boolean shareSuccess) {
        this.shareSuccess = shareSuccess;
    }

    private static class InstanceHolder {
        private static ShareDispatcher INSTANCE = new ShareDispatcher();
    }

}
