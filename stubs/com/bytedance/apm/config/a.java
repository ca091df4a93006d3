// Stand-in for the Slardar/APM SDK (com.bytedance.apm, not served): the leak-detection settings, made by a.oP().
package com.bytedance.apm.config;

public class a {
    public final long delay;
    public final com.bytedance.apm.perf.a.b listener;

    a(long delay, com.bytedance.apm.perf.a.b listener) {
        this.delay = delay;
        this.listener = listener;
    }

    public static Builder oP() {
        return new Builder();
    }

    public static class Builder {
        private long delay;
        private com.bytedance.apm.perf.a.b listener;

        public Builder aa(boolean v) {
            return this;
        }

        public Builder ab(boolean v) {
            return this;
        }

        public Builder ac(boolean v) {
            return this;
        }

        public Builder ae(long delay) {
            this.delay = delay;
            return this;
        }

        public Builder a(com.bytedance.apm.perf.a.b listener) {
            this.listener = listener;
            return this;
        }

        public a oQ() {
            return new a(delay, listener);
        }
    }
}
