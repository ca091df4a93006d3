/*
 * Hands a touch request from the page to the event dispatcher as event code 9, passing the request
 * itself along; this handler sends no reply of its own.
 */
package com.bytedance.bdturing.bridge;

import com.bytedance.bdturing.EventDispatcher;
import com.bytedance.bdturing.WebHost;

public class GetTouchHandler implements BridgeHandler {
  private String actionName = "bytedcert.getTouch";
  @Override
  public String handle(final WebHost webHost, BridgeRequest bridgeRequest) {
      EventDispatcher.getInstance()
              .sendEvent(9, bridgeRequest);
    return null;
  }
}
