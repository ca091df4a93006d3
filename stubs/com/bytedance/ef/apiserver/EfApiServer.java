/*
 * Stand-in for the EF API server (the real backend is not reachable here): an OkHttp MockWebServer on
 * 127.0.0.1 that answers the ef_api routes (POST /api/ef_api/...) the app's jobs call from the small
 * data set in EfApiData, keeps what the app submits (module and class finish, quiz answers, followed
 * songs, share tasks, dance works, user info, uploaded files) so a later read shows it, serves the static files the
 * app fetches (/static/...: lego JSON, lyrics, resource zips, settings; also under the CDN's /obj/ and /img/
 * prefixes), an image for any image path, the video play info (/video/play/...) and the WebSocket endpoint
 * (/ws/...: pushes to every client, or to the clients that connected as one user), and keeps the feedback
 * posted to the feedback host's root. A HEAD gets what a GET would get, without the body. start() points the
 * host-mapping setting at it.
 */
package com.bytedance.ef.apiserver;

import com.bytedance.ttnet.hostmap.HostMapping;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import okio.ByteString;

public final class EfApiServer {
    private static final String API_PREFIX = "/api/ef_api/";

    private final MockWebServer server = new MockWebServer();
    private final EfApiData data = new EfApiData();
    private final List<WebSocket> sockets = new CopyOnWriteArrayList<>();
    /** The user each open WebSocket connected as (its user_id parameter), for per-user pushes. */
    private final Map<WebSocket, String> socketUsers = new ConcurrentHashMap<>();

    /** Starts on a free port of 127.0.0.1 and points the host setting at it. */
    public static EfApiServer start() throws IOException {
        return start(0);
    }

    public static EfApiServer start(int port) throws IOException {
        EfApiServer s = new EfApiServer();
        s.server.setDispatcher(s.new Routes());
        s.server.start(InetAddress.getByName("127.0.0.1"), port);
        HostMapping.set("127.0.0.1:" + s.server.getPort());
        return s;
    }

    public int port() {
        return server.getPort();
    }

    public EfApiData data() {
        return data;
    }

    /** Sends a frame to every open WebSocket (e.g. the new-song push). */
    public void push(String text) {
        for (WebSocket ws : sockets) {
            ws.send(text);
        }
    }

    /** Sends a frame to the WebSockets that connected as [userId] (a per-user push). */
    public void push(long userId, String text) {
        for (WebSocket ws : sockets) {
            if (String.valueOf(userId).equals(socketUsers.get(ws))) {
                ws.send(text);
            }
        }
    }

    public void shutdown() throws IOException {
        for (WebSocket ws : sockets) {
            ws.close(1001, "server stopping");
        }
        server.shutdown();
    }

    private final class Routes extends Dispatcher {
        @Override
        public MockResponse dispatch(RecordedRequest request) {
            MockResponse answer = route(request);
            // a HEAD gets the status and headers (Content-Length included) that a GET would get, and no body
            return "HEAD".equals(request.getMethod())
                    ? new MockResponse().setStatus(answer.getStatus()).setHeaders(answer.getHeaders()) : answer;
        }

        private MockResponse route(RecordedRequest request) {
            String path = request.getPath() == null ? "/" : request.getPath();
            int q = path.indexOf('?');
            String bare = q >= 0 ? path.substring(0, q) : path;
            try {
                // An image on any host the data names (the CDN and image hosts), under whatever resize or
                // template suffix the app's url packers add: the stand-in serves a placeholder image for it
                // (its own /static/ files stay as they are: a name it does not hold is missing).
                String image = bare.replaceFirst("~tplv-[^/]*$", "").replaceFirst("(~\\d+x\\d+|:\\d+:\\d+)\\.[a-z]+$", "");
                if (("GET".equals(request.getMethod()) || "HEAD".equals(request.getMethod())) && !bare.startsWith("/static/") && image.matches(".*/[^/]+\\.(png|jpe?g|webp)$")) {
                    return file("img/" + image.substring(image.lastIndexOf('/') + 1).replaceFirst("\\.[a-z]+$", ".png"));
                }
                if (bare.startsWith(API_PREFIX)) {
                    return api(bare.substring(API_PREFIX.length()), request);
                }
                if (bare.startsWith("/static/")) {
                    // Image urls may carry the CDN's resize suffix ("a.png~300x0.image", "~noop.image"),
                    // as the app's url resizers add it; the stand-in serves the image itself.
                    return file(bare.substring("/static/".length()).replaceFirst("~(noop|\\d+x\\d+)\\.[a-z]+$", ""));
                }
                if (bare.startsWith("/obj/") || bare.startsWith("/img/")) {
                    // the CDN: the URL converter puts obj/ or img/ before the resource key
                    String key = bare.substring(5).replaceFirst("^/+", "");
                    return file(key.startsWith("static/") ? key.substring("static/".length()) : key);
                }
                if (bare.startsWith("/api/room/") || bare.startsWith("/api/chat/") || bare.startsWith("/api/channel/")) {
                    // the classroom server takes chat and channel calls only with the user token its room check gave
                    if (!bare.startsWith("/api/room/") && !String.valueOf(request.getHeader("X-User-Token")).startsWith("token_")) {
                        JsonObject refused = new JsonObject();
                        refused.addProperty("err_no", 400101);
                        refused.addProperty("err_tips", "no user token");
                        return json(refused);
                    }
                    JsonElement parsed = JsonParser.parseString(request.getBody().readUtf8());
                    JsonObject reply = data.classroom(bare.substring("/api/".length()), parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject());
                    return reply == null ? new MockResponse().setResponseCode(404).setBody("unknown route " + bare) : json(reply);
                }
                if (bare.startsWith("/ws")) {
                    return new MockResponse().withWebSocketUpgrade(new Channel(bare, request.getRequestUrl().queryParameter("user_id")));
                }
                if (bare.startsWith("/video/play/")) {
                    // the video server's play info (VideoUrlBuilder.buildPlayUrl): the last segment names the video
                    JsonObject info = data.playInfo(bare.substring(bare.lastIndexOf('/') + 1));
                    return info == null ? new MockResponse().setResponseCode(404).setBody("no video " + bare) : json(info);
                }
                if (bare.startsWith("/check_version/")) {
                    return json(data.checkVersion(path));
                }
                if ("/".equals(bare) && "POST".equals(request.getMethod())) {
                    // the feedback host (AppNetConst.feedBackUrl) takes a multipart post at its root
                    return json(data.feedback(parts(request)));
                }
                if (bare.startsWith("/service/settings/")) {
                    return json(data.serverSettings(path));
                }
                if (bare.equals("/effect/api/v3/effects")) {
                    // the effect platform's server (com.ss.android.ugc.effectmanager.EffectManager)
                    return json(data.effects(request.getRequestUrl().queryParameter("panel")));
                }
                if (bare.startsWith("/ttuploader/v1/") && "POST".equals(request.getMethod())) {
                    // the uploader SDK's server (com.ss.ttuploader.UploadHost)
                    return json(data.upload(bare.substring("/ttuploader/v1/".length()), filePart(request)));
                }
                return new MockResponse().setResponseCode(404).setBody("no route " + bare);
            } catch (RuntimeException e) {
                return new MockResponse().setResponseCode(500).setBody(String.valueOf(e));
            }
        }

