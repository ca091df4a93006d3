// Stand-in for the Lighten image loader core (com.bytedance.lighten.core, not served):
// what a transformation is told about the request it runs for.
package com.bytedance.lighten.core.listener;

public interface ProducerContext {
}
