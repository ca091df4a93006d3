/*
 * Tells the web host the page has ended, then takes the "data" array from the "log" object in the
 * parameters and dispatches it as event code 6.
 */
package com.bytedance.bdturing.bridge;

import com.bytedance.bdturing.EventDispatcher;
import com.bytedance.bdturing.Logger2;
import com.bytedance.bdturing.WebHost;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PageEndHandler implements BridgeHandler {
  private String actionName = "bytedcert.pageEnd";
  @Override
  public String handle(final WebHost webHost, BridgeRequest bridgeRequest) {
    webHost.onPageEnd();
    JSONArray list = null;
    try {
      // If "log" is missing, optJSONObject yields null and the chained call throws
      // NullPointerException. Both that and a parse failure leave list null, and the event is
      // still sent.
      list = new JSONObject(bridgeRequest.mParams).optJSONObject("log").optJSONArray("data");
    } catch (JSONException e) {
      Logger2.logError(e);
    } catch (NullPointerException e) {
      Logger2.logError(e);
    }
    EventDispatcher.getInstance()
            .sendEvent(6, list);
    return null;
  }
}
