/*
 * Host-supplied hooks that the manager uses to decide whether to show the SSO page, with async
 * request results returned through ResultCallback.
 */
package com.bytedance.sso.lark;

import android.content.Context;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BaseSSODepend {

    public boolean isInsideAllowed() {
        return true;
    }

    /**
     * The manager reads zero as never checked, and otherwise compares this value against a 30-day
     * window.
     */
    public abstract long getLastCheckTime();

    public abstract boolean isLarkInstalled(@NonNull Context context);

    public abstract boolean isNetworkReady(@NonNull Context context);

    @Nullable
    public String getValidationPath() {
        return null;
    }

    @MainThread
    public abstract void requestAsync(@NonNull String url, @NonNull ResultCallback callback);

    public interface ResultCallback {

        void onResult(@Nullable String response);
    }
}
