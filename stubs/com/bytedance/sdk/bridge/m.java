// Stand-in for the JS bridge SDK (com.bytedance.sdk.bridge, not served): the bridge methods of one module class, by the name the page calls.
package com.bytedance.sdk.bridge;

import java.util.LinkedHashMap;
import java.util.Map;

public class m {
    private final Map<String, f> methods = new LinkedHashMap<>();

    public void a(String name, f info) {
        methods.put(name, info);
    }

    public f get(String name) {
        return methods.get(name);
    }
}
