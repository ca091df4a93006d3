// Stand-in for the aweme thread-pool SDK (not served), used by the Lighten loader and ThreadPoolProvider: the options of
// one pool (type, name, thread count), made by newBuilder(type)...build().
package com.ss.android.ugc.aweme.thread;

public class ThreadPoolOptions {
    final ThreadPoolType type;
    final String name;
    final int nThread;

    private ThreadPoolOptions(Builder builder) {
        type = builder.type;
        name = builder.name;
        nThread = builder.nThread;
    }

    public static Builder newBuilder(ThreadPoolType type) {
        return new Builder(type);
    }

    public static class Builder {
        private final ThreadPoolType type;
        private String name;
        private int nThread = 1;

        Builder(ThreadPoolType type) {
            this.type = type;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder nThread(int nThread) {
            this.nThread = nThread;
            return this;
        }

        public ThreadPoolOptions build() {
            return new ThreadPoolOptions(this);
        }
    }
}
