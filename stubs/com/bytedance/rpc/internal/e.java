package com.bytedance.rpc.internal;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Stand-in for the RPC SDK's weak handler (obfuscated name {@code e}): a main-thread Handler that hands its
 * messages to its callback {@link a} while the callback is still held.
 */
public class e extends Handler {
    public interface a {
        void handleMsg(Message msg);
    }

    private final WeakReference<a> callback;

    public e(a callback) {
        super(Looper.getMainLooper());
        this.callback = new WeakReference<>(callback);
    }

    @Override
    public void handleMessage(Message msg) {
        a target = callback.get();
        if (target != null) {
            target.handleMsg(msg);
        }
    }
}
