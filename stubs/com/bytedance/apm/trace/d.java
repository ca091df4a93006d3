// Stand-in for the Slardar/APM SDK (com.bytedance.apm, not served): the trace settings.
package com.bytedance.apm.trace;

public class d {
    public boolean enabled;
    public int maxDuration;

    public d aE(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public d aQ(int maxDuration) {
        this.maxDuration = maxDuration;
        return this;
    }
}
