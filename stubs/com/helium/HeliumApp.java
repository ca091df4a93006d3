// Stand-in for the Helium mini-game engine's app handle (SDK not served): the type that
// com.tt.xs.game.ITMGRuntime names, with the frame monitor that the stuck detector reads. The
// stand-in engine draws no frames: enterFrameTimeMs (the time of the last frame) and the draw-call
// count stay as the engine sets them, and the monitor reports once it is opened.
package com.helium;

public class HeliumApp {
    public volatile long enterFrameTimeMs;
    public volatile int drawcall;
    private volatile boolean monitorOpen;

    public void openMonitor() {
        monitorOpen = true;
    }

    public String getMonitorData() {
        return monitorOpen ? "{\"drawcall\":" + drawcall + "}" : null;
    }
}
