/*
 * Turns each reported outcome into an ActionResult carrying a sequence number, the app key, the
 * SDK version and a timestamp. It reports the result as a "ug_sdk_action_check" event and then
 * hands it to each interceptor in the order they were added. The log interceptor always comes
 * first. In debug mode an error interceptor chosen by the options' mode may follow.
 */
package com.bytedance.ug.cloud;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用来添加回调，上报事件
 */
public class ActionDispatcher implements ActionObserver {

    /**
     * A copy-on-write list, so notifyJson iterates over a snapshot while another thread adds
     * interceptors.
     */
    private List<Interceptor> interceptors;
    private EventCallback eventCallback;
    /**
     * addAndGet runs before the value is read, so the first result of a dispatcher is numbered 1.
     */
    private AtomicInteger sequence;
    private final Options options;

    ActionDispatcher(Options options) {
        interceptors = new CopyOnWriteArrayList<>();
        sequence = new AtomicInteger(0);
        this.options = options;
        addInterceptor(new LogInterceptor(this.options.appKey));
        if (this.options.debug) {
            Interceptor interceptor = createInterceptor(this.options);
            if (interceptor != null) {
                addInterceptor(interceptor);
            }
        }
        eventCallback = new EventForwarder(this.options.appKey, this.options.sdkVersion);
    }

    /**
     * 添加一个 Interceptor，返回 ActionObserver
     *
     * @return ActionObserver
     */
    public ActionObserver addInterceptor(Interceptor interceptor) {
        interceptors.add(interceptor);
        return this;
    }

    @Nullable
    private Interceptor createInterceptor(Options options) {
        // Mode 1 shows a toast and mode 2 throws on the main thread. Any other value returns null,
        // so no extra interceptor is added.
        int mode = this.options.mode;
        switch (mode) {
            case 1:
                return new ToastErrorHandler(this.options.context, this.options.appKey);
            case 2:
                return new MainThreadErrorHandler();
            default:
                return null;
        }
    }

    @Override
    public void notifyBundle(String action, int code, String message, Bundle extra) {
        // A null bundle passes a null extra on, not an empty object.
        JSONObject json = null;
        if (extra != null) {
            json = new JSONObject();
            // If put rejects a value, for example a non-finite double, that key is skipped after
            // its stack trace is printed, and the other keys are still copied.
            for (String key : extra.keySet()) {
                try {
                    json.put(key, extra.get(key));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        notifyJson(action, code, message, json);
    }

    @Override
    public void notifyJson(String action, int code, String message, JSONObject extra) {
        // For example, code 3 with a null or "" message gets "other error", while code 0 keeps its
        // empty message.
        if (code != 0 && TextUtils.isEmpty(message)) {
            // 错误码非0但消息为空
            message = "other error";
        }
        int sequence = this.sequence.addAndGet(1);
        ActionResult result = new ActionResult(sequence);
        result.appKey = options.appKey;
        result.sdkVersion = options.sdkVersion;
        result.action = action;
        result.code = code;
        result.extra = extra;
        result.message = message;
        result.timeStamp = String.valueOf(System.currentTimeMillis());
        // The event is sent before any interceptor runs, so it goes out even if an interceptor
        // throws.
        eventCallback.onEvent("ug_sdk_action_check", result.toJson());

        for (Interceptor interceptor : interceptors) {
            interceptor.handle(result);
        }
    }
}
