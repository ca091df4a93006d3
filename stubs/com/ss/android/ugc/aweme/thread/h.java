// Stand-in for the aweme thread-pool SDK (not served), obfuscated name `h`: the setting of one
// pool (its type and size) and its builder (a(type) starts one, bgS() builds it).
package com.ss.android.ugc.aweme.thread;

public class h {
    final ThreadPoolType type;
    int size = 1;

    private h(ThreadPoolType type) {
        this.type = type;
    }

    public static Builder a(ThreadPoolType type) {
        return new Builder(type);
    }

    public static class Builder {
        private final h setting;

        Builder(ThreadPoolType type) {
            setting = new h(type);
        }

        public Builder po(int size) {
            setting.size = size;
            return this;
        }

        public h bgS() {
            return setting;
        }
    }
}
