/*
 * Runs a mini-game purchase in three stages. pay asks the developer server to create an order on a
 * long-IO worker, and payInHostApp hands the returned order data to the host app's payment.
 * handleActivityResult then takes the host's result and, on success, has checkOrder poll the
 * server up to three times to confirm the trade. A static busy flag, shared by every instance,
 * makes a second purchase fail with code 2 until a result is reported and the flag is cleared. The
 * order data waits in a field between payInHostApp and handleActivityResult.
 */
package com.tt.xs.miniapp.msg.pay;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.tt.xs.miniapp.MiniAppContext;
import com.tt.xs.miniapp.manager.NetManager;
import com.tt.xs.miniapp.process.bridge.InnerHostProcessBridge;
import com.tt.xs.miniapphost.AppBrandLogger;
import com.tt.xs.miniapphost.MiniAppManager;
import com.tt.xs.miniapphost.entity.AppInfoEntity;
import com.tt.xs.miniapphost.entity.GamePayResultEntity;
import com.tt.xs.miniapphost.entity.InitParamsEntity;
import com.tt.xs.miniapphost.host.HostDependManager;
import com.tt.xs.miniapphost.thread.ThreadPools;
import com.tt.xs.miniapphost.thread.sync.Function;
import com.tt.xs.miniapphost.thread.sync.Observable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 小游戏支付管理
 */
public class TmgGamePayManager {
    private static final String TAG = "TmgGamePayManager";
    /**
     * Guards only the check-and-set of mIsPaying in pay; every reset to false happens outside it.
     */
    private final Object lock = new Object();
    private final MiniAppContext mMiniAppContext;
    /**
     * Static, so it is shared across instances; set true in pay and set back to false on each
     * failure path and after a final result is delivered.
     */
    private static boolean mIsPaying = false;

    /**
     * Filled from the "data" object of a successful order response, read once in
     * handleActivityResult, then set to null.
     */
    private JSONObject mOrderJsonObject;//临时保存的下单信息

    /**
     * Other codes also reach payResult: the server's err_no, the host's result code, and -1 when
     * checkOrder never gets a parsable answer.
     */
    public interface PayListener {
        /**
         * 支付
         *
         * @param code    0-支付成功
         *                2-重复点击
         *                6-未知错误
         *                -16000-用户未登录
         * @param message 信息
         */
        void payResult(int code, @Nullable String message);

    }

    public TmgGamePayManager(MiniAppContext miniAppContext) {
        mMiniAppContext = miniAppContext;
    }


    @WorkerThread
    public void pay(final String args, @NonNull final PayListener payListener) {
        AppBrandLogger.d(TAG, "PAY mIsPaying == ", mIsPaying);
        // The check and the set happen under one lock, so two concurrent callers cannot both see
        // false; the later one gets code 2.
        synchronized (lock) {
            if (mIsPaying) {
                payListener.payResult(2, "is paying");
                return;
            }
            mIsPaying = true;
        }

        // The session is read before any async work; when it is null or empty, no request is made
        // and the flag is cleared here.
        String session = getSession();

        if (TextUtils.isEmpty(session)) {
            payListener.payResult(-16000, "user is not login");
            mIsPaying = false;
            return;
        }

        // The function runs on the long-IO pool once subscribed; it always returns null, and every
        // outcome goes to the listener.
        Observable<String> subscribe = Observable.create(new Function<String>() {
            @Override
            public String fun() {

                try {
                    // 调自己的服务端下单
                    String result = NetManager.getInst().request(getOrderRequestUrl(args), mMiniAppContext.getAppInfo()).getData();

                    AppBrandLogger.d(TAG, "game pay result == ", result);

                    if (TextUtils.isEmpty(result)) {
                        payListener.payResult(6, "request fail");
                        mIsPaying = false;
                        return null;
                    }

                    JSONObject json = new JSONObject(result);

                    // optInt yields 0 when err_no is absent, which counts as success; if "data" is
                    // then missing, payInHostApp reports code 6 "orderJsonObject is null".
                    if (json.optInt("err_no") == 0) {
                        mOrderJsonObject = json.optJSONObject("data");
                        payInHostApp(mOrderJsonObject, payListener, args);
                    } else {
                        // The server's own err_no and message are passed through unchanged.
                        payListener.payResult(json.optInt("err_no"), json.optString("message"));
                        mIsPaying = false;
                    }
                } catch (Exception e) {
                    // Any exception, including a JSON parse error or a failed request, ends with
                    // code 6 and the stack trace text in the message.
                    AppBrandLogger.e(TAG, "pay fail", e);
                    payListener.payResult(6, "other err msg == " + Log.getStackTraceString(e));
                    mIsPaying = false;
                }
                return null;
            }
        });

        // pay returns at once; the listener is called later from the worker thread.
        subscribe.schudleOn(ThreadPools.longIO()).subscribeSimple();
    }

