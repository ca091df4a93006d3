/*
 * Holds the placement of one item in a letter path as mutable fields, each defaulting to zero or
 * false so an instance can be built with no arguments.
 */
package com.dallaren.android.ef.question.topiccopy.model

import androidx.annotation.Keep
import com.meituan.robust.ChangeQuickRedirect

@Keep
data class LetterKeyItemData(
    var position: Int = 0,
    var x: Float = 0.0f,
    var y: Float = 0.0f,
    var widthX: Float = 0.0f,
    var heightY: Float = 0.0f,
    var rotate: Double = 0.0,
    var isHint: Boolean = false
) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
