package com.bytedance.bdturing;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the captcha SDK's (BdTuring) event dispatcher: events the bridge sends (4 get data,
 * 6 page end, 9 get touch) go to the registered listeners (the SDK's verify views) in order.
 */
public final class EventDispatcher {
    public interface Listener {
        void onEvent(int event, Object data);
    }

    private static final EventDispatcher INSTANCE = new EventDispatcher();
    private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    public static EventDispatcher getInstance() {
        return INSTANCE;
    }

    public void sendEvent(int event, Object data) {
        for (Listener listener : listeners) {
            listener.onEvent(event, data);
        }
    }
}
