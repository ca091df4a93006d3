/*
 * Holds the result of toPx(80) as a shared spacing value, computed once when the object is first
 * used.
 */
package com.dallaren.android.ef.baseapp

import com.dallaren.android.ef.ui.format.toPx

object LayoutSizes {
    val defaultSpacing = toPx(80)
}
