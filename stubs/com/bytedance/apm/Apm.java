// Stand-in for the Slardar/APM SDK (com.bytedance.apm, not served): Apm, which takes the trace, in-app and report settings and starts monitoring.
package com.bytedance.apm;

import android.app.Application;
import android.util.Log;

public final class Apm {
    private static final Apm INSTANCE = new Apm();
    private volatile com.bytedance.apm.trace.TraceConfig trace;
    private volatile com.bytedance.apm.config.ApmInitConfig inApp;
    private volatile com.bytedance.apm.config.ReportConfig report;

    public static Apm getInstance() {
        return INSTANCE;
    }

    public Apm setTraceConfig(com.bytedance.apm.trace.TraceConfig trace) {
        this.trace = trace;
        return this;
    }

    public void init(Application application, com.bytedance.apm.config.ApmInitConfig config) {
        this.inApp = config;
        Log.i(ApmAgent.TAG, "apm init");
    }

    public void start(com.bytedance.apm.config.ReportConfig config) {
        this.report = config;
        Log.i(ApmAgent.TAG, "apm start did=" + (config == null ? null : config.deviceId));
    }

}
