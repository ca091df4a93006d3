/*
 * Stand-in for TTNet's host mapping (TTNet is not served): every request the RPC, TTNet, WebSocket and
 * downloader stand-ins send is pointed at the address the setting names, so no run or test reaches a
 * fixed host the code names. The setting is the system property "ef.net.host" ("127.0.0.1:8080");
 * the API server stand-in sets it when it starts. Without it requests fail instead of going out.
 * URLs that already name a loopback address are left as they are.
 */
package com.bytedance.ttnet.hostmap;

import java.io.IOException;

import okhttp3.HttpUrl;

public final class HostMapping {
    public static final String PROPERTY = "ef.net.host";

    private HostMapping() {
    }

    /** The host:port requests go to, or null when the setting is absent. */
    public static String target() {
        String v = System.getProperty(PROPERTY);
        return v == null || v.trim().isEmpty() ? null : v.trim();
    }

    public static void set(String hostAndPort) {
        if (hostAndPort == null) {
            System.clearProperty(PROPERTY);
        } else {
            System.setProperty(PROPERTY, hostAndPort);
        }
    }

    /**
     * Maps a URL the app built (absolute, or a path) onto the configured host, keeping path and
     * query. ws/wss URLs keep their WebSocket scheme.
     */
    public static String map(String url) throws IOException {
        if (isLoopback(url)) {
            return url;
        }
        String target = target();
        if (target == null) {
            throw new IOException("no host setting (" + PROPERTY + ") for " + url);
        }
        if (url == null) {
            throw new IOException("null url");
        }
        boolean ws = url.startsWith("ws://") || url.startsWith("wss://");
        String u = url;
        if (ws) {
            u = "http" + url.substring(url.indexOf(':'));
        } else if (!u.startsWith("http://") && !u.startsWith("https://")) {
            u = "http://" + target + (u.startsWith("/") ? "" : "/") + u;
        }
        HttpUrl parsed = HttpUrl.parse(u);
        if (parsed == null) {
            throw new IOException("bad url " + url);
        }
        String host = target;
        int port = 80;
        int colon = target.lastIndexOf(':');
        if (colon > 0) {
            host = target.substring(0, colon);
            port = Integer.parseInt(target.substring(colon + 1));
        }
        String mapped = parsed.newBuilder().scheme("http").host(host).port(port).build().toString();
        return ws ? "ws" + mapped.substring(4) : mapped;
    }

    /** Whether the URL already names this machine (127.0.0.0/8, localhost or ::1). */
    public static boolean isLoopback(String url) {
        if (url == null) {
            return false;
        }
        String u = url.startsWith("ws") ? "http" + url.substring(url.indexOf(':')) : url;
        HttpUrl parsed = HttpUrl.parse(u);
        if (parsed == null) {
            return false;
        }
        String host = parsed.host();
        return host.startsWith("127.") || host.equals("localhost") || host.equals("::1");
    }
}
