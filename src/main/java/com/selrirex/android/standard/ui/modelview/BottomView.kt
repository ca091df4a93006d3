/*
 * Epoxy model view that is a plain text view, with its content set through setContent.
 */
package com.selrirex.android.standard.ui.modelview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.airbnb.epoxy.ModelView

@ModelView
class BottomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): AppCompatTextView(context, attrs, defStyleAttr) {
    /**
     * Null content clears the text.
     */
    fun setContent(content: CharSequence?) {
        setText(content)
    }
}
