// Stand-in for the Slardar/APM SDK (com.bytedance.apm, not served): the thread/battery collection settings, made by c.a().
package com.bytedance.apm.f;

public class c {
    public final long interval;

    c(long interval) {
        this.interval = interval;
    }

    public static Builder a() {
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

        public Builder aB(long interval) {
            this.interval = interval;
            return this;
        }

        public c rx() {
            return new c(interval);
        }
    }
}