        private MockResponse api(String route, RecordedRequest request) {
            String r = route.endsWith("/") ? route.substring(0, route.length() - 1) : route;
            String text = request.getBody().readUtf8();
            JsonObject body;
            try {
                JsonElement parsed = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text);
                if (!parsed.isJsonObject()) {
                    return new MockResponse().setResponseCode(400).setBody("request body is not a JSON object");
                }
                body = parsed.getAsJsonObject();
            } catch (JsonSyntaxException e) {
                return new MockResponse().setResponseCode(400).setBody("bad JSON: " + e.getMessage());
            }
            JsonObject reply = data.answer(r, body);
            if (reply == null) {
                return new MockResponse().setResponseCode(404).setBody("unknown route " + r);
            }
            return json(reply);
        }

        /** The text parts of a multipart/form-data body, by name. */
        private java.util.Map<String, String> parts(RecordedRequest request) {
            java.util.Map<String, String> parts = new java.util.LinkedHashMap<>();
            String type = request.getHeader("Content-Type");
            int b = type == null ? -1 : type.indexOf("boundary=");
            if (b < 0) {
                return parts;
            }
            String boundary = "--" + type.substring(b + "boundary=".length());
            for (String part : request.getBody().readUtf8().split(java.util.regex.Pattern.quote(boundary))) {
                int head = part.indexOf("\r\n\r\n");
                int name = part.indexOf("name=\"");
                if (head < 0 || name < 0 || name > head) {
                    continue;
                }
                String value = part.substring(head + 4);
                parts.put(part.substring(name + 6, part.indexOf('"', name + 6)),
                        value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value);
            }
            return parts;
        }

        /** The bytes of the multipart body's "file" part (what the uploader sends). */
        private byte[] filePart(RecordedRequest request) {
            String type = String.valueOf(request.getHeader("Content-Type"));
            ByteString body = request.getBody().readByteString();
            ByteString boundary = ByteString.encodeUtf8("\r\n--" + type.substring(type.indexOf("boundary=") + "boundary=".length()));
            int name = body.indexOf(ByteString.encodeUtf8("name=\"file\""));
            int start = name < 0 ? -1 : body.indexOf(ByteString.encodeUtf8("\r\n\r\n"), name);
            int end = start < 0 ? -1 : body.indexOf(boundary, start);
            return end < 0 ? new byte[0] : body.substring(start + 4, end).toByteArray();
        }

        private MockResponse json(JsonObject reply) {
            return new MockResponse()
                    .setHeader("Content-Type", "application/json; charset=utf-8")
                    .setBody(reply.toString());
        }

        private MockResponse file(String name) {
            byte[] bytes = data.staticFile(name);
            if (bytes == null) {
                return new MockResponse().setResponseCode(404).setBody("no file " + name);
            }
            Buffer buffer = new Buffer().write(bytes);
            return new MockResponse().setHeader("Content-Type", EfApiData.mimeOf(name))
                    .setHeader("Content-Length", bytes.length).setBody(buffer);
        }
    }

    /** One WebSocket connection: answers pings and echoes acks. */
    private final class Channel extends WebSocketListener {
        private final String path;
        private final String userId;

        Channel(String path, String userId) {
            this.path = path;
            this.userId = userId;
        }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            sockets.add(webSocket);
            if (userId != null) {
                socketUsers.put(webSocket, userId);
            }
            webSocket.send(data.channelHello(path));
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            webSocket.send(data.channelAck(path, text));
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            webSocket.send(data.channelAck(path, bytes.string(StandardCharsets.UTF_8)));
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            sockets.remove(webSocket);
            socketUsers.remove(webSocket);
            webSocket.close(code, reason);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            sockets.remove(webSocket);
            socketUsers.remove(webSocket);
        }
    }
}
