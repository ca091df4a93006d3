// Stand-in for the WsChannel (Frontier) SDK (not served): one frame of a channel, with its builder a.
package com.bytedance.common.wschannel.model;

import android.content.ComponentName;

public class WsChannelMsg {
    private int channelId;
    private long seqId;
    private long logId;
    private int service;
    private int method;
    private byte[] payload = new byte[0];
    private String payloadEncoding = "";
    private String payloadType = "";
    private ComponentName replyComponent;

    public int getChannelId() { return channelId; }
    /** The service id. */
    public int yL() { return service; }
    public int getMethod() { return method; }
    public byte[] getPayload() { return payload; }

    public static final class a {
        private final WsChannelMsg msg = new WsChannelMsg();

        private a(int channelId) {
            msg.channelId = channelId;
        }

        public static a bC(int channelId) { return new a(channelId); }
        public a bm(long seqId) { msg.seqId = seqId; return this; }
        public a bD(int service) { msg.service = service; return this; }
        public a bE(int method) { msg.method = method; return this; }
        public a O(byte[] payload) { msg.payload = payload == null ? new byte[0] : payload; return this; }
        public a dD(String encoding) { msg.payloadEncoding = encoding; return this; }
        public a dE(String type) { msg.payloadType = type; return this; }
        public a e(ComponentName component) { msg.replyComponent = component; return this; }
        public a bn(long logId) { msg.logId = logId; return this; }
        public WsChannelMsg yQ() { return msg; }
    }
}
