/*
 * Starts a verification that the page asked for by handing the string under "params" to the web
 * host. When the host calls back, the code is returned to the page on the original request as
 * {"result": code} with respond code 1.
 */
package com.bytedance.bdturing.bridge;

import androidx.annotation.Nullable;

import com.bytedance.bdturing.VerifyCallback;
import com.bytedance.bdturing.WebHost;

import org.json.JSONException;
import org.json.JSONObject;

public class VerifyHandler implements BridgeHandler {
  private String actionName = "bytedcert.verify";

  @Override
  public String handle(final WebHost webHost, final BridgeRequest bridgeRequest) {
    try {
      JSONObject jsonObject = new JSONObject(bridgeRequest.mParams);
      // getString throws when "params" is missing, so no verification starts and the page never
      // gets a reply.
      String strParams = jsonObject.getString("params");
      webHost.startVerify(strParams, new VerifyCallback() {
        @Override
        public void onSuccess(int code, @Nullable JSONObject data) {
          onResult(code, data);
        }

        @Override
        public void onResult(int code, @Nullable JSONObject data) {
          try {
            JSONObject verifyResult = new JSONObject();
            verifyResult.put("result", code);
            bridgeRequest.respond(1, verifyResult);
          } catch (JSONException e) {
            e.printStackTrace();
          }
        }
      });
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return null;
  }
}
