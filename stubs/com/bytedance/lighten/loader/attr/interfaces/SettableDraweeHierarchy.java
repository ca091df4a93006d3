// Stand-in for the Lighten drawee layer (com.bytedance.lighten.loader.attr, a Fresco-like view/controller layer, not served):
// what a controller shows through a hierarchy: placeholder (reset), the image, the failure or retry image.
package com.bytedance.lighten.loader.attr.interfaces;

import android.graphics.drawable.Drawable;

public interface SettableDraweeHierarchy extends DraweeHierarchy {
    void reset();

    void setImage(Drawable drawable);

    void setFailure(Throwable throwable);

    void setRetry(Throwable throwable);
}
