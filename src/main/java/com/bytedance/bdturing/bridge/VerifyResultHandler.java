/*
 * Passes the page's verification outcome to the web host, reading result, mode (passed on as the
 * scene), type, token and mobile from the JSON parameters.
 */
package com.bytedance.bdturing.bridge;

import com.bytedance.bdturing.WebHost;

import org.json.JSONException;
import org.json.JSONObject;

public class VerifyResultHandler implements BridgeHandler {
  private String actionName = "bytedcert.verifyResult";
  @Override
  public String handle(final WebHost webHost, BridgeRequest bridgeRequest) {

    int result = 0;
    String scene = null;
    String type = null;
    String token = null;
    String mobile = null;
    // The locals start as 0 and null, and the opt lookups do not throw, so the host is still
    // notified when the parameters fail to parse, just with those defaults.
    try {
      JSONObject jsonObject = new JSONObject(bridgeRequest.mParams);
      result = jsonObject.optInt("result");
      scene = jsonObject.optString("mode");
      type = jsonObject.optString("type");
      token = jsonObject.optString("token");
      mobile = jsonObject.optString("mobile");
    } catch (JSONException e) {
      e.printStackTrace();
    }
    webHost.verifyResult(result, scene, type, token, mobile);
    return null;
  }
}
