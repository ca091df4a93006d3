package com.valneren.flutter.commonprotocol;

import java.util.Map;

/** Stand-in for the vendor's Flutter protocol library (not served): where a protocol call's result map goes. */
public interface ExecutionResult {
    void onResult(Map map);
}
