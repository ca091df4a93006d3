// Stand-in for the Flutter engine's (not served) MessageCodec.
package io.flutter.plugin.common;

public interface MessageCodec<T> {
    Object encodeMessage(T message);
}
