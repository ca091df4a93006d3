/*
 * Forwards a log entry from the page as an analytics event. act parses the argument JSON and takes
 * its tag and data object, builds an event with the app info, flushes it, and reports ok. Any
 * exception, including malformed argument JSON, is logged and returned as a failure callback.
 */
package com.tt.xs.miniapp.msg;

import com.tt.xs.frontendapiinterface.ApiHandler;
import com.tt.xs.miniapp.event.Event;
import com.tt.xs.miniapphost.AppBrandLogger;
import com.tt.xs.option.ext.ApiHandlerCallback;

import org.json.JSONObject;

public class ApiSystemLogCtrl extends ApiHandler {
    public static final String API = "systemLog";
    private static final String TAG = "tma_SystemLogCtrl";

    public ApiSystemLogCtrl(String args, int callbackId, ApiHandlerCallback apiHandlerCallback) {
        super(args, callbackId, apiHandlerCallback);
    }

    @Override
    public void act() {
        try {
            JSONObject jsonArgs = new JSONObject(mArgs);
            String tag = jsonArgs.optString("tag");
            // optJSONObject gives null when "data" is absent or is not a JSON object.
            JSONObject data = jsonArgs.optJSONObject("data");
            AppBrandLogger.d(TAG, "event" + tag + "data" + data);
            Event.builder(tag, mMiniAppContext.getAppInfo()).addKVJsonObject(data).flush();
            // Sent only after flush returns without throwing.
            callbackOk();
        } catch (Exception e) {
            AppBrandLogger.e(TAG, e);
            callbackFail(e);
        }
    }

    @Override
    public String getActionName() {
        return API;
    }
}
