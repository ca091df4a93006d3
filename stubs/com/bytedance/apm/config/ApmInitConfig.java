// Stand-in for the Slardar/APM SDK (com.bytedance.apm, not served): the in-app monitor settings, made by ApmInitConfig.newBuilder().
package com.bytedance.apm.config;

public class ApmInitConfig {
    public boolean debug;
    public LeakDetectConfig leakConfig;
    public com.bytedance.apm.f.CollectConfig collectConfig;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final ApmInitConfig config = new ApmInitConfig();

        public Builder setCollectConfig(com.bytedance.apm.f.CollectConfig collect) {
            config.collectConfig = collect;
            return this;
        }

        public Builder setLeakConfig(LeakDetectConfig leak) {
            config.leakConfig = leak;
            return this;
        }

        public Builder aE(int v) {
            return this;
        }

        public Builder aF(int v) {
            return this;
        }

        public Builder ai(long v) {
            return this;
        }

        public Builder ah(long v) {
            return this;
        }

        public Builder af(boolean v) {
            return this;
        }

        public Builder setDebug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public ApmInitConfig build() {
            return config;
        }
    }
}
