package com.dallaren.android.ui.view

import android.content.res.Resources
import android.view.View

/** dp to px with the display's density. */
fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

@JvmName("intDpToPx")
fun Int.dpToPx(): Int = dpToPx(this)

@JvmName("floatDpToPx")
fun Float.dpToPx(): Int = dpToPx(this)

/** px to dp with the display's density. */
fun Int.pxToDp(): Int = (this / Resources.getSystem().displayMetrics.density + 0.5f).toInt()

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.show() = visible()

fun isVisible(view: View?): Boolean = view?.visibility == View.VISIBLE

/** Visible when the condition holds, else gone. */
infix fun View.visibleWhen(condition: () -> Boolean) {
    visibility = if (condition()) View.VISIBLE else View.GONE
}

/** Throttled click, as setThrottledClickListener with its default interval. */
fun View.click(block: (view: View) -> Unit) = setThrottledClickListener(block = block)

/** Visible, as a property. */
val View.isVisible: Boolean
    @JvmName("isVisibleProperty")
    get() = visibility == View.VISIBLE
