// Stand-in for the Lighten image loader core (com.bytedance.lighten.core, not served):
// the scale types a request asks for (loader.ScaleTypeConverter maps them to ImageView's).
package com.bytedance.lighten.core;

public enum ScaleType {
    FIT_XY, FIT_START, FIT_CENTER, FIT_END, CENTER, CENTER_INSIDE, CENTER_CROP
}
