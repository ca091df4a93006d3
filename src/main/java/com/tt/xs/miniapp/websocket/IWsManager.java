/*
 * Declares the operations of a WebSocket connection manager: connecting and disconnecting, sending
 * text or binary messages, and reading connection state.
 */
package com.tt.xs.miniapp.websocket;

import okhttp3.WebSocket;

import okio.ByteString;

public interface IWsManager {
    WebSocket getWebSocket();

    boolean sendMessage(String message);

    boolean sendMessage(ByteString byteString);

    boolean isWsConnected();

    int getCurrentStatus();

    void setCurrentStatus(int currentStatus);

    void startConnect();

    void stopConnect();

    String getIp();

}
