// Stand-in for the Godzilla SDK (not served): when a plugin starts.
package com.bytedance.platform.godzilla.plugin;

public enum StartType {
    IMMEDIATE, REGISTER_EXCEPTION
}
