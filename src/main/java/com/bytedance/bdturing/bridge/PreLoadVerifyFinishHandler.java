/*
 * Marks preloading as finished in the performance monitor and reports the milliseconds elapsed
 * since the monitor's recorded preload start.
 */
package com.bytedance.bdturing.bridge;

import com.bytedance.bdturing.EventReporter;
import com.bytedance.bdturing.PerfMonitor;
import com.bytedance.bdturing.WebHost;

public class PreLoadVerifyFinishHandler implements BridgeHandler {
  private String actionName = "bytedcert.preLoadVerifyFinish";

  @Override
  public String handle(final WebHost webHost, BridgeRequest bridgeRequest) {
    PerfMonitor.getInstance().recordPreLoadFinish();
    // For a start time of 1000 and a current time of 1350, the reported value is 350.
    long preLoadTime = System.currentTimeMillis() - PerfMonitor.getInstance().getPreLoadStartTime();
    EventReporter.onPreLoadVerifyFinish(preLoadTime);
    return null;
  }
}
