// Stand-in for the Godzilla SDK (not served): one of its crash-workaround plugins (obfuscated name b),
// made with the application; it waits for the exception handler.
package com.bytedance.platform.godzilla.crash;

import android.app.Application;

import com.bytedance.platform.godzilla.plugin.StartType;

public class b_2 extends com.bytedance.platform.godzilla.plugin.BasePlugin {
    public b_2(Application app) {
    }

    @Override
    public StartType startType() {
        return StartType.REGISTER_EXCEPTION;
    }
}
