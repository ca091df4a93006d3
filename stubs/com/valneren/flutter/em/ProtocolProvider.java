package com.valneren.flutter.em;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the vendor's Flutter protocol library (not served): the registry of protocols by
 * name ("protocol_image", "protocol_network"). A protocol is made by its factory on first use and
 * kept; registering a factory again replaces the protocol.
 */
public final class ProtocolProvider {
    private static final ProtocolProvider INSTANCE = new ProtocolProvider();
    private final Map<String, ProtocolFactory> factories = new HashMap<>();
    private final Map<String, Object> protocols = new HashMap<>();

    private ProtocolProvider() {
    }

    public static ProtocolProvider getInstance() {
        return INSTANCE;
    }

    public synchronized void registerProtocolFactory(String name, ProtocolFactory factory) {
        factories.put(name, factory);
        protocols.remove(name);
    }

    public synchronized Object getProtocol(String name) {
        Object protocol = protocols.get(name);
        if (protocol == null) {
            ProtocolFactory factory = factories.get(name);
            if (factory != null) {
                protocol = factory.createProtocol();
                if (protocol != null) {
                    protocols.put(name, protocol);
                }
            }
        }
        return protocol;
    }
}
