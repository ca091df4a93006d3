// Stand-in for the aweme thread-pool SDK (not served): the pool configuration and its builder
// (newBuilder() starts one, build() builds it).
package com.ss.android.ugc.aweme.thread;

import java.util.ArrayList;
import java.util.List;

public class ThreadPoolConfig {
    boolean debug;
    final List<ThreadPoolType> types = new ArrayList<>();
    final List<String> monitorWhiteList = new ArrayList<>();
    long waitTimeout;
    long executeTimeout;
    long blockTimeout;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final ThreadPoolConfig config = new ThreadPoolConfig();

        public Builder debug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder types(List<ThreadPoolType> types) {
            config.types.addAll(types);
            return this;
        }

        public Builder monitorWhiteList(List<String> whiteList) {
            config.monitorWhiteList.addAll(whiteList);
            return this;
        }

        public Builder waitTimeout(long millis) {
            config.waitTimeout = millis;
            return this;
        }

        public Builder executeTimeout(long millis) {
            config.executeTimeout = millis;
            return this;
        }

        public Builder blockTimeout(long millis) {
            config.blockTimeout = millis;
            return this;
        }

        public ThreadPoolConfig build() {
            return config;
        }
    }
}
