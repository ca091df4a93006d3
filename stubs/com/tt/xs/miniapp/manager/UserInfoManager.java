package com.tt.xs.miniapp.manager;

import android.content.Intent;

import com.tt.xs.miniapp.MiniAppContext;

/**
 * Stand-in for the mini-app SDK's (tt.xs) user manager: a mini-app's request to sign in through
 * the host app. The SDK hands it to the host's user depend; this host (the eduminigame init)
 * supplies none, so a request answers "unsupported" and no login result is awaited.
 */
public final class UserInfoManager {
    private UserInfoManager() {
    }

    public interface HostClientLoginListener {
        void onLoginSuccess();

        void onTriggerHostClientLogin();

        void onLoginFail();

        void onLoginWhenBackground();

        void onLoginUnSupport();
    }

    public static void requestLoginHostClient(MiniAppContext context, HostClientLoginListener listener, String extra) {
        if (listener != null) {
            listener.onLoginUnSupport();
        }
    }

    public static boolean handleHostClientLoginResult(MiniAppContext context, int requestCode, int resultCode,
                                                      Intent data, HostClientLoginListener listener) {
        return false;
    }
}
