/*
 * Singleton holding shared SDK state: the application Context, the ready callback, panel and
 * channel state, and a lazily fetched token pattern. ShareComponentFactory reads the Context to
 * build handlers. ShareDispatcher reads the panel flag and sets the callback.
 */
package com.bytedance.ug.sdk.share.impl.manager;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.ug.sdk.share.api.a.ShareResultCallback;
import com.bytedance.ug.sdk.share.api.panel.ShareChannelType;
import com.bytedance.ug.sdk.share.impl.network.model.PanelInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class ShareSdkContext {
    private Context mAppContext;
    private com.bytedance.ug.sdk.share.impl.callback.ReadyCallback callback;
    /**
     * Static, so it belongs to the class rather than to the instance; clearSharePanel resets it to
     * null.
     */
    private static ShareResultCallback sharePanel;
    private int retryCount = 0;
    private boolean mIsForeground = false;
    private boolean panelShowing = false;
    private volatile boolean initialized = false;
    private boolean tokenChecked = false;
    private ShareChannelType currentChannel = null;
    private List<PanelInfo> panelInfoList = new ArrayList<>();
    private String tokenRegex;
    private ConcurrentHashMap<String, Runnable> pendingTasks = new ConcurrentHashMap<>();

    private ShareSdkContext() {
    }

    public static ShareSdkContext getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public Context getAppContext() {
        return mAppContext;
    }

    public String getTokenRegex() {
        // Fetched from ShareConfigManager on first use and then cached; a null or empty result is
        // fetched again on every call.
        if (TextUtils.isEmpty(tokenRegex)) {
            tokenRegex = com.bytedance.ug.sdk.share.impl.config.ShareConfigManager.getInstance().getTokenRegex();
        }
        return tokenRegex;
    }



    public boolean isPanelShowing() {
        return panelShowing;
    }

    public void setCallback(com.bytedance.ug.sdk.share.impl.callback.ReadyCallback callback) {
        this.callback = callback;
    }


    public ShareResultCallback getSharePanel() {
        return sharePanel;
    }



    public void clearSharePanel() {
        sharePanel = null;
    }




    public ShareChannelType getCurrentChannel() {
        return currentChannel;
    }


    /**
     * The holder creates the instance the first time getInstance touches it, and class
     * initialization ensures it is created only once.
     */
    private static class InstanceHolder {
        private static ShareSdkContext INSTANCE = new ShareSdkContext();
    }

}
