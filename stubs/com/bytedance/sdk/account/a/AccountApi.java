// Stand-in for the account SDK (com.bytedance.sdk.account, not served): the account API (IBDAccountAPI), a plain stand-in that keeps everything on the device: sending an SMS
// code makes a 4-digit code for the number (logged to Logcat, tag "AccountSDK", as is each captcha image's text); signing in with that number
// and code, or with a password set before, gives a user id and session; a wrong or missing code or password
// answers with the SDK's error; log-out clears the session. After three failed sign-ins of a number, each further try
// needs the text of a captcha image (error 1101 asks for one, 1102 a wrong one, both with a new image) until one
// succeeds. A one-key carrier token (platform/api/OneKeyLoginApi) is exchanged for a session of its number. Answers arrive on the
// main thread.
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

public class AccountApi {
    public static final String TAG = "AccountSDK";
    public static final int ERROR_MOBILE_INVALID = 1001;
    public static final int ERROR_CODE_WRONG = 1202;
    public static final int ERROR_CODE_EXPIRED = 1203;
    public static final int ERROR_PASSWORD_WRONG = 1009;
    public static final int ERROR_NOT_REGISTERED = 1011;
    public static final long CODE_VALID_MS = 10 * 60 * 1000;
    public static final int ERROR_CAPTCHA_NEEDED = 1101;
    public static final int ERROR_CAPTCHA_WRONG = 1102;
    public static final int FAILS_BEFORE_CAPTCHA = 3;

    private static final Map<String, String[]> codes = new ConcurrentHashMap<>();
    private static final SecureRandom random = new SecureRandom();
    private static volatile String lastCodeMobile;
    private static final Map<String, Integer> failures = new ConcurrentHashMap<>();
    private static volatile String captcha;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    public AccountApi(Context context) {
        // Kept as given: an activity may ask for the API before its base context is attached.
        this.context = context;
    }

    private AccountState account() {
        return AccountState.get(context);
    }

    private static boolean validMobile(String mobile) {
        return mobile != null && mobile.replace("+86", "").replace(" ", "").matches("\\d{11}");
    }

