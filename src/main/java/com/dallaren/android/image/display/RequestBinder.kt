package com.dallaren.android.image.display

import android.widget.ImageView
import com.bytedance.lighten.core.p
import com.bytedance.lighten.loader.SmartImageView

/**
 * SmartImageView goes through one binding call, others through another; both keep the chain.
 */
fun p.bindRequest(view: ImageView): p {
    return if (view is SmartImageView) {
        this.a(view)
    } else {
        this.c(view)
    }
}
