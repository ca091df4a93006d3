// Stand-in for the Flutter engine's (not served) MethodChannel: the handler is registered with the
// messenger under the channel name and receives the calls from the Dart side; invokeMethod sends a
// call to the Dart side through the messenger (no Dart code runs here, so a result is told
// notImplemented).
package io.flutter.plugin.common;

public final class MethodChannel {
    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        if (messenger != null) {
            messenger.setMessageHandler(name, handler);
        }
    }

    public void invokeMethod(String method, Object arguments, Result callback) {
        if (messenger != null) {
            messenger.sendToDart(name, new MethodCall(method, arguments));
        }
        if (callback != null) {
            callback.notImplemented();
        }
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }
}
