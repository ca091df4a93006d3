// Stand-in for the Slardar/APM SDK (com.bytedance.apm, not served): the leak-detection settings, made by LeakDetectConfig.newBuilder().
package com.bytedance.apm.config;

public class LeakDetectConfig {
    public final long delay;
    public final com.bytedance.apm.perf.a.ActivityLeakListener listener;

    LeakDetectConfig(long delay, com.bytedance.apm.perf.a.ActivityLeakListener listener) {
        this.delay = delay;
        this.listener = listener;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private long delay;
        private com.bytedance.apm.perf.a.ActivityLeakListener listener;

        public Builder aa(boolean v) {
            return this;
        }

        public Builder ab(boolean v) {
            return this;
        }

        public Builder ac(boolean v) {
            return this;
        }

        public Builder setDelay(long delay) {
            this.delay = delay;
            return this;
        }

        public Builder setListener(com.bytedance.apm.perf.a.ActivityLeakListener listener) {
            this.listener = listener;
            return this;
        }

        public LeakDetectConfig build() {
            return new LeakDetectConfig(delay, listener);
        }
    }
}
