/*
 * Decides whether to open the SSO activity, and holds the host's dependency and callback in a
 * lazily created singleton. launchIfNeeded stops if the app is installed and does nothing without
 * network. Otherwise it asks a network-status endpoint whether the device is outside. An empty
 * reply, bad JSON, an outside answer or a disallowed inside answer each lead to launchSSOActivity.
 * That method opens the activity only when the last check has expired and no validation file
 * matches.
 */
package com.bytedance.sso.lark;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class LarkSSOManager {

    private BaseSSODepend depend;

    private LarkSSOCallback callback;

    /**
     * This is the holder idiom: the instance is built on the first getInstance call, made
     * thread-safe by class initialization.
     */
    private static class Holder {
        private static final LarkSSOManager INSTANCE = new LarkSSOManager();
    }

    public static LarkSSOManager getInstance() {
        return Holder.INSTANCE;
    }

    private LarkSSOManager() {
    }

    public void setDepend(@NonNull BaseSSODepend depend) {
        this.depend = depend;
    }

    public void setCallback(@NonNull LarkSSOCallback callback) {
        this.callback = callback;
    }

    @NonNull
    public LarkSSOCallback getCallback() {
        return callback;
    }

    public void launchIfNeeded(final Activity activity) {
        if (depend == null) {
            throw new IllegalStateException("You must set a BaseSSODepend before invoke this method");
        }
        // When the app is installed this returns at once, so no request is made and nothing is
        // shown.
        if (depend.isLarkInstalled(activity)) { // 已安装飞书
            return;
        }
        // Without network nothing happens, and no retry is scheduled here.
        if (depend.isNetworkReady(activity)) { // 本地网络准备好
            // 1. 在公司外面
            // 2. 在公司里面，但是不允许认证
            final String checkUrl = "https://sso.example/api/v1/be/netstat";
            depend.requestAsync(checkUrl, new BaseSSODepend.ResultCallback() {
                @Override
                public void onResult(@Nullable String response) {
                    if (TextUtils.isEmpty(response)) {
                        launchSSOActivity(activity);
                    } else {
                        try {
                            JSONObject json = new JSONObject(response);
                            // A missing is_outside key counts as outside, so {} launches, while
                            // {"is_outside":false} launches only if isInsideAllowed returns false.
                            if (json.optBoolean("is_outside", true)) {
                                launchSSOActivity(activity);
                            } else if (!depend.isInsideAllowed()){
                                launchSSOActivity(activity);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            launchSSOActivity(activity);
                        }
                    }
                }
            });
        }

    }

    private void launchSSOActivity(final Activity activity) {
        // 超过一定时间没有验证
        if (isExpired() && !hasValidationProp(activity)) {
            // The start is posted to the main looper 500 ms later, so it runs on the main thread
            // even when onResult arrives on another thread; the activity reference is held until
            // then.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    activity.startActivity(new Intent(activity, LarkSSOActivity.class));
                }
            }, 500);
        }
    }

    /**
     * Zero means never checked. Example: a last check 31 days ago exceeds 30 days (2,592,000,000
     * ms) and is expired, while one 29 days ago is not.
     */
    private boolean isExpired() {
        long lastCheckTime = depend.getLastCheckTime();
        return lastCheckTime == 0 || System.currentTimeMillis() - lastCheckTime > TimeUnit.DAYS.toMillis(30);
    }

    private boolean hasValidationProp(Activity activity) {
        try {
            String path = depend.getValidationPath();
            if (TextUtils.isEmpty(path)) {
                // This defaults to validation.prop in the external cache dir; if
                // getExternalCacheDir returns null, the exception lands in the catch and the
                // method returns false.
                path = activity.getExternalCacheDir().getAbsolutePath() + File.separator +"validation.prop";
            }
            File file = new File(path);
            if (!file.exists() || !file.canRead() || !file.isFile()) {
                return false;
            }
            Properties properties = new Properties();
            properties.load(new FileInputStream(file));
            String message = properties.getProperty("message");
            // Only an exact, case-sensitive match counts; a missing property gives null and so
            // false.
            return TextUtils.equals(message, "Achilles");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

}
