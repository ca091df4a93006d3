// Stand-in for the WsChannel (Frontier) SDK (not served): the app's listener (obfuscated name a).
package com.bytedance.common.wschannel.app;

import com.bytedance.common.wschannel.model.WsChannelMsg;

import org.json.JSONObject;

public interface a {
    /** A channel's connection event. */
    void a(com.bytedance.common.wschannel.event.ConnectEvent event, JSONObject obj);

    /** A message received on a channel. */
    void b(WsChannelMsg msg);
}
