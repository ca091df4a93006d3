// Stand-in for the one-key (carrier) sign-in SDK (com.bytedance.sdk.account.platform, not served): the one-key sign-in API. The carrier is
// the device's SIM, read through Android's TelephonyManager: with a ready SIM of a mainland carrier (by its MCC/MNC) and
// its number, the phone info is the carrier (net_type) and the masked number (security_phone), and signing in hands the
// account SDK (a/AccountApi) a one-time token of that number, which it exchanges for a session; without one, both answer the SDK's
// "no carrier" error, and the app falls back to SMS sign-in.
package com.bytedance.sdk.account.platform.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.bytedance.sdk.account.platform.a.AuthError;
import com.bytedance.sdk.account.platform.a.AuthStepError;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class OneKeyLoginApi {
    public static final String NO_CARRIER = "-1001";
    private static final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile boolean cancelled;

    public void getPhoneInfo(com.bytedance.sdk.account.platform.a.PhoneInfoCallback callback) {
        cancelled = false;
        main.post(() -> {
            if (cancelled) {
                return;
            }
            String[] sim = sim(app());
            if (sim == null) {
                callback.onError(new AuthError(NO_CARRIER, "当前网络环境不支持一键登录"));
                return;
            }
            Bundle info = new Bundle();
            info.putString("net_type", sim[0]);
            info.putString("security_phone", sim[1].substring(0, 3) + "****" + sim[1].substring(7));
            callback.onSuccess(info);
        });
    }

    public void login(com.bytedance.sdk.account.platform.OneKeyLoginCallback callback) {
        cancelled = false;
        main.post(() -> {
            if (cancelled || callback.isCancelled()) {
                return;
            }
            String[] sim = sim(callback.context);
            if (sim == null) {
                callback.onError(new AuthStepError("get_token", NO_CARRIER, "当前网络环境不支持一键登录"));
                return;
            }
            String token = UUID.randomUUID().toString();
            tokens.put(token, sim[1]);
            com.bytedance.sdk.account.c.AccountSdk.getAccountApi(callback.context).oneKeyLogin(token, callback);
        });
    }

    public void cancel() {
        cancelled = true;
    }

    /** The number a carrier token was given for; a token is good once. */
    public static String redeem(String token) {
        return token == null ? null : tokens.remove(token);
    }

    /** The SIM's carrier and 11-digit number, or null without a ready SIM of a known carrier and its number. */
    private static String[] sim(Context context) {
        TelephonyManager tm = context == null ? null
                : (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null || tm.getSimState() != TelephonyManager.SIM_STATE_READY) {
            return null;
        }
        String carrier = carrier(tm.getSimOperator());
        String number;
        try {
            number = tm.getLine1Number();
        } catch (SecurityException e) {
            number = null;
        }
        number = number == null ? "" : number.replaceAll("\\D", "").replaceFirst("^86(?=1\\d{10}$)", "");
        return carrier == null || !number.matches("1\\d{10}") ? null : new String[]{carrier, number};
    }

    private static String carrier(String mccMnc) {
        switch (mccMnc == null ? "" : mccMnc) {
            case "46000": case "46002": case "46004": case "46007": case "46008":
                return "mobile";
            case "46001": case "46006": case "46009":
                return "unicom";
            case "46003": case "46005": case "46011":
                return "telecom";
            default:
                return null;
        }
    }

    private static Context app() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
