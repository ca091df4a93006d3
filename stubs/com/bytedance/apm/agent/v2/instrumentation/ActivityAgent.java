// Stand-in for the APM agent (not served): the activity trace hook that instrumented activities call;
// traces are not collected.
package com.bytedance.apm.agent.v2.instrumentation;

public final class ActivityAgent {
    private ActivityAgent() {
    }

    public static void onTrace(String activityName, String methodName, boolean isStart) {
    }
}
