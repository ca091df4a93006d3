package com.valneren.flutter.em;

/** Stand-in for the vendor's Flutter protocol library (not served): makes the protocol registered under a name. */
public interface ProtocolFactory {
    Object createProtocol();
}
