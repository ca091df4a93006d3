// Stand-in for the account SDK (com.bytedance.sdk.account, not served): the account API (IBDAccountAPI), a plain stand-in that keeps everything on the device: sending an SMS
// code makes a 4-digit code for the number (logged to Logcat, tag "AccountSDK"); signing in with that number
// and code, or with a password set before, gives a user id and session; a wrong or missing code or password
// answers with the SDK's error; log-out clears the session. Answers arrive on the main thread.
package com.bytedance.sdk.account.a;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bytedance.sdk.account.e.b.a.BaseCallback;
import com.bytedance.sdk.account.model.UserInfo;

import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class f {
    public static final String TAG = "AccountSDK";
    public static final int ERROR_NETWORK = -1;
    public static final int ERROR_MOBILE_INVALID = 1001;
    public static final int ERROR_CODE_WRONG = 1202;
    public static final int ERROR_CODE_EXPIRED = 1203;
    public static final int ERROR_PASSWORD_WRONG = 1009;
    public static final int ERROR_NOT_REGISTERED = 1011;
    public static final long CODE_VALID_MS = 10 * 60 * 1000;

    private static final Map<String, String[]> codes = new ConcurrentHashMap<>();
    private static final SecureRandom random = new SecureRandom();
    private static volatile String lastCodeMobile;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    public f(Context context) {
        // Kept as given: an activity may ask for the API before its base context is attached.
        this.context = context;
    }

    /** The code last sent to the number (what the user reads in the SMS), or null. */
    public static String sentCode(String mobile) {
        String[] c = codes.get(mobile);
        return c == null ? null : c[0];
    }

    private e account() {
        return e.get(context);
    }

    private static boolean validMobile(String mobile) {
        return mobile != null && mobile.replace("+86", "").replace(" ", "").matches("\\d{11}");
    }

    /** Sends an SMS code of the type to the number; without a number, to the signed-in user's (identity checks). */
    public void a(String mobile, String captcha, int type, com.bytedance.sdk.account.e.b.a.f callback) {
        com.bytedance.sdk.account.e.a.i data = new com.bytedance.sdk.account.e.a.i();
        if (mobile == null && account().isLogin()) {
            mobile = account().WY().biQ;
        }
        if (!validMobile(mobile)) {
            fail(callback, data, ERROR_MOBILE_INVALID, "手机号格式错误");
            return;
        }
        String code = String.valueOf(1000 + random.nextInt(9000));
        codes.put(mobile, new String[]{code, String.valueOf(System.currentTimeMillis()), String.valueOf(type)});
        lastCodeMobile = mobile;
        Log.i(TAG, "sms code for " + mobile + " (type " + type + "): " + code);
        succeed(callback, data);
    }

    /** Signs in with the number and the SMS code. */
    public void a(String mobile, String code, String captcha, com.bytedance.sdk.account.e.b.a.c callback) {
        com.bytedance.sdk.account.e.a.f data = new com.bytedance.sdk.account.e.a.f();
        int err = checkCode(mobile, code);
        if (err != 0) {
            fail(callback, data, err, err == ERROR_CODE_EXPIRED ? "验证码已过期" : "验证码错误");
            return;
        }
        codes.remove(mobile);
        data.beR = signIn(mobile);
        succeed(callback, data);
    }

    /** Signs in with the number and a password set before. */
    public void a(String mobile, String password, String captcha, com.bytedance.sdk.account.e.b.a.b callback) {
        com.bytedance.sdk.account.e.a.c data = new com.bytedance.sdk.account.e.a.c();
        String kept = account().prefs().getString("password_" + mobile, null);
        if (kept == null) {
            fail(callback, data, ERROR_NOT_REGISTERED, "账号未设置密码");
            return;
        }
        if (!kept.equals(password)) {
            fail(callback, data, ERROR_PASSWORD_WRONG, "账号或密码错误");
            return;
        }
        data.beR = signIn(mobile);
        succeed(callback, data);
    }

    /** Sets a new password for the number the code was sent to, and signs in. */
    public void a(String code, String password, String captcha, com.bytedance.sdk.account.e.b.a.a callback) {
        com.bytedance.sdk.account.e.a.a data = new com.bytedance.sdk.account.e.a.a();
        String mobile = lastCodeMobile;
        int err = checkCode(mobile, code);
        if (err != 0) {
            fail(callback, data, err, "验证码错误");
            return;
        }
        codes.remove(mobile);
        account().prefs().edit().putString("password_" + mobile, password).apply();
        data.beR = signIn(mobile);
        succeed(callback, data);
    }

    /** Registers the number with the SMS code and a password, and signs in. */
    public void a(String mobile, String code, String password, String captcha, com.bytedance.sdk.account.e.b.a.e callback) {
        com.bytedance.sdk.account.e.a.h data = new com.bytedance.sdk.account.e.a.h();
        int err = checkCode(mobile, code);
        if (err != 0) {
            fail(callback, data, err, "验证码错误");
            return;
        }
        codes.remove(mobile);
        account().prefs().edit().putString("password_" + mobile, password).apply();
        data.beR = signIn(mobile);
        succeed(callback, data);
    }

    /** Checks the code sent last (of the type) without signing in. */
    public void a(String code, int type, boolean consume, com.bytedance.sdk.account.e.b.a.g callback) {
        com.bytedance.sdk.account.a.a.f response = new com.bytedance.sdk.account.a.a.f();
        String mobile = lastCodeMobile;
        int err = checkCode(mobile, code);
        if (err == 0 && consume) {
            codes.remove(mobile);
        }
        response.success = err == 0;
        response.error = err;
        response.errorMsg = err == 0 ? "" : "验证码错误";
        main.post(() -> {
            if (err == 0) {
                callback.b(response);
            } else {
                callback.a(response, err);
            }
        });
    }

    /** Refreshes the captcha image; this stand-in asks none, so it answers an empty one. */
    public void a(int scene, com.bytedance.sdk.account.e.b.a.d callback) {
        succeed(callback, new com.bytedance.sdk.account.e.a.g());
    }

    /** Logs out for the scene. */
    public void a(String scene, Map<String, String> extra, Object callback) {
        Log.i(TAG, "logout " + scene);
        account().signOut();
    }

    private int checkCode(String mobile, String code) {
        String[] sent = mobile == null ? null : codes.get(mobile);
        if (sent == null || code == null || !sent[0].equals(code.trim())) {
            return ERROR_CODE_WRONG;
        }
        if (System.currentTimeMillis() - Long.parseLong(sent[1]) > CODE_VALID_MS) {
            return ERROR_CODE_EXPIRED;
        }
        return 0;
    }

    private UserInfo signIn(String mobile) {
        SharedPreferences p = account().prefs();
        long uid = p.getLong("uid_" + mobile, 0);
        boolean newUser = uid == 0;
        if (newUser) {
            uid = 100_000_000L + (Math.abs((long) mobile.hashCode()) % 900_000_000L);
            p.edit().putLong("uid_" + mobile, uid).apply();
        }
        Log.i(TAG, "signed in " + mobile + " uid=" + uid);
        return account().signIn(uid, UUID.randomUUID().toString().replace("-", ""), mobile, newUser);
    }

    private <T extends com.bytedance.sdk.account.e.a.b> void succeed(BaseCallback<T> callback, T data) {
        com.bytedance.sdk.account.a.a.d<T> response = new com.bytedance.sdk.account.a.a.d<>();
        response.success = true;
        response.beG = data;
        main.post(() -> callback.f(response));
    }

    private <T extends com.bytedance.sdk.account.e.a.b> void fail(BaseCallback<T> callback, T data, int code, String msg) {
        data.beX = code;
        data.mErrorMsg = msg;
        com.bytedance.sdk.account.a.a.d<T> response = new com.bytedance.sdk.account.a.a.d<>();
        response.success = false;
        response.error = code;
        response.errorMsg = msg;
        response.beG = data;
        main.post(() -> callback.a(response, code));
    }
}
