// Stand-in for the Flutter engine (not served): the handler table and Dart outbox that the views'
// and native views' BinaryMessenger uses.
package io.flutter.plugin.common;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MessengerStore implements BinaryMessenger {
    private final Map<String, Object> handlers = new ConcurrentHashMap<>();
    private final List<Object[]> outbox = Collections.synchronizedList(new ArrayList<>());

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
        outbox.add(new Object[]{channel, message});
    }

    @Override
    public List<Object[]> sentToDart() {
        return new ArrayList<>(outbox);
    }
}
