/*
 * ApiHandlerCallback that hands each callback id and result unchanged to callbackWebView, so they
 * reach the bridge's own web view.
 */
package com.tt.xs.miniapp.extraWeb.bridge;

import com.tt.xs.option.ext.ApiHandlerCallback;

public class ModalWebCallback1 implements ApiHandlerCallback {
    final ModalWebBridge bridge;

    ModalWebCallback1(ModalWebBridge modalWebBridge) {
        this.bridge = modalWebBridge;
    }

    @Override
    public void callback(int callbackId, String r) {
        this.bridge.callbackWebView(callbackId, r);
    }
}
