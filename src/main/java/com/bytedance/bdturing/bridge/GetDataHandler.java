/*
 * Hands a data request from the page to the event dispatcher as event code 4, passing the request
 * itself along; this handler sends no reply of its own.
 */
package com.bytedance.bdturing.bridge;

import com.bytedance.bdturing.EventDispatcher;
import com.bytedance.bdturing.WebHost;

public class GetDataHandler implements BridgeHandler {
  private String actionName = "bytedcert.getData";
  @Override
  public String handle(final WebHost webHost, BridgeRequest bridgeRequest) {
    EventDispatcher.getInstance()
            .sendEvent(4, bridgeRequest);
    return null;
  }
}
