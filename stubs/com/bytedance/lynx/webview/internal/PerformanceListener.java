/* Stand-in for the TT WebView kernel SDK (com.bytedance.lynx.webview, not served): the app runs on the system WebView. */
package com.bytedance.lynx.webview.internal;

import java.util.Map;

/** Takes the kernel's performance events. */
public interface PerformanceListener {
    void onPerformanceEvent(String event, Map<String, Object> category, Map<String, Object> metrics);
}
