/*
 * Answers the mini-app "getSystemInfo" API call by asking the context's system info manager for a
 * JSON object and returning it through the success callback. A null result or any thrown exception
 * goes to the failure callback, and the exception is logged first.
 */
package com.tt.xs.miniapp.msg;

import com.tt.xs.frontendapiinterface.ApiHandler;
import com.tt.xs.miniapphost.AppBrandLogger;
import com.tt.xs.option.ext.ApiHandlerCallback;

import org.json.JSONObject;

public class ApiGetSystemInfoCtrl extends ApiHandler {

    private static final String TAG = "tma_ApiGetSystemInfoCtrl";

    public ApiGetSystemInfoCtrl(String key, int slotId, ApiHandlerCallback apiHandlerCallback) {
        super(key, slotId, apiHandlerCallback);
    }

    @Override
    public void act() {
        try {
            JSONObject jsonObject = mMiniAppContext.getSystemInfoManager().getSystemInfo();

            // A null object is reported as a failure, not as an empty success.
            if (jsonObject == null) {
                callbackFail("getSystemInfo fail");
                return;
            }

            callbackOk(jsonObject);
        } catch (Exception e) {
            AppBrandLogger.e(TAG, e);
            callbackFail(e);
        }
    }

    @Override
    public String getActionName() {
        return "getSystemInfo";
    }

}
