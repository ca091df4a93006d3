// Stand-in for the JS bridge SDK (com.bytedance.sdk.bridge, not served): the WebView side of the bridge (JsBridgeManager core). A page calls a method by posting
// {"func", "params", "__callback_id"} to the injected object (window.JS2NativeBridge.call) or by loading
// bytedance://dispatch_message/ after queueing it; the method is looked up among the modules bound to this
// WebView and the registered ones, checked against the authorization, run on the main thread with its
// params, and its BridgeResult goes back as the callback of the call's id.
package com.bytedance.sdk.bridge.js;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.bytedance.sdk.bridge.BridgeManager;
import com.bytedance.sdk.bridge.BridgeMethodInfo;
import com.bytedance.sdk.bridge.BridgeParamInfo;
import com.bytedance.sdk.bridge.JsBridgeAuthorizer;
import com.bytedance.sdk.bridge.js.spec.JsBridgeContext;
import com.bytedance.sdk.bridge.model.BridgeResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class JsBridgeCore {
    public static final JsBridgeCore INSTANCE = new JsBridgeCore();
    public static final String TAG = "JsBridge";
    public static final String SCHEME = "bytedance://";
    public static final String INTERFACE_NAME = "JS2NativeBridge";

    private volatile JsBridgeAuthorizer<String> authorization;
    private final Map<WebView, List<Object>> webViewModules = new WeakHashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public void setAuthorizer(JsBridgeAuthorizer<String> authorization) {
        this.authorization = authorization;
    }

    /** Binds a module to one WebView. */
    public synchronized void registerModule(Object module, WebView webView) {
        List<Object> list = webViewModules.get(webView);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            webViewModules.put(webView, list);
        }
        if (!list.contains(module)) {
            list.add(module);
        }
    }

    /** Unbinds a module from the WebView. */
    public synchronized void unregisterModule(Object module, WebView webView) {
        List<Object> list = webViewModules.get(webView);
        if (list != null) {
            list.remove(module);
        }
    }

    synchronized void release(WebView webView) {
        webViewModules.remove(webView);
    }

    /** Whether the url is a bridge message rather than a page. */
    public boolean isBridgeUrl(String url) {
        return url != null && url.startsWith(SCHEME);
    }

    /** Handles a bridge url: fetches the page's queued calls and runs them. */
    public void handleBridgeUrl(final WebView webView, String url) {
        if (!isBridgeUrl(url)) {
            return;
        }
        webView.evaluateJavascript("javascript:" + com.bytedance.sdk.bridge.js.spec.JsbridgeEventHelper.JS_OBJECT
                + "._fetchQueue()", value -> {
            if (value == null || value.isEmpty() || "null".equals(value)) {
                return;
            }
            try {
                String json = value;
                if (json.startsWith("\"")) {
                    json = new org.json.JSONTokener(json).nextValue().toString();
                }
                JSONArray calls = new JSONArray(json);
                for (int n = 0; n < calls.length(); n++) {
                    call(webView, calls.getJSONObject(n));
                }
            } catch (JSONException e) {
                Log.w(TAG, "bad queue: " + value);
            }
        });
    }

    /** The object the page posts its calls to. */
    public Object javascriptInterface(final WebView webView) {
        return new Object() {
            @JavascriptInterface
            public void call(String message) {
                try {
                    JsBridgeCore.this.call(webView, new JSONObject(message));
                } catch (JSONException e) {
                    Log.w(TAG, "bad call: " + message);
                }
            }
        };
    }

    /** Runs one call from the page: {"func", "params", "__callback_id"}. */
    public void call(final WebView webView, JSONObject msg) {
        final String func = msg.optString("func");
        final String callbackId = msg.optString("__callback_id");
        JSONObject p = msg.optJSONObject("params");
        final JSONObject params = p == null ? new JSONObject() : p;
        Runnable r = () -> dispatch(webView, func, callbackId, params);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            main.post(r);
        }
    }

    private void dispatch(WebView webView, String func, String callbackId, JSONObject params) {
        Activity activity = activityOf(webView.getContext());
        JsBridgeContext context = new JsBridgeContext(activity, webView, func, callbackId);
        Object module = null;
        BridgeMethodInfo method = null;
        for (Object candidate : candidates(webView)) {
            method = BridgeManager.INSTANCE.find(candidate.getClass(), func);
            if (method != null) {
                module = candidate;
                break;
            }
        }
        if (method == null) {
            Log.w(TAG, "no bridge method " + func);
            context.callback(BridgeResult.l("the method does not exist", new JSONObject()));
            return;
        }
        JsBridgeAuthorizer<String> auth = authorization;
        String url = webView.getUrl();
        if (auth != null && !auth.isAuthorized(url, method.access)) {
            Log.w(TAG, "no privilege for " + func + " from " + url);
            context.callback(BridgeResult.m("no privilege", new JSONObject()));
            return;
        }
        Object[] args = new Object[method.params.length];
        for (int n = 0; n < args.length; n++) {
            BridgeParamInfo param = method.params[n];
            args[n] = param.kind == BridgeParamInfo.KIND_CONTEXT ? context : valueOf(param, params);
        }
        Log.i(TAG, "call " + func + " " + params);
        try {
            Object result = method.method.invoke(module, args);
            if (result instanceof BridgeResult) {
                context.callback((BridgeResult) result);
            }
        } catch (InvocationTargetException e) {
            Log.e(TAG, "bridge method " + func + " failed", e.getCause());
            context.callback(BridgeResult.k(String.valueOf(e.getCause()), new JSONObject()));
        } catch (Exception e) {
            Log.e(TAG, "bridge method " + func + " failed", e);
            context.callback(BridgeResult.n(String.valueOf(e), new JSONObject()));
        }
    }

    private synchronized List<Object> candidates(WebView webView) {
        List<Object> out = new ArrayList<>();
        List<Object> bound = webViewModules.get(webView);
        if (bound != null) {
            out.addAll(bound);
        }
        out.addAll(BridgeManager.INSTANCE.modules());
        return out;
    }

    private static Object valueOf(BridgeParamInfo param, JSONObject params) {
        Class<?> type = param.type;
        if (param.name == null || !params.has(param.name) || params.isNull(param.name)) {
            if (param.defaultValue != null) {
                return param.defaultValue;
            }
            if (type == boolean.class) {
                return false;
            }
            if (type == int.class) {
                return 0;
            }
            if (type == long.class) {
                return 0L;
            }
            if (type == double.class) {
                return 0d;
            }
            if (type == float.class) {
                return 0f;
            }
            return null;
        }
        String key = param.name;
        if (type == String.class) {
            Object v = params.opt(key);
            return v == null ? null : v.toString();
        }
        if (type == int.class || type == Integer.class) {
            return params.optInt(key);
        }
        if (type == long.class || type == Long.class) {
            return params.optLong(key);
        }
        if (type == double.class || type == Double.class) {
            return params.optDouble(key);
        }
        if (type == float.class || type == Float.class) {
            return (float) params.optDouble(key);
        }
        if (type == boolean.class || type == Boolean.class) {
            Object v = params.opt(key);
            if (v instanceof Number) {
                return ((Number) v).intValue() != 0;
            }
            return params.optBoolean(key);
        }
        if (type == JSONObject.class) {
            Object v = params.opt(key);
            if (v instanceof String) {
                try {
                    return new JSONObject((String) v);
                } catch (JSONException e) {
                    return null;
                }
            }
            return params.optJSONObject(key);
        }
        if (type == JSONArray.class) {
            return params.optJSONArray(key);
        }
        return params.opt(key);
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
