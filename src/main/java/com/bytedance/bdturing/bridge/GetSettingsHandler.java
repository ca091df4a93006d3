/*
 * Answers a settings query at once: the request's parameters go to the settings manager reached
 * through the verify manager, and its result is sent back on the same request with respond code 1.
 */
package com.bytedance.bdturing.bridge;

import com.bytedance.bdturing.VerifyManager;
import com.bytedance.bdturing.WebHost;

/**
 * 处理统一拉settings
 */
public class GetSettingsHandler implements BridgeHandler {
  private String actionName = "bytedcert.getSettings";
  @Override
  public String handle(final WebHost webHost, BridgeRequest bridgeRequest) {
    bridgeRequest.respond(1, VerifyManager.getInstance().getSettingsManager().getSettings(bridgeRequest.getParams()));
    return null;
  }
}
