/*
 * Handles the requestGamePayment call from a mini-game by handing its raw arguments to the
 * context's game pay manager together with a listener. The listener turns the payment code into a
 * success or error callback and then reports the outcome to monitoring. act also creates a payment
 * notification, and doCallbackByApiHandler cancels it after the parent delivers the result.
 * Activity results go first to the pay manager with the same listener, so act must run before any
 * of them arrive.
 */
package com.tt.xs.miniapp.msg;

import android.content.Intent;

import com.tt.xs.frontendapiinterface.ApiHandler;
import com.tt.xs.miniapp.msg.pay.TmgGamePayManager;
import com.tt.xs.miniapp.notification.MiniAppNotificationManager;
import com.tt.xs.miniapphost.AppBrandLogger;
import com.tt.xs.miniapphost.monitor.AppBrandMonitor;
import com.tt.xs.miniapphost.process.annotation.MiniAppProcess;
import com.tt.xs.option.ext.ApiHandlerCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiRequestGamePaymentCtrl extends ApiHandler {
    private static final String TAG = "ApiRequestGamePaymentCtrl";
    /**
     * Created in act and cancelled in doCallbackByApiHandler; null until act has run.
     */
    private MiniAppNotificationManager.NotificationEntity mNotificationEntity;
    /**
     * Kept so that handleActivityResult can give the pay manager the same listener when the
     * payment flow returns through an activity result.
     */
    private TmgGamePayManager.PayListener mPayListener;

    public ApiRequestGamePaymentCtrl(String args, int callbackId, ApiHandlerCallback apiHandlerCallback) {
        super(args, callbackId, apiHandlerCallback);
    }

    @Override
    public void act() {
        mNotificationEntity = MiniAppNotificationManager.createPayNotification();
        mPayListener = new TmgGamePayManager.PayListener() {
            @Override
            public void payResult(int paymentCode, String paymentMsg) {
                AppBrandLogger.d(TAG, "GAME PAY CODE == ", paymentCode, ", msg ==  ", paymentMsg);
                // Code 0 counts as success; any other code, such as -1, gives a failure callback
                // whose data holds errCode -1 and whose message is paymentMsg.
                if (paymentCode == 0) {
                    callbackDefaultMsg(true);
                } else {
                    Map<String, Object> data = new HashMap<>();
                    data.put("errCode", paymentCode);
                    callbackMsg(false, data, paymentMsg);
                }
                // Runs for both outcomes, after the callback has been issued.
                monitorPayResult(paymentCode, paymentMsg);
            }
        };
        mMiniAppContext.getTmgGamePayManager().pay(mArgs, mPayListener);
    }

    private void monitorPayResult(int paymentCode, String msg) {
        JSONObject params = new JSONObject();
        try {
            params.put("code", paymentCode);
            params.put("errMsg", "request game pay msg == " + msg);
            params.put("args", mArgs);
        } catch (JSONException e) {
            // A failed put is only logged, and statusRate still runs with whichever fields were
            // added.
            AppBrandLogger.stacktrace(6, TAG, e.getStackTrace());
        }
        // The raw payment code is the status value reported for the "mg_game_payment" metric.
        AppBrandMonitor.statusRate(mMiniAppContext.getAppInfo(), "mg_game_payment", paymentCode, params);
    }

    @Override
    @MiniAppProcess
    public void doCallbackByApiHandler(String callbackResult) {
        super.doCallbackByApiHandler(callbackResult);
        // Cancelled only after the parent has delivered the result, so the notification stays up
        // until the page gets the outcome.
        cancelPayNotification();
    }

    private void cancelPayNotification() {
        MiniAppNotificationManager.cancelPayNotification(mNotificationEntity);
    }

    @Override
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // The pay manager gets the first claim; the parent sees the result only when the manager
        // reports it unhandled.
        boolean isHandled = mMiniAppContext.getTmgGamePayManager().
                handleActivityResult(requestCode, resultCode, data, mPayListener);
        if (isHandled) {
            return true;
        }
        return super.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public String getActionName() {
        return "requestGamePayment";
    }

    @Override
    public boolean shouldHandleActivityResult() {
        return true;
    }
}
