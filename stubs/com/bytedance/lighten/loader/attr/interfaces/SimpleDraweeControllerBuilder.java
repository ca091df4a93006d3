// Stand-in for the Lighten drawee layer (com.bytedance.lighten.loader.attr, a Fresco-like view/controller layer, not served):
// a controller builder as views use it.
package com.bytedance.lighten.loader.attr.interfaces;

import android.net.Uri;

public interface SimpleDraweeControllerBuilder {
    SimpleDraweeControllerBuilder loadUri(Uri uri);

    SimpleDraweeControllerBuilder setOldController(DraweeController oldController);

    DraweeController build();
}
