// Stand-in for the Lighten image loader core (com.bytedance.lighten.core, not served):
// what the loader delegate keeps as its cache (LightenInitializer).
package com.bytedance.lighten.core;

public interface ImageCache {
}
