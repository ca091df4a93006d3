/* Stand-in for the TT WebView kernel SDK (com.bytedance.lynx.webview, not served): the app runs on the system WebView. */
package com.bytedance.lynx.webview.internal;

import org.json.JSONObject;

/** Takes the kernel's load status reports (onException: exceptions, onImportantEvent: important events). */
public interface LoadStatusListener {
    void onException(int status, JSONObject category, JSONObject metrics);

    void onImportantEvent(int status, JSONObject category, JSONObject metrics);
}
