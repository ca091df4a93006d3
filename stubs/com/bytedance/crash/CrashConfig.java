// Stand-in for the Npth crash SDK (com.bytedance.crash, not served): the app's identity and headers for crash reports.
package com.bytedance.crash;

import java.util.List;
import java.util.Map;

public interface CrashConfig {
    /** Package prefixes whose frames count as the app's. */
    List<String> getAppPackages();

    /** Extra plugin versions. */
    Map<String, Integer> getPluginVersions();

    long getUserId();

    String getDeviceId();

    /** Common header values. */
    Map<String, Object> getCommonHeader();

    String getSessionId();
}
