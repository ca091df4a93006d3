/* Stand-in for the TTVideoEngine SDK (not served): switches the engine's own logging. */
package com.ss.ttvideoengine.utils;

public final class TTVideoEngineLog {
    private TTVideoEngineLog() {
    }

    /** The engine logs nothing here, whatever the flags. */
    public static void turnOn(int flag, int level) {
    }
}
