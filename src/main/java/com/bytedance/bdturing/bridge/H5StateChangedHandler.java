/*
 * Turns a page state-change message into a flat string map for the event reporter by copying every
 * key of the JSON parameters with its value converted by toString. If the parameters fail to
 * parse, the error is printed and nothing is reported.
 */
package com.bytedance.bdturing.bridge;

import com.bytedance.bdturing.EventReporter;
import com.bytedance.bdturing.WebHost;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class H5StateChangedHandler implements BridgeHandler {
  private String actionName = "bytedcert.h5_state_changed";
  @Override
  public String handle(final WebHost webHost, BridgeRequest bridgeRequest) {
    try {
      JSONObject jsonObject = new JSONObject(bridgeRequest.mParams);

      Map<String, String> params = new HashMap<>();
      Iterator<String> it = jsonObject.keys();
      while (it.hasNext()) {
        String key = it.next();
        Object value = jsonObject.opt(key);
        if (value != null) {
          // Nested objects and arrays are stored as their JSON text, because toString serialises
          // them.
          params.put(key, value.toString());
        } else {
          params.put(key, null);
        }
      }

      EventReporter.onH5StateChanged(params);
    } catch (JSONException e) {
      e.printStackTrace();
    }

    return null;
  }
}
