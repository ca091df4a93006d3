// Stand-in for the aweme thread-pool SDK (not served), obfuscated name `g`: the pool configuration
// and its builder (bgQ() starts one, bgR() builds it).
package com.ss.android.ugc.aweme.thread;

import java.util.ArrayList;
import java.util.List;

public class g {
    boolean debug;
    final List<ThreadPoolType> types = new ArrayList<>();
    final List<String> monitorWhiteList = new ArrayList<>();
    long waitTimeout;
    long executeTimeout;
    long blockTimeout;

    public static Builder bgQ() {
        return new Builder();
    }

    public static class Builder {
        private final g config = new g();

        public Builder hB(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder bZ(List<ThreadPoolType> types) {
            config.types.addAll(types);
            return this;
        }

        public Builder ca(List<String> whiteList) {
            config.monitorWhiteList.addAll(whiteList);
            return this;
        }

        public Builder fD(long millis) {
            config.waitTimeout = millis;
            return this;
        }

        public Builder fE(long millis) {
            config.executeTimeout = millis;
            return this;
        }

        public Builder fF(long millis) {
            config.blockTimeout = millis;
            return this;
        }

        public g bgR() {
            return config;
        }
    }
}
