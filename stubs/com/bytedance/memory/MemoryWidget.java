// Stand-in for the APM memory widget (not served): holds its settings for the APM.
package com.bytedance.memory;

import com.bytedance.memory.model.MemoryWidgetConfig;

public class MemoryWidget {
    public final MemoryWidgetConfig config;

    public MemoryWidget(MemoryWidgetConfig config, Object listener) {
        this.config = config;
    }
}
