// Stand-in for the Lighten image loader core (com.bytedance.lighten.core, not served):
// what a network fetch is asked for (uri and headers).
package com.bytedance.lighten.core;

import android.net.Uri;

import java.util.Map;

public class ImageContext {
    public Uri uri;
    public Map<String, String> headers;
}
