package com.dallaren.android.ef.baseapp

import com.dallaren.android.ef.ui.format.DimenUtils

object LayoutSizes {
    /**
     * Computed once, the first time LayoutSizes is accessed.
     */
    val defaultSpacing = DimenUtils.toPx(80)
}
