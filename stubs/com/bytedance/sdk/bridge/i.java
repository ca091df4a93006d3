// Stand-in for the JS bridge SDK (com.bytedance.sdk.bridge, not served): the host's dependencies for the bridge (all optional).
package com.bytedance.sdk.bridge;

public class i {
    public static final i bjD = new i();

    public interface a {
    }

    public void a(a depend) {
    }
}
