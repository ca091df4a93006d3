/*
 * Applies one foreground color span over a character range of a TextView's text, then sets the
 * text back so the view shows it.
 */
package com.dallaren.android.ef.question.read

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView

/**
 * 修改TextView里面的颜色设置，如果存在不是[SpannableString]，则创建一个
 */
class ReadColorSpanAction(
    private val textView: TextView,
    private val color: Int,
    private val startIndex: Int,
    private val endIndex: Int
) : () -> Unit {
    override fun invoke() {
        // Text that is already a SpannableString is reused, so spans from earlier calls remain;
        // any other text is copied into a new one.
        val spannableString = if (textView.text is SpannableString) {
            textView.text as SpannableString
        } else {
            SpannableString(textView.text)
        }
        spannableString.setSpan(
            ForegroundColorSpan(color),
            startIndex,
            endIndex,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        textView.text = spannableString
    }
}
