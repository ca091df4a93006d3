/*
 * Bundles one answer option's frame, inner and outer images, optional arrow view, and its index.
 */
package com.dallaren.android.ef.question.mindmap

import android.widget.FrameLayout
import android.widget.ImageView

data class AnswerContent(
    val fullView: FrameLayout,
    val innerView: ImageView,
    val outerView: ImageView,
    var arrowView: ImageView?,
    val index: Int
)
