/*
 * Callback that delivers a JSON string result for the integer request id callbackId, inside the
 * mini app process.
 */
package com.tt.xs.option.ext;

import com.tt.xs.miniapphost.process.annotation.MiniAppProcess;

@MiniAppProcess
public interface ApiHandlerCallback {
    @MiniAppProcess
    void callback(int callbackId, String json);
}
