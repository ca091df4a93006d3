/* Stand-in for the TT WebView kernel SDK (com.bytedance.lynx.webview, not served): the app runs on the system WebView. */
package com.bytedance.lynx.webview.internal;

import org.json.JSONObject;

/** Takes the kernel's load status reports (a: exceptions, b: important events). */
public interface f {
    void a(int status, JSONObject category, JSONObject metrics);

    void b(int status, JSONObject category, JSONObject metrics);
}
