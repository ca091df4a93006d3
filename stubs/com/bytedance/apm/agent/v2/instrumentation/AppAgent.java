// Stand-in for the APM start-up trace agent (not served): the Application's lifecycle methods mark
// their begin and end; each pair is written as a systrace section.
package com.bytedance.apm.agent.v2.instrumentation;

import android.os.Trace;

public class AppAgent {
    public static void onTrace(String method, boolean begin) {
        if (begin) {
            Trace.beginSection("App." + method);
        } else {
            Trace.endSection();
        }
    }
}
