/*
 * Starts a WeChat H5 payment from the bridge arguments. The JSON gives a url, a referer and a
 * rectangle (x, y, width, height) that become FrameLayout margins and size, and
 * WxPayManager.payOnH5 is called with the current activity. Pay failures and a missing WeChat
 * install become failure callbacks. When the WeChat client pay is triggered, a pay notification is
 * shown and a one-shot lifecycle observer waits for the next activity resume, which reports
 * success, cancels that notification and unregisters itself.
 */
package com.tt.xs.miniapp.webbridge.aysnc;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.annotation.WorkerThread;

import com.tt.xs.frontendapiinterface.ApiCallResultHelper;
import com.tt.xs.frontendapiinterface.ApiHandler;
import com.tt.xs.miniapp.manager.WxPayManager;
import com.tt.xs.miniapp.notification.MiniAppNotificationManager;
import com.tt.xs.miniapphost.MiniAppManager;
import com.tt.xs.option.ext.ApiHandlerCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * H5 pay by wechat
 */

public class ApiWXH5RequestPayment extends ApiHandler {
    private static final String TAG = "ApiWXH5RequestPayment";

    public ApiWXH5RequestPayment(String args, int callBackId,
            ApiHandlerCallback apiHandlerCallback) {
        super(args, callBackId, apiHandlerCallback);
    }

    /**
     * Created when the WeChat client pay is triggered, and read later by the lifecycle observer so
     * it cancels that same notification.
     */
    private MiniAppNotificationManager.NotificationEntity mNotificationEntity;

    @Override
    public void act() {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(mArgs);
        } catch (JSONException e) {
            // Unparsable args end the call here with an illegal-argument failure that carries the
            // raw args.
            callbackFail(ApiCallResultHelper.generateIllegalArgExtraInfo(mArgs));
            return;
        }
        String url = jsonObject.optString("url");
        String referer = jsonObject.optString("referer");
        // Missing x, y, width or height fall back to optInt's default of 0, so an empty JSON
        // object gives zero margins and a 0 by 0 size in place of WRAP_CONTENT.
        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        param.leftMargin = jsonObject.optInt("x");
        param.topMargin = jsonObject.optInt("y");
        param.width = jsonObject.optInt("width");
        param.height = jsonObject.optInt("height");
        Activity activity = mMiniAppContext.getCurrentActivity();
        // The activity check runs before the url and referer checks, so with no current activity
        // this message is returned even when url is also empty.
        if (activity == null) {
            callbackFail("activity is null");
            return;
        }

        // url is checked before referer; with both empty, only the url error is reported.
        if (TextUtils.isEmpty(url)) {
            callbackFail(ApiCallResultHelper.generateIllegalParamExtraInfo("url"));
            return;
        } else if (TextUtils.isEmpty(referer)) {
            callbackFail(ApiCallResultHelper.generateIllegalParamExtraInfo("referer"));
            return;
        }

        WxPayManager.payOnH5(activity, url, referer, param, mWxPayListener);
    }

    private final WxPayManager.WxPayListener mWxPayListener = new WxPayManager.WxPayListener() {
        @Override
        public void onPayFail(String errMsg) {
            callbackFail(errMsg);
        }

        @Override
        public void onTriggerWxClientPay() {
            onTriggeredWxClientPay();
        }

        @Override
        public void onNotInstalled() {
            callbackFail("wechat is not installed");
        }
    };

    @Override
    public String getActionName() {
        return "requestWXH5Payment";
    }

    /**
     * Does not wait for the payment: it only creates the notification and registers the observer,
     * and the result is sent later when an activity resumes.
     */
    @WorkerThread
    private void onTriggeredWxClientPay() {
        final Application application = MiniAppManager.getInst().getApplicationContext();
        if (application == null) {
            return;
        }
        //create notification
        mNotificationEntity = MiniAppNotificationManager.createPayNotification();
        //observe activity lifecycle
        application.registerActivityLifecycleCallbacks(
                new Application.ActivityLifecycleCallbacks() {
                    @Override
                    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

                    }

                    @Override
                    public void onActivityStarted(Activity activity) {

                    }

                    @Override
                    public void onActivityResumed(Activity activity) {
                        // Any activity resuming in the application counts as the return from
                        // WeChat; the payment outcome itself is not inspected before reporting ok.
                        callbackOk();
                        //cancel notification
                        MiniAppNotificationManager.cancelPayNotification(mNotificationEntity);
                        //remove listener
                        application.unregisterActivityLifecycleCallbacks(this);
                    }

                    @Override
                    public void onActivityPaused(Activity activity) {

                    }

                    @Override
                    public void onActivityStopped(Activity activity) {

                    }

                    @Override
                    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

                    }

                    @Override
                    public void onActivityDestroyed(Activity activity) {

                    }
                });
    }
}
