// Stand-in for the WsChannel (Frontier) SDK (not served): a connection event.
package com.bytedance.common.wschannel.event;

public class ConnectEvent {
    public final int channelId;
    /** The channel's new state. */
    public final ConnectionState connectionState;

    public ConnectEvent(int channelId, ConnectionState state) {
        this.channelId = channelId;
        this.connectionState = state;
    }

    @Override
    public String toString() {
        return "ConnectEvent(" + channelId + ", " + connectionState + ")";
    }
}
