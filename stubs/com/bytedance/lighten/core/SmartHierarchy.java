// Stand-in for the Lighten image loader core (com.bytedance.lighten.core, not served):
// the hierarchy settings a smart view takes directly.
package com.bytedance.lighten.core;

import android.graphics.drawable.Drawable;

public interface SmartHierarchy {
    void setPlaceholderImage(int placeholderImageId);

    void setPlaceholderImage(Drawable placeholderDrawable);

    void setActualImageScaleType(ScaleType scaleType);

    void setCircleOptions(CircleOptions circleOptions);
}
