/*
 * Reports how long a verify-view refresh took, in milliseconds, from the performance monitor's
 * refresh start time to the moment the page signals that the refresh is complete.
 */
package com.bytedance.bdturing.bridge;

import com.bytedance.bdturing.EventReporter;
import com.bytedance.bdturing.PerfMonitor;
import com.bytedance.bdturing.WebHost;

public class RefreshVerifyViewFinishHandler implements BridgeHandler {
  private String actionName = "bytedcert.refreshVerifyViewFinish";

  @Override
  public String handle(final WebHost webHost, BridgeRequest bridgeRequest) {
    long refreshTime = System.currentTimeMillis() - PerfMonitor.getInstance().getRefreshStartTime();
    EventReporter.onRefreshVerifyViewFinish(refreshTime);
    return null;
  }
}
