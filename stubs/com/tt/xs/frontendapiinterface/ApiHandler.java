package com.tt.xs.frontendapiinterface;

import com.tt.xs.miniapp.MiniAppContext;
import com.tt.xs.option.ext.ApiHandlerCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the mini-app SDK's (tt.xs) asynchronous JS API handler: one call of the running
 * mini-app's API (its name, JSON arguments and callback id); act does the work and the result goes
 * back to the mini-app through the callback as {"errMsg":"<api>:ok|fail ..."}.
 */
public abstract class ApiHandler {
    protected final String mArgs;
    protected final int mCallBackId;
    protected final ApiHandlerCallback mApiHandlerCallback;
    protected final MiniAppContext mMiniAppContext = new MiniAppContext();

    public ApiHandler(String args, int callbackId, ApiHandlerCallback apiHandlerCallback) {
        mArgs = args;
        mCallBackId = callbackId;
        mApiHandlerCallback = apiHandlerCallback;
    }

    public abstract void act();

    public abstract String getActionName();

    public void callbackDefaultMsg(boolean ok) {
        answer(ok ? "ok" : "fail");
    }

    public void callbackOk() {
        answer("ok");
    }

    /** ok with the result's data beside errMsg. */
    public void callbackOk(JSONObject data) {
        JSONObject result = data == null ? new JSONObject() : data;
        try {
            result.put("errMsg", getActionName() + ":ok");
        } catch (JSONException ignored) {
        }
        if (mApiHandlerCallback != null) {
            mApiHandlerCallback.callback(mCallBackId, result.toString());
        }
    }

    public void callbackFail(Throwable t) {
        answer("fail " + t);
    }

    public void callbackFail(String reason) {
        answer("fail " + reason);
    }

    public void callbackAppUnSupportFeature() {
        answer("fail feature is not supported in app");
    }

    /** Whether the handler waits for an activity result (then handleActivityResult is asked). */
    public boolean shouldHandleActivityResult() {
        return false;
    }

    public boolean handleActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        return false;
    }

    private void answer(String state) {
        JSONObject result = new JSONObject();
        try {
            result.put("errMsg", getActionName() + ":" + state);
        } catch (JSONException ignored) {
        }
        if (mApiHandlerCallback != null) {
            mApiHandlerCallback.callback(mCallBackId, result.toString());
        }
    }
}
