// Stand-in for the Slardar/APM SDK (com.bytedance.apm, not served): Apm, which takes the trace, in-app and report settings and starts monitoring.
package com.bytedance.apm;

import android.app.Application;
import android.util.Log;

public final class a_2 {
    private static final a_2 INSTANCE = new a_2();
    private volatile com.bytedance.apm.trace.TraceConfig trace;
    private volatile com.bytedance.apm.config.ApmInitConfig inApp;
    private volatile com.bytedance.apm.config.ReportConfig report;

    public static a_2 mB() {
        return INSTANCE;
    }

    public a_2 a(com.bytedance.apm.trace.TraceConfig trace) {
        this.trace = trace;
        return this;
    }

    public void a(Application application, com.bytedance.apm.config.ApmInitConfig config) {
        this.inApp = config;
        Log.i(ApmAgent.TAG, "apm init");
    }

    public void a(com.bytedance.apm.config.ReportConfig config) {
        this.report = config;
        Log.i(ApmAgent.TAG, "apm start did=" + (config == null ? null : config.deviceId));
    }

}
