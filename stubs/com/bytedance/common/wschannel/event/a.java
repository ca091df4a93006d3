// Stand-in for the WsChannel (Frontier) SDK (not served): a connection event (obfuscated name a).
package com.bytedance.common.wschannel.event;

public class a {
    public final int channelId;
    /** The channel's new state. */
    public final ConnectionState akv;

    public a(int channelId, ConnectionState state) {
        this.channelId = channelId;
        this.akv = state;
    }

    @Override
    public String toString() {
        return "ConnectEvent(" + channelId + ", " + akv + ")";
    }
}
