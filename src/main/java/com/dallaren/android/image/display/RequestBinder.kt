/*
 * Attaches a load request to an ImageView and picks a different binding call for SmartImageView
 * targets.
 */
package com.dallaren.android.image.display

import android.widget.ImageView
import com.bytedance.lighten.core.LoadRequest
import com.bytedance.lighten.loader.SmartImageView

fun LoadRequest.bindRequest(view: ImageView): LoadRequest {
    return if (view is SmartImageView) {
        this.a(view)
    } else {
        this.c(view)
    }
}
