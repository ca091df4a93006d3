// Stand-in for the account SDK (not served): the host's configuration of the SDK (its API host, context, network
// adapter, captcha and device-SDK hooks).
package com.ss.android;

import android.content.Context;

public abstract class AccountSdkConfig {
    public abstract String host();

    public abstract Context getApplicationContext();

    public abstract com.bytedance.sdk.account.NetworkAdapter getNetworkAdapter();

    public boolean isLocalTest() {
        return false;
    }

    public boolean aAk() {
        return false;
    }

    public com.ss.android.account.a.CaptchaHook getCaptchaHook() {
        return null;
    }

    public com.ss.android.account.c.DeviceSdkHook getDeviceSdkHook() {
        return null;
    }

    public boolean aAj() {
        return false;
    }
}
