// Stand-in for the WsChannel (Frontier) SDK (not served): the SDK facade.
// Each registered channel is a WebSocket (OkHttp) to the first of its URLs, with the channel's
// params (and device/app ids) as query parameters; binary frames carry the message payload. A text
// frame that is a JSON object with "service" and "method" numbers is a business message: those
// name its service and method, and its "payload" member (text, or JSON written out) is the payload.
package com.bytedance.common.wschannel;

import android.app.Application;

import com.bytedance.common.wschannel.event.ConnectionState;
import com.bytedance.common.wschannel.model.WsChannelMsg;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

public final class WsChannelManager {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Map<Integer, Channel> CHANNELS = new ConcurrentHashMap<>();
    private static volatile com.bytedance.common.wschannel.app.WsChannelListener listener;
    private static volatile boolean enabled;
    private static volatile long retryDelay = -1;
    private static final java.util.concurrent.ScheduledExecutorService RETRY =
            java.util.concurrent.Executors.newSingleThreadScheduledExecutor(r -> {
                Thread t = new Thread(r, "wschannel-retry");
                t.setDaemon(true);
                return t;
            });

    private WsChannelManager() {
    }

    /** Sets (or with null, clears) the app's listener. */
    public static void setListener(Application app, com.bytedance.common.wschannel.app.WsChannelListener appListener) {
        WsChannelSdk.setContext(app);
        listener = appListener;
    }

    /** Turns the SDK on or off; off closes every channel. */
    public static void setEnabled(Application app, boolean enable) {
        WsChannelSdk.setContext(app);
        enabled = enable;
        if (!enable) {
            for (Integer id : CHANNELS.keySet()) {
                unregisterChannel(id);
            }
        }
    }

    static void setRetryDelay(long millis) {
        retryDelay = millis;
    }

    /** Registers a channel and connects it. */
    public static void registerChannel(ChannelInfo info) {
        if (info == null) {
            return;
        }
        unregisterChannel(info.channelId);
        Channel channel = new Channel(info);
        CHANNELS.put(info.channelId, channel);
        channel.open();
    }

    /** Unregisters a channel and closes it. */
    public static void unregisterChannel(int channelId) {
        Channel channel = CHANNELS.remove(channelId);
        if (channel != null) {
            channel.close();
        }
    }

    /** Sends a message on its channel; false when the channel is not connected. */
    public static boolean sendMessage(WsChannelMsg msg) {
        Channel channel = msg == null ? null : CHANNELS.get(msg.getChannelId());
        return channel != null && channel.connected && channel.socket.send(ByteString.of(msg.getPayload()));
    }

    public static boolean isConnected(int channelId) {
        Channel channel = CHANNELS.get(channelId);
        return channel != null && channel.connected;
    }

    private static void notifyState(int channelId, ConnectionState state) {
        com.bytedance.common.wschannel.app.WsChannelListener l = listener;
        if (l != null) {
            l.onConnectEvent(new com.bytedance.common.wschannel.event.ConnectEvent(channelId, state), null);
        }
    }

    private static final class Channel extends WebSocketListener {
        final ChannelInfo info;
        volatile WebSocket socket;
        volatile boolean connected;
        volatile boolean closedByApp;

        Channel(ChannelInfo info) {
            this.info = info;
        }

        void open() {
            HttpUrl url = null;
            if (!info.urls.isEmpty()) {
                try {
                    url = HttpUrl.parse(com.bytedance.ttnet.hostmap.HostMapping.map(info.urls.get(0))
                            .replaceFirst("^ws", "http"));
                } catch (java.io.IOException e) {
                    url = null;
                }
            }
            if (url == null) {
                notifyState(info.channelId, ConnectionState.CONNECT_FAILED);
                return;
            }
            HttpUrl.Builder builder = url.newBuilder()
                    .addQueryParameter("aid", String.valueOf(info.aid))
                    .addQueryParameter("fpid", String.valueOf(info.fpid))
                    .addQueryParameter("device_id", info.deviceId)
                    .addQueryParameter("iid", info.installId)
                    .addQueryParameter("version_code", String.valueOf(info.versionCode));
            for (Map.Entry<String, String> e : info.params.entrySet()) {
                builder.addQueryParameter(e.getKey(), e.getValue());
            }
            notifyState(info.channelId, ConnectionState.CONNECTING);
            socket = CLIENT.newWebSocket(new Request.Builder().url(builder.build()).build(), this);
        }

        void close() {
            closedByApp = true;
            connected = false;
            if (socket != null) {
                socket.close(1000, "unregister");
            }
            notifyState(info.channelId, ConnectionState.CONNECT_CLOSED);
        }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            if (closedByApp) {
                return;
            }
            connected = true;
            notifyState(info.channelId, ConnectionState.CONNECTED);
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            deliver(bytes.toByteArray());
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            try {
                org.json.JSONObject frame = new org.json.JSONObject(text);
                if (frame.has("service") && frame.has("method")) {
                    Object body = frame.opt("payload");
                    deliver(frame.getInt("service"), frame.getInt("method"),
                            (body instanceof String ? (String) body : String.valueOf(body == null ? "" : body))
                                    .getBytes(java.nio.charset.StandardCharsets.UTF_8));
                    return;
                }
            } catch (org.json.JSONException e) {
                // not a business frame: handed on as it is
            }
            deliver(0, 0, text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }

        private void deliver(byte[] payload) {
            deliver(0, 0, payload);
        }

        private void deliver(int service, int method, byte[] payload) {
            com.bytedance.common.wschannel.app.WsChannelListener l = listener;
            if (l != null && !closedByApp) {
                l.onMessage(WsChannelMsg.a.bC(info.channelId).bD(service).bE(method).O(payload).dD("json").yQ());
            }
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            if (!closedByApp) {
                connected = false;
                notifyState(info.channelId, ConnectionState.CONNECT_CLOSED);
            }
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            if (!closedByApp) {
                connected = false;
                notifyState(info.channelId, ConnectionState.CONNECT_FAILED);
                long delay = retryDelay;
                if (delay > 0) {
                    RETRY.schedule(() -> {
                        if (!closedByApp && CHANNELS.get(info.channelId) == this) {
                            open();
                        }
                    }, delay, java.util.concurrent.TimeUnit.MILLISECONDS);
                }
            }
        }
    }
}
