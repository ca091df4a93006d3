// Stand-in for the Lighten image loader core (com.bytedance.lighten.core, not served):
// an image source a converter makes; it names the uri the image is read from.
package com.bytedance.lighten.core.convert;

import android.net.Uri;

public class ImageSource {
    private Uri uri;

    public Uri getUri() {
        return uri;
    }
}
