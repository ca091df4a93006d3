// Stand-in for the Flutter engine's (not served) StringCodec: strings go as they are.
package io.flutter.plugin.common;

public final class StringCodec implements MessageCodec<String> {
    public static final StringCodec INSTANCE = new StringCodec();

    private StringCodec() {
    }

    @Override
    public Object encodeMessage(String message) {
        return message;
    }
}
