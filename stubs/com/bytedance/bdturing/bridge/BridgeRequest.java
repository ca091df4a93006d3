package com.bytedance.bdturing.bridge;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the captcha SDK's (BdTuring) bridge message: a page call
 * {"__msg_type":"call","__callback_id":id,"func":action,"params":{...}} read into its action and
 * params; respond answers it through the page's bridge as
 * {"__msg_type":"callback","__callback_id":id,"__params":{"code":c,"data":{...}}}.
 */
public class BridgeRequest {
    public String actionName;
    public String mParams;
    public String callbackId;
    public String msgType;
    private int code;
    private JSONObject data;
    private JsBridge jsBridge;

    public BridgeRequest(JsBridge jsBridge, String message) {
        this.jsBridge = jsBridge;
        try {
            JSONObject json = new JSONObject(message);
            msgType = json.optString("__msg_type", "call");
            callbackId = json.optString("__callback_id", null);
            actionName = json.has("func") ? json.getString("func") : null;
            Object params = json.opt("params");
            mParams = params == null ? "{}" : params.toString();
        } catch (JSONException e) {
            actionName = null;
        }
    }

    private BridgeRequest() {
    }

    /** A call to the page (from the native side): its function, type, data and callback id. */
    public static BridgeRequest create(int code, String callbackId, String msgType, JSONObject data, String func) {
        BridgeRequest request = new BridgeRequest();
        request.code = code;
        request.callbackId = callbackId;
        request.msgType = msgType;
        request.data = data;
        request.actionName = func;
        return request;
    }

    public JSONObject getParams() {
        try {
            return new JSONObject(mParams == null ? "{}" : mParams);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public void respond(int code, JSONObject data) {
        JsBridge bridge = jsBridge;
        if (bridge == null) {
            return;
        }
        this.code = code;
        this.data = data;
        this.msgType = "callback";
        bridge.send(toJson());
    }

    public String toJson() {
        JSONObject json = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            json.put("__msg_type", msgType);
            json.put("__callback_id", callbackId);
            if (!"callback".equals(msgType)) {
                json.put("func", actionName);
            }
            params.put("code", code);
            params.put("data", data);
            json.put("__params", params);
        } catch (JSONException ignored) {
        }
        return json.toString();
    }
}
