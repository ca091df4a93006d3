// Stand-in for the Flutter engine (not served): the handler table that the views' and native views'
// BinaryMessenger uses; no Dart runs, so what is sent to Dart is dropped.
package io.flutter.plugin.common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MessengerStore implements BinaryMessenger {
    private final Map<String, Object> handlers = new ConcurrentHashMap<>();

    @Override
    public void setMessageHandler(String channel, Object handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    @Override
    public Object getMessageHandler(String channel) {
        return handlers.get(channel);
    }

    @Override
    public void sendToDart(String channel, Object message) {
    }
}
