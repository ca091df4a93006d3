/*
 * Forwards an event sent by the page to the event reporter, with the value under "event" as its
 * name and the whole parameter object as its payload.
 */
package com.bytedance.bdturing.bridge;

import com.bytedance.bdturing.EventReporter;
import com.bytedance.bdturing.WebHost;

import org.json.JSONException;
import org.json.JSONObject;

public class EventHandler implements BridgeHandler {
  private String actionName = "bytedcert.eventToNative";
  @Override
  public String handle(final WebHost webHost, BridgeRequest bridgeRequest) {
    try {
      JSONObject jsonObject = new JSONObject(bridgeRequest.mParams);
      // optString does not throw when "event" is absent, so only unparseable parameters skip
      // reporting.
      String eventName = jsonObject.optString("event");
      EventReporter.onEvent(eventName, jsonObject);
    } catch (JSONException e) {
      e.printStackTrace();
    }

    return null;
  }
}
