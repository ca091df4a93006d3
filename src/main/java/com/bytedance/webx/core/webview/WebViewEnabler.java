/*
 * Global switch that reads a delegate once, on the first isEnable call, and caches its answer.
 */
package com.bytedance.webx.core.webview;

public class WebViewEnabler {

  private static volatile Enabler delegate;

  public static boolean isEnable() {
    return WebViewEnabler.LazyEnabled.isEnable();
  }

  // 首次访问时读取delegate的开关值
  private static class LazyEnabled {
    /**
     * Stays true when no delegate was set before first use; later changes to delegate are never
     * seen.
     */
    private static boolean enabled = true;

    static {
      if (delegate != null) {
        synchronized (WebViewEnabler.class) {
          if (delegate != null) {
            enabled = delegate.isEnable();
          }
        }
      }
    }

    private static boolean isEnable() {
      return enabled;
    }

  }

  public interface Enabler {

    boolean isEnable();
  }

}
