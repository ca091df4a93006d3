// Stand-in for the Npth crash SDK (com.bytedance.crash, not served): the app's identity and headers for crash reports.
package com.bytedance.crash;

import java.util.List;
import java.util.Map;

public interface f_2 {
    /** Package prefixes whose frames count as the app's. */
    List<String> zq();

    /** Extra plugin versions. */
    Map<String, Integer> zp();

    long getUserId();

    String getDeviceId();

    /** Common header values. */
    Map<String, Object> pW();

    String getSessionId();
}
