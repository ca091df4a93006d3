// Stand-in for the account SDK (com.bytedance.sdk.account, not served): the signed-in state (BDAccount): held locally in the app's preferences; listeners hear sign-in and log-out.
package com.bytedance.sdk.account.a;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.account.model.UserInfo;

import java.util.concurrent.CopyOnWriteArrayList;

public class e {
    private static final String PREFS = "bd_account";
    private static volatile e instance;

    private final SharedPreferences prefs;
    private final CopyOnWriteArrayList<c> listeners = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    private e(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static e get(Context context) {
        if (instance == null) {
            synchronized (e.class) {
                if (instance == null) {
                    instance = new e(context);
                }
            }
        }
        return instance;
    }

    public boolean isLogin() {
        return prefs.getLong("user_id", 0) != 0;
    }

    public long getUserId() {
        return prefs.getLong("user_id", 0);
    }

    public String getSessionKey() {
        return prefs.getString("session_key", "");
    }

    /** The signed-in user. */
    public UserInfo WY() {
        UserInfo u = new UserInfo();
        u.userId = getUserId();
        u.sessionKey = getSessionKey();
        u.biQ = prefs.getString("mobile", "");
        u.biO = prefs.getBoolean("new_user", false);
        return u;
    }

    /** Refreshes the account state for the scene; listeners hear the result. */
    public void ju(String scene) {
        notifyListeners(new b(0, isLogin(), 0));
    }

    public void a(c listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** Signs the user in. */
    public UserInfo signIn(long userId, String sessionKey, String mobile, boolean newUser) {
        prefs.edit().putLong("user_id", userId).putString("session_key", sessionKey).putString("mobile", mobile)
                .putBoolean("new_user", newUser).apply();
        notifyListeners(new b(0, true, 0));
        return WY();
    }

    /** Logs the user out (type 1: by the user). */
    public void signOut() {
        prefs.edit().remove("user_id").remove("session_key").remove("mobile").remove("new_user").apply();
        notifyListeners(new b(1, true, 0));
    }

    SharedPreferences prefs() {
        return prefs;
    }

    private void notifyListeners(b event) {
        for (c l : listeners) {
            main.post(() -> l.a(event));
        }
    }
}
