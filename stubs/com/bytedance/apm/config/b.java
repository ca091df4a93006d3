// Stand-in for the Slardar/APM SDK (com.bytedance.apm, not served): the in-app monitor settings, made by b.pf().
package com.bytedance.apm.config;

public class b {
    public boolean debug;
    public a leakConfig;
    public com.bytedance.apm.f.c collectConfig;

    public static Builder pf() {
        return new Builder();
    }

    public static class Builder {
        private final b config = new b();

        public Builder a(com.bytedance.apm.f.c collect) {
            config.collectConfig = collect;
            return this;
        }

        public Builder a(a leak) {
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

        public Builder ag(boolean debug) {
            config.debug = debug;
            return this;
        }

        public b pg() {
            return config;
        }
    }
}
