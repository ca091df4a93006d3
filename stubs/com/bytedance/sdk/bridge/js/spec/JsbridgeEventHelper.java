// Stand-in for the JS bridge SDK (com.bytedance.sdk.bridge, not served): sends events and call answers to the page's JS bridge object.
package com.bytedance.sdk.bridge.js.spec;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsbridgeEventHelper {
    /** The page-side object that receives native messages. */
    public static final String JS_OBJECT = "ToutiaoJSBridge";

    private JsbridgeEventHelper() {
    }

    /** Sends an event with its params to the page. */
    public static void a(String event, JSONObject params, WebView webView) {
        sendEvent(event, params, webView);
    }

    public static void sendEvent(String event, JSONObject params, WebView webView) {
        JSONObject msg = new JSONObject();
        try {
            msg.put("__msg_type", "event");
            msg.put("__event_id", event);
            msg.put("__params", params == null ? new JSONObject() : params);
        } catch (JSONException ignored) {
        }
        post(webView, msg);
    }

    /** Answers the call with the given id. */
    public static void callback(WebView webView, String callbackId, JSONObject result) {
        JSONObject msg = new JSONObject();
        try {
            msg.put("__msg_type", "callback");
            msg.put("__callback_id", callbackId == null ? "" : callbackId);
            msg.put("__params", result);
        } catch (JSONException ignored) {
        }
        post(webView, msg);
    }

    private static void post(final WebView webView, JSONObject msg) {
        if (webView == null) {
            return;
        }
        final String js = "javascript:window." + JS_OBJECT + " && " + JS_OBJECT + "._handleMessageFromToutiao(" + msg + ")";
        Runnable r = () -> {
            try {
                webView.evaluateJavascript(js, null);
            } catch (Throwable t) {
                Log.w("JsBridge", "evaluateJavascript failed: " + t);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }
}
