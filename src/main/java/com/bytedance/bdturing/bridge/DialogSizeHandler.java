/*
 * Reads integers "w" and "h" from a bridge request's JSON parameters and hands them to the web
 * host as its new size. A parse failure or a missing key is logged, no resize happens, and no
 * reply is sent.
 */
package com.bytedance.bdturing.bridge;

import com.bytedance.bdturing.Logger2;
import com.bytedance.bdturing.WebHost;

import org.json.JSONException;
import org.json.JSONObject;

public class DialogSizeHandler implements BridgeHandler {
    private String actionName = "bytedcert.dialogSize";
    @Override
    public String handle(final WebHost webHost, BridgeRequest bridgeRequest) {
        try {
            JSONObject jsonObject = new JSONObject(bridgeRequest.mParams);
            int width = jsonObject.getInt("w");
            int height = jsonObject.getInt("h");
            webHost.setSize(width, height);
        } catch (JSONException e) {
            Logger2.logError(e);
        }
        return null;
    }
}
