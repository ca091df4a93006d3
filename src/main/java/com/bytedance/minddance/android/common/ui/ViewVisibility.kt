/*
 * Kotlin extensions on View that set visibility from a flag or directly, plus a read-only check.
 * The flag-based setters choose only between VISIBLE and GONE, never INVISIBLE.
 */
package com.bytedance.minddance.android.common.ui

import android.view.View

fun View.setVisibleIf(visible: Boolean) {
    visibility = if (visible) {
        View.VISIBLE
    } else {
        View.GONE
    }
}

fun View.setGoneIf(gone: Boolean) {
    visibility = if (gone) {
        View.GONE
    } else {
        View.VISIBLE
    }
}

fun View.setGone() {
    visibility = View.GONE
}

fun View.setInvisible() {
    visibility = View.INVISIBLE
}

fun View.setVisible() {
    visibility = View.VISIBLE
}

/**
 * True only for VISIBLE. INVISIBLE and GONE both give false, and the parent's visibility is not
 * considered.
 */
val View.isVisible: Boolean
    get() = visibility == View.VISIBLE
