// Stand-in for the JS bridge SDK (com.bytedance.sdk.bridge, not served): the bridge configuration (debug, the JS object's namespace), made by b_2.a.
package com.bytedance.sdk.bridge;

public class b_2 {
    public final boolean debug;
    public final String namespace;
    public final boolean compatible;

    b_2(boolean debug, String namespace, boolean compatible) {
        this.debug = debug;
        this.namespace = namespace;
        this.compatible = compatible;
    }

    public static class a {
        private boolean debug;
        private String namespace = "nativeapp";
        private boolean compatible;

        public a d(boolean debug) {
            this.debug = debug;
            return this;
        }

        public a jP(String namespace) {
            this.namespace = namespace;
            return this;
        }

        public a e(boolean compatible) {
            this.compatible = compatible;
            return this;
        }

        public b_2 Yx() {
            return new b_2(debug, namespace, compatible);
        }
    }
}
