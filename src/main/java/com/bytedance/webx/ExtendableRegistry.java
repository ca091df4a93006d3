/*
 * Registry of instances keyed by target class, plus a static config that gates the whole feature.
 */
package com.bytedance.webx;

import java.util.HashMap;

public class ExtendableRegistry {

  private static HashMap<Class<? extends Object>, ExtendableRegistry> instances = new HashMap();
  private static RegistryConfig config;

  public static boolean isEnabled() {
    // A missing config counts as disabled.
    return config != null && config.enabled;
  }

  public static ExtendableRegistry getInstance(Class<? extends Object> target) {
    // Returns null for any class not in the map.
    return instances.get(target);
  }

  public static class RegistryConfig {

    private boolean enabled;
  }
}
