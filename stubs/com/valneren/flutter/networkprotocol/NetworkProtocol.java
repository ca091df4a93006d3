package com.valneren.flutter.networkprotocol;

/** Stand-in for the vendor's Flutter network protocol (not served): what a network implementation answers. */
public interface NetworkProtocol {
    void send(NetworkParam param);

    void downloadFile(NetworkParam param);

    void getFilePath(NetworkParam param);

    void postMultiPart(NetworkParam param);

    void getCommonParams(NetworkParam param);
}
