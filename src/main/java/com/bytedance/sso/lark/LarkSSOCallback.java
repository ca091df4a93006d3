package com.bytedance.sso.lark;

import androidx.annotation.NonNull;

public abstract class LarkSSOCallback {

    public abstract void setLoginTime(long timeMills);

    public void saveUserName(@NonNull String userName) {
        // default do nothing
    }

    public void log(String tag, String log) {
        // default do nothing
    }

    public void clearSession() {
        // default do nothing
    }

    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // default do nothing
    }
}
