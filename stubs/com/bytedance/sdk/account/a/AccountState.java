// Stand-in for the account SDK (com.bytedance.sdk.account, not served): the signed-in state (BDAccount): held locally in the app's preferences; listeners hear sign-in and log-out.
package com.bytedance.sdk.account.a;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.account.model.UserInfo;

import java.util.concurrent.CopyOnWriteArrayList;

public class AccountState {
    private static final String PREFS = "bd_account";
    private static volatile AccountState instance;

    private final SharedPreferences prefs;
    private final CopyOnWriteArrayList<OnAccountEventListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    private AccountState(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static AccountState get(Context context) {
        if (instance == null) {
            synchronized (AccountState.class) {
                if (instance == null) {
                    instance = new AccountState(context);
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
    public UserInfo getUserInfo() {
        UserInfo u = new UserInfo();
        u.userId = getUserId();
        u.sessionKey = getSessionKey();
        u.biQ = prefs.getString("mobile", "");
        u.biO = prefs.getBoolean("new_user", false);
        return u;
    }

    /** Refreshes the account state for the scene; listeners hear the result. */
    public void refresh(String scene) {
        notifyListeners(new AccountEvent(0, isLogin(), 0));
    }

    public void addListener(OnAccountEventListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** Signs the user in. */
    public UserInfo signIn(long userId, String sessionKey, String mobile, boolean newUser) {
        prefs.edit().putLong("user_id", userId).putString("session_key", sessionKey).putString("mobile", mobile)
                .putBoolean("new_user", newUser).apply();
        notifyListeners(new AccountEvent(0, true, 0));
        return getUserInfo();
    }

    /** Logs the user out (type 1: by the user). */
    public void signOut() {
        prefs.edit().remove("user_id").remove("session_key").remove("mobile").remove("new_user").apply();
        notifyListeners(new AccountEvent(1, true, 0));
    }

    SharedPreferences prefs() {
        return prefs;
    }

    private void notifyListeners(AccountEvent event) {
        for (OnAccountEventListener l : listeners) {
            main.post(() -> l.onAccountEvent(event));
        }
    }
}
