// Stand-in for the Flutter engine's (not served) BinaryMessenger: the channels
// of a view register their handlers here by channel name, calls coming from the Dart side are
// delivered to them (handleMethodCallFromDart); what the app sends to Dart reaches no one (no Dart runs).
package io.flutter.plugin.common;

public interface BinaryMessenger {
    void setMessageHandler(String channel, Object handler);

    Object getMessageHandler(String channel);

    void sendToDart(String channel, Object message);

    /** A call from the Dart side: reaches the channel's handler, else answers notImplemented. */
    default void handleMethodCallFromDart(String channel, MethodCall call, MethodChannel.Result result) {
        Object handler = getMessageHandler(channel);
        if (handler instanceof MethodChannel.MethodCallHandler) {
            ((MethodChannel.MethodCallHandler) handler).onMethodCall(call, result);
        } else {
            result.notImplemented();
        }
    }
}
