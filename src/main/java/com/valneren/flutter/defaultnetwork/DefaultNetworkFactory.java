package com.valneren.flutter.defaultnetwork;

import android.content.Context;

import com.valneren.flutter.em.ProtocolFactory;

/**
 * The factory TtNetworkPlugin loads by name when no network protocol is registered: it makes the
 * TTNet-based DefaultNetwork.
 */
public class DefaultNetworkFactory implements ProtocolFactory {
    private final Context context;

    public DefaultNetworkFactory(Context context) {
        this.context = context;
    }

    @Override
    public Object createProtocol() {
        return new DefaultNetwork(context);
    }
}
