// Stand-in for the WsChannel (Frontier) SDK (not served): the app's listener.
package com.bytedance.common.wschannel.app;

import com.bytedance.common.wschannel.model.WsChannelMsg;

import org.json.JSONObject;

public interface WsChannelListener {
    /** A channel's connection event. */
    void onConnectEvent(com.bytedance.common.wschannel.event.ConnectEvent event, JSONObject obj);

    /** A message received on a channel. */
    void onMessage(WsChannelMsg msg);
}