    /**
     * On the success path nothing is reported and the flag stays set; handleActivityResult
     * finishes the purchase when the host returns.
     */
    private void payInHostApp(JSONObject orderJsonObject, @NonNull final PayListener payListener, @NonNull final String args) {
        Activity currentActivity = mMiniAppContext.getCurrentActivity();
        if (currentActivity == null) {
            payListener.payResult(6, "current activity is null");
            mIsPaying = false;
            return;
        }
        if (orderJsonObject == null) {
            payListener.payResult(6, "orderJsonObject is null");
            mIsPaying = false;
            return;
        }
        //调起宿主支付
        if (!HostDependManager.getInst().gamePay(currentActivity, orderJsonObject, args)) {
            payListener.payResult(6, "host app do not support pay");
            mIsPaying = false;
            return;
        }
    }

    private void checkOrder(JSONObject finalOrderJsonObject, PayListener payListener) {
        Observable<String> subscribe = Observable.create(new Function<String>() {
            @Override
            public String fun() {
                // Uses the reference passed in, so nulling mOrderJsonObject right after this call
                // does not affect the worker.
                String tradeNo = finalOrderJsonObject.optString("trade_no");
                String finalMsg = "check order fail";
                int finalCode = -1;
                // Up to three queries, with a one-second pause before the second and third. An
                // empty response keeps the previous code and message. For example, err_no 5, then
                // empty, then unparsable text reports 5 with the first message.
                for (int i = 0; i < 3; i++) {//请求三次
                    if (i > 0) {
                        try {
                            // An interrupt is only logged; the loop goes on to the next attempt.
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            AppBrandLogger.stacktrace(6, TAG, e.getStackTrace());
                        }
                    }
                    String checkOrderJsonStr = NetManager.getInst().request(getCheckOrderRequestUrl(tradeNo), mMiniAppContext.getAppInfo()).getData();
                    AppBrandLogger.d(TAG, "checkOrderJsonStr == ", checkOrderJsonStr);

                    if (TextUtils.isEmpty(checkOrderJsonStr)) {
                        continue;
                    }
                    try {
                        JSONObject json = new JSONObject(checkOrderJsonStr);
                        finalCode = json.optInt("err_no");
                        finalMsg = json.optString("message");
                        // Only err_no 0 stops early; a non-zero answer is kept, and the query
                        // repeats while attempts remain.
                        if (json.optInt("err_no") == 0) {
                            break;
                        }
                    } catch (JSONException e) {
                        AppBrandLogger.stacktrace(6, TAG, e.getStackTrace());
                    }
                }

                // If no attempt gave parsable JSON, this reports -1 with "check order fail".
                payListener.payResult(finalCode, finalMsg);

                mIsPaying = false;
                return null;
            }
        });

        subscribe.schudleOn(ThreadPools.longIO()).subscribeSimple();
    }

    @WorkerThread
    private String getCheckOrderRequestUrl(String tradeNo) {
        // The trade number from the order response identifies which payment to query.
        StringBuilder stringBuilder = new StringBuilder("https://developer.platform.example/api/apps/game/payment/query");
        stringBuilder.append("?app_id=");
        stringBuilder.append(getMiniAppId());
        stringBuilder.append("&trade_no=");
        stringBuilder.append(tradeNo);
        stringBuilder.append("&aid=");
        stringBuilder.append(getApplicationId());
        stringBuilder.append("&session=");
        String session = getSession();
        stringBuilder.append(session);
        String url = stringBuilder.toString();
        // 日志中隐去 session
        AppBrandLogger.d(TAG, "getCheckOrderRequestUrl == ", TextUtils.isEmpty(session) ? url : url.replace(session, "***"));
        return url;
    }


