// Stand-in for the JS bridge SDK (com.bytedance.sdk.bridge, not served): the bridge methods of one module class, by the name the page calls.
package com.bytedance.sdk.bridge;

import java.util.LinkedHashMap;
import java.util.Map;

public class BridgeSubscriberInfo {
    private final Map<String, BridgeMethodInfo> methods = new LinkedHashMap<>();

    public void addMethod(String name, BridgeMethodInfo info) {
        methods.put(name, info);
    }

    public BridgeMethodInfo get(String name) {
        return methods.get(name);
    }
}
