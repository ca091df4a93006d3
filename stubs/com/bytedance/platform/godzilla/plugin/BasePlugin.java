// Stand-in for the Godzilla SDK (not served): a plugin. Each fixes one device
// bug; on the JVM there is none, so a plugin starts when its start type comes and consumes no
// exception.
package com.bytedance.platform.godzilla.plugin;

import android.app.Application;

public abstract class BasePlugin {
    public volatile boolean started;

    public StartType startType() {
        return StartType.IMMEDIATE;
    }

    public void start(Application app) {
    }

    /** Whether this plugin takes an uncaught exception as the device bug it fixes. */
    public boolean consume(Thread thread, Throwable error) {
        return false;
    }
}
