// Stand-in for the Flutter engine's (not served) BasicMessageChannel: send hands the encoded message
// to the messenger (for the Dart side, where none runs).
package io.flutter.plugin.common;

public final class BasicMessageChannel<T> {
    private final BinaryMessenger messenger;
    private final String name;
    private final MessageCodec<T> codec;

    public BasicMessageChannel(BinaryMessenger messenger, String name, MessageCodec<T> codec) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void send(T message) {
        messenger.sendToDart(name, codec.encodeMessage(message));
    }
}
