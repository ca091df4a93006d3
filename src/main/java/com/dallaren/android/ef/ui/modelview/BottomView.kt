/*
 * An Epoxy list item that is a single text view, whose whole text is replaced by each bound
 * content value.
 */
package com.dallaren.android.ef.ui.modelview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.airbnb.epoxy.ModelView

@ModelView
class BottomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * A null content clears the text, and there is no separate visibility handling.
     */
    fun setContent(content: CharSequence?) {
        text = content
    }
}
