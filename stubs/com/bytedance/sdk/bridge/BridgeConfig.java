// Stand-in for the JS bridge SDK (com.bytedance.sdk.bridge, not served): the bridge configuration (debug, the JS object's namespace), made by BridgeConfig.Builder.
package com.bytedance.sdk.bridge;

public class BridgeConfig {
    public final boolean debug;
    public final String namespace;
    public final boolean compatible;

    BridgeConfig(boolean debug, String namespace, boolean compatible) {
        this.debug = debug;
        this.namespace = namespace;
        this.compatible = compatible;
    }

    public static class Builder {
        private boolean debug;
        private String namespace = "nativeapp";
        private boolean compatible;

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setNamespace(String namespace) {
            this.namespace = namespace;
            return this;
        }

        public Builder setCompatible(boolean compatible) {
            this.compatible = compatible;
            return this;
        }

        public BridgeConfig build() {
            return new BridgeConfig(debug, namespace, compatible);
        }
    }
}
