package com.bytedance.ug.sdk.share.api.b;

import android.app.Activity;

/**
 * ActivityProvider
 */
public interface ActivityProvider {
    /**
     * 获取页面栈顶的 activity
     *
     */
    Activity getTopActivity();
}
