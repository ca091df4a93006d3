// Stand-in for the Lighten image loader core (com.bytedance.lighten.core, not served):
// the receiver of a producer's or network fetcher's result.
package com.bytedance.lighten.core.listener;

public interface Consumer {
}
