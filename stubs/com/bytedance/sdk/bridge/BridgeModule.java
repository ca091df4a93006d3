// Stand-in for the JS bridge SDK (com.bytedance.sdk.bridge, not served): the base of a bridge module; a module registered with a lifecycle hears its resume, pause and destroy.
package com.bytedance.sdk.bridge;

public abstract class BridgeModule {
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
