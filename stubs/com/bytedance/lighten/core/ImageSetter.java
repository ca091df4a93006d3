// Stand-in for the Lighten image loader core (com.bytedance.lighten.core, not served):
// a view that shows a request itself (SmartImageView).
package com.bytedance.lighten.core;

public interface ImageSetter {
    void display(ImageRequest request);
}