    /** Sends an SMS code of the type to the number; without a number, to the signed-in user's (identity checks). */
    public void sendCode(String mobile, String captcha, int type, com.bytedance.sdk.account.e.b.a.SendSmsCodeCallback callback) {
        com.bytedance.sdk.account.e.a.SendCodeData data = new com.bytedance.sdk.account.e.a.SendCodeData();
        if (mobile == null && account().isLogin()) {
            mobile = account().getUserInfo().biQ;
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
    public void smsLogin(String mobile, String code, String captcha, com.bytedance.sdk.account.e.b.a.SmsLoginCallback callback) {
        com.bytedance.sdk.account.e.a.SmsLoginData data = new com.bytedance.sdk.account.e.a.SmsLoginData();
        if (captchaAsked(mobile, captcha, callback, data)) {
            return;
        }
        int err = checkCode(mobile, code);
        if (err != 0) {
            failures.merge(mobile, 1, Integer::sum);
            fail(callback, data, err, err == ERROR_CODE_EXPIRED ? "验证码已过期" : "验证码错误");
            return;
        }
        codes.remove(mobile);
        data.userInfo = signIn(mobile);
        succeed(callback, data);
    }

    /** Signs in with the number and a password set before. */
    public void passwordLogin(String mobile, String password, String captcha, com.bytedance.sdk.account.e.b.a.PasswordLoginCallback callback) {
        com.bytedance.sdk.account.e.a.PasswordLoginData data = new com.bytedance.sdk.account.e.a.PasswordLoginData();
        if (captchaAsked(mobile, captcha, callback, data)) {
            return;
        }
        String kept = account().prefs().getString("password_" + mobile, null);
        if (kept == null) {
            fail(callback, data, ERROR_NOT_REGISTERED, "账号未设置密码");
            return;
        }
        if (!kept.equals(password)) {
            failures.merge(mobile, 1, Integer::sum);
            fail(callback, data, ERROR_PASSWORD_WRONG, "账号或密码错误");
            return;
        }
        data.userInfo = signIn(mobile);
        succeed(callback, data);
    }

    /** Sets a new password for the number the code was sent to, and signs in. */
    public void resetPassword(String code, String password, String captcha, com.bytedance.sdk.account.e.b.a.ResetPasswordCallback callback) {
        com.bytedance.sdk.account.e.a.ResetPasswordData data = new com.bytedance.sdk.account.e.a.ResetPasswordData();
        String mobile = lastCodeMobile;
        int err = checkCode(mobile, code);
        if (err != 0) {
            fail(callback, data, err, "验证码错误");
            return;
        }
        codes.remove(mobile);
        account().prefs().edit().putString("password_" + mobile, password).apply();
        data.userInfo = signIn(mobile);
        succeed(callback, data);
    }

    /** Registers the number with the SMS code and a password, and signs in. */
    public void register(String mobile, String code, String password, String captcha, com.bytedance.sdk.account.e.b.a.RegisterCallback callback) {
        com.bytedance.sdk.account.e.a.RegisterData data = new com.bytedance.sdk.account.e.a.RegisterData();
        int err = checkCode(mobile, code);
        if (err != 0) {
            fail(callback, data, err, "验证码错误");
            return;
        }
        codes.remove(mobile);
        account().prefs().edit().putString("password_" + mobile, password).apply();
        data.userInfo = signIn(mobile);
        succeed(callback, data);
    }

    /** Checks the code sent last (of the type) without signing in. */
    public void verifyCode(String code, int type, boolean consume, com.bytedance.sdk.account.e.b.a.CodeCheckCallback callback) {
        com.bytedance.sdk.account.a.a.CodeCheckResponse response = new com.bytedance.sdk.account.a.a.CodeCheckResponse();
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
                callback.onSuccess(response);
            } else {
                callback.onError(response, err);
            }
        });
    }

    /** Refreshes the captcha image. */
    public void refreshCaptcha(int scene, com.bytedance.sdk.account.e.b.a.RefreshCaptchaCallback callback) {
        com.bytedance.sdk.account.e.a.CaptchaData data = new com.bytedance.sdk.account.e.a.CaptchaData();
        data.captchaImage = newCaptchaImage();
        succeed(callback, data);
    }

    /** Exchanges a one-key carrier token for a session of its number. */
    public void oneKeyLogin(String carrierToken, com.bytedance.sdk.account.platform.OneKeyLoginCallback callback) {
        String mobile = com.bytedance.sdk.account.platform.api.OneKeyLoginApi.redeem(carrierToken);
        main.post(() -> {
            if (callback.isCancelled()) {
                return;
            }
            if (mobile == null) {
                callback.onError(new com.bytedance.sdk.account.platform.a.AuthStepError("login", String.valueOf(ERROR_CODE_WRONG), "一键登录凭证无效"));
                return;
            }
            com.bytedance.sdk.account.a.d.OneKeyLoginResult result = new com.bytedance.sdk.account.a.d.OneKeyLoginResult();
            result.userInfo = signIn(mobile);
            callback.onSuccess(result);
        });
    }

    /** Logs out for the scene. */
    public void logout(String scene, Map<String, String> extra, Object callback) {
        Log.i(TAG, "logout " + scene);
        account().signOut();
    }

    /** Whether the try is refused for its captcha (asked or wrong): then the callback hears it with a new image. */
    private <T extends com.bytedance.sdk.account.e.a.BaseApiData> boolean captchaAsked(String mobile, String given, BaseCallback<T> callback, T data) {
        String expected = captcha;
        if (mobile == null || failures.getOrDefault(mobile, 0) < FAILS_BEFORE_CAPTCHA) {
            return false;
        }
        if (expected != null && given != null && expected.equalsIgnoreCase(given.trim())) {
            captcha = null;
            return false;
        }
        data.captchaImage = newCaptchaImage();
        boolean none = given == null || given.isEmpty();
        fail(callback, data, none ? ERROR_CAPTCHA_NEEDED : ERROR_CAPTCHA_WRONG, none ? "" : "图片验证码错误");
        return true;
    }

    /** A new captcha: four characters drawn on a PNG, as base64. */
    private static String newCaptchaImage() {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            text.append(chars.charAt(random.nextInt(chars.length())));
        }
        captcha = text.toString();
        Log.i(TAG, "captcha image text: " + captcha);
        android.graphics.Bitmap image = android.graphics.Bitmap.createBitmap(120, 40, android.graphics.Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(image);
        canvas.drawColor(android.graphics.Color.WHITE);
        android.graphics.Paint paint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(28);
        canvas.drawText(captcha, 12, 30, paint);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        image.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        return android.util.Base64.encodeToString(png.toByteArray(), android.util.Base64.NO_WRAP);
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
        failures.remove(mobile);
        Log.i(TAG, "signed in " + mobile + " uid=" + uid);
        return account().signIn(uid, UUID.randomUUID().toString().replace("-", ""), mobile, newUser);
    }

    private <T extends com.bytedance.sdk.account.e.a.BaseApiData> void succeed(BaseCallback<T> callback, T data) {
        com.bytedance.sdk.account.a.a.ApiResponse<T> response = new com.bytedance.sdk.account.a.a.ApiResponse<>();
        response.success = true;
        response.data = data;
        main.post(() -> callback.f(response));
    }

    private <T extends com.bytedance.sdk.account.e.a.BaseApiData> void fail(BaseCallback<T> callback, T data, int code, String msg) {
        data.errorCode = code;
        data.mErrorMsg = msg;
        com.bytedance.sdk.account.a.a.ApiResponse<T> response = new com.bytedance.sdk.account.a.a.ApiResponse<>();
        response.success = false;
        response.error = code;
        response.errorMsg = msg;
        response.data = data;
        main.post(() -> {
            if (data.needsCaptcha()) {
                callback.a(response, data.captchaImage);
            } else {
                callback.a(response, code);
            }
        });
    }
}
