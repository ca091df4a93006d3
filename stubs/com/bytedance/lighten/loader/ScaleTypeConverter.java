// Stand-in for the Lighten loader's ScaleTypeConverter (com.bytedance.lighten.loader, not served):
// maps a request's scale type to the one the drawee hierarchy places images by.
package com.bytedance.lighten.loader;

import android.widget.ImageView;

import com.bytedance.lighten.core.ScaleType;

public class ScaleTypeConverter {
    public static ImageView.ScaleType convert(ScaleType scaleType) {
        if (scaleType == null) {
            return null;
        }
        switch (scaleType) {
            case FIT_XY:
                return ImageView.ScaleType.FIT_XY;
            case FIT_START:
                return ImageView.ScaleType.FIT_START;
            case FIT_CENTER:
                return ImageView.ScaleType.FIT_CENTER;
            case FIT_END:
                return ImageView.ScaleType.FIT_END;
            case CENTER:
                return ImageView.ScaleType.CENTER;
            case CENTER_INSIDE:
                return ImageView.ScaleType.CENTER_INSIDE;
            case CENTER_CROP:
            default:
                return ImageView.ScaleType.CENTER_CROP;
        }
    }
}