    @WorkerThread
    private String getOrderRequestUrl(String arg) {
        // If args is not valid JSON, ext stays null and the optional purchase fields are left out,
        // but the order request still goes out.
        JSONObject ext = null;
        try {
            ext = new JSONObject(arg);
        } catch (JSONException e) {
            AppBrandLogger.stacktrace(6, TAG, e.getStackTrace());
        }

        StringBuilder stringBuilder = new StringBuilder("https://developer.platform.example/api/apps/game/payment/new");
        stringBuilder.append("?app_id=");
        stringBuilder.append(getMiniAppId());
        stringBuilder.append("&aid=");
        stringBuilder.append(getApplicationId());
        stringBuilder.append("&trade_type=");
        stringBuilder.append("SDK");
        stringBuilder.append("&subject=");
        // The app name is URI-encoded and used both as subject and as body.
        stringBuilder.append(Uri.encode(getMiniAppName()));
        stringBuilder.append("&body=");
        stringBuilder.append(Uri.encode(getMiniAppName()));
        stringBuilder.append("&session=");
        String session = getSession();
        stringBuilder.append(session);

        String group_id = "group_id";
        // The group id comes from the context's diversion tool and is appended without encoding.
        stringBuilder.append("&").append(group_id).append("=").append(mMiniAppContext.getDiversionTool().getGroupId());
        if (ext != null) {
            stringBuilder.append("&currency=");
            // optString yields "" for a missing key, so each parameter is still sent, just empty.
            stringBuilder.append(Uri.encode(ext.optString("currencyType")));
            stringBuilder.append("&buy_quantity=");
            stringBuilder.append(Uri.encode(ext.optString("buyQuantity")));
            stringBuilder.append("&mode=");
            stringBuilder.append(Uri.encode(ext.optString("mode")));
            stringBuilder.append("&env=");
            stringBuilder.append(Uri.encode(ext.optString("env")));
            stringBuilder.append("&zone_id=");
            stringBuilder.append(Uri.encode(ext.optString("zoneId")));
            stringBuilder.append("&platform=");
            stringBuilder.append(Uri.encode(ext.optString("platform")));
            stringBuilder.append("&offer_id=");
            stringBuilder.append(Uri.encode(ext.optString("offerId")));
        }
        String url = stringBuilder.toString();
        // 日志中隐去 session
        AppBrandLogger.d(TAG, "getOrderRequestUrl == ", TextUtils.isEmpty(session) ? url : url.replace(session, "***"));

        return url;
    }

    /**
     * Returns "" when app info is missing, so the URL gets an empty value instead of the text
     * "null".
     */
    private String getMiniAppId() {
        AppInfoEntity appInfoEntity = mMiniAppContext.getAppInfo();
        if (appInfoEntity != null) {
            return appInfoEntity.appId;
        } else {
            AppBrandLogger.e(TAG, "getMiniAppId appInfo is null");
        }
        return "";
    }

    private String getMiniAppName() {
        AppInfoEntity appInfoEntity = mMiniAppContext.getAppInfo();
        if (appInfoEntity != null) {
            return appInfoEntity.appName;
        } else {
            AppBrandLogger.e(TAG, "getMiniAppName appInfo is null");
        }
        return "";
    }

    /**
     * The aid value comes from the host's init params, not from the mini app's info.
     */
    private String getApplicationId() {
        InitParamsEntity initParamsEntity = MiniAppManager.getInst().getInitParams();
        if (initParamsEntity != null) {
            return initParamsEntity.getAppId();
        } else {
            AppBrandLogger.e(TAG, "getApplicationId initParams is null");
        }
        return "";
    }

    @WorkerThread
    @Nullable
    private String getSession() {
        // The session is fetched through the host process bridge, keyed by the mini app id, and
        // may be null.
        return InnerHostProcessBridge.getPlatformSession(mMiniAppContext.getAppInfo().appId);
    }

    //宿主app先回调到Activity
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data, PayListener payListener) {
        // The host decides through isShouldHandle whether this activity result belongs to a
        // payment; a false return lets the caller route the result elsewhere.
        GamePayResultEntity gamePayResultEntity = HostDependManager.getInst().handleActivityGamePayResult(requestCode, resultCode, data);
        if (gamePayResultEntity.isShouldHandle()) {
            // Host code 0 is not final: the trade is confirmed with the server, and checkOrder
            // later reports and clears the flag.
            if (gamePayResultEntity.getCode() == 0) {
                checkOrder(mOrderJsonObject, payListener);
            } else {
                payListener.payResult(gamePayResultEntity.getCode(), gamePayResultEntity.getMessage());
                mIsPaying = false;
            }
            // Cleared on both branches after checkOrder has received the reference.
            mOrderJsonObject = null;
            return true;
        }
        return false;
    }
}
