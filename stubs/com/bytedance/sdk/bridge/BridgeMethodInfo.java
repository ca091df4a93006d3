// Stand-in for the JS bridge SDK (com.bytedance.sdk.bridge, not served): one bridge method: the Java method, the name the page calls, its access, thread mode and parameters.
package com.bytedance.sdk.bridge;

import java.lang.reflect.Method;

public class BridgeMethodInfo {
    public final Method method;
    public final String name;
    public final String access;
    public final String threadMode;
    public final BridgeParamInfo[] params;

    public BridgeMethodInfo(Method method, String name, String access, String threadMode, BridgeParamInfo[] params) {
        this.method = method;
        this.name = name;
        this.access = access;
        this.threadMode = threadMode;
        this.params = params;
    }
}
