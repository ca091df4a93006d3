// Stand-in for the Lighten drawee layer (com.bytedance.lighten.loader.attr, a Fresco-like view/controller layer, not served):
// the drawables a view shows for a request.
package com.bytedance.lighten.loader.attr.interfaces;

import android.graphics.drawable.Drawable;

public interface DraweeHierarchy {
    Drawable getTopLevelDrawable();
}
