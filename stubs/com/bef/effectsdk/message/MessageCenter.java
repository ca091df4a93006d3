/* Stand-in for the effect SDK (not served): the effect engine's message channel. */
package com.bef.effectsdk.message;

public final class MessageCenter {
    private MessageCenter() {
    }

    /** Receives effect engine messages. */
    public interface a {
        void onMessageReceived(int tag, int msg0, int msg1, String info);
    }
}
