/* Stand-in for the effect platform SDK (not served): receives status-rate reports. */
package com.ss.android.ugc.effectmanager.common.listener;

import org.json.JSONObject;

public interface EffectMonitor {
    void monitorStatusRate(String serviceName, int status, JSONObject logExtra);
}
