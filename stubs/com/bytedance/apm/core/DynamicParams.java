// Stand-in for the Slardar/APM SDK (com.bytedance.apm, not served): the dynamic report parameters (user, header, session).
package com.bytedance.apm.core;

import java.util.Map;

public interface DynamicParams {
    long getUserId();

    Map<String, String> getCommonHeader();

    String getSessionId();
}
