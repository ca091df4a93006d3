// Stand-in for the Slardar/APM SDK (com.bytedance.apm, not served): the thread/battery collection settings, made by CollectConfig.newBuilder().
package com.bytedance.apm.f;

public class CollectConfig {
    public final long interval;

    CollectConfig(long interval) {
        this.interval = interval;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private long interval;

        public Builder rv() {
            return this;
        }

        public Builder ru() {
            return this;
        }

        public Builder rw() {
            return this;
        }

        public Builder setInterval(long interval) {
            this.interval = interval;
            return this;
        }

        public CollectConfig build() {
            return new CollectConfig(interval);
        }
    }
}
