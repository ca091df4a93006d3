@file:JvmName("DimenUtils")

package com.dallaren.android.ef.ui.format

import com.bytedance.minddance.android.common.ui.AppContextHolder

fun toPx(dp: Int): Int {
    return dpToPx(dp.toFloat())
}

fun dpToPx(dp: Float): Int {
    val scale = AppContextHolder.context.resources.displayMetrics.density
    // Adding 0.5 rounds to the nearest pixel for positive values: 10dp at density 2.75 gives 27.5
    // + 0.5, so 28 px.
    return (dp * scale + 0.5f).toInt()
}

fun dpToPx(dp: Int): Int = toPx(dp)

/** dp (the receiver) to px, as the picture-filling pages write it. */
fun Float.toDp(): Int = dpToPx(this)

val Int.dp: Int
    get() = toPx(this)
