// Stand-in for the JS bridge SDK (com.bytedance.sdk.bridge, not served): one parameter of a bridge method: the context (kind 1) or a value taken from the call's params by
// name (kind 0), with its type and default.
package com.bytedance.sdk.bridge;

public class BridgeParamInfo {
    public static final int KIND_PARAM = 0;
    public static final int KIND_CONTEXT = 1;

    public final int kind;
    public final Class<?> type;
    public final String name;
    public final Object defaultValue;
    public final boolean required;

    public BridgeParamInfo(int kind) {
        this(kind, null, null, null, false);
    }

    public BridgeParamInfo(int kind, Class<?> type, String name, Object defaultValue, boolean required) {
        this.kind = kind;
        this.type = type;
        this.name = name;
        this.defaultValue = defaultValue;
        this.required = required;
    }
}
