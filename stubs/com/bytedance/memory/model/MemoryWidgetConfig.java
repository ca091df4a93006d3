// Stand-in for the APM memory widget (not served): its settings, made by newBuilder().
package com.bytedance.memory.model;

import java.io.File;

public class MemoryWidgetConfig {
    public interface a {
        /** Dumps the heap to the file; true when done. */
        boolean as(File file);
    }

    public final boolean debug;
    public final a dumper;

    MemoryWidgetConfig(boolean debug, a dumper) {
        this.debug = debug;
        this.dumper = dumper;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private boolean debug;
        private a dumper;

        public Builder buildDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder dumpAndShrinkConfig(a dumper) {
            this.dumper = dumper;
            return this;
        }

        public MemoryWidgetConfig build() {
            return new MemoryWidgetConfig(debug, dumper);
        }
    }
}
