// Stand-in for the Slardar/APM SDK (com.bytedance.apm, not served): the trace settings.
package com.bytedance.apm.trace;

public class TraceConfig {
    public boolean enabled;
    public int maxDuration;

    public TraceConfig setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public TraceConfig setMaxDuration(int maxDuration) {
        this.maxDuration = maxDuration;
        return this;
    }
}
