/*
 * Runnable that, when run, starts a dispatch with no result callback.
 */
package com.bytedance.ug.sdk.share.impl.manager;

public class ShareSdkContext$1 implements Runnable {
    @Override
    public void run() {
        ShareDispatcher.getInstance().dispatchWithoutCallback();
    }
}
