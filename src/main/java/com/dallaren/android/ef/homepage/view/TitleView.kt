/*
 * Provides an Epoxy model view that is itself the title TextView.
 */
package com.dallaren.android.ef.homepage.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.airbnb.epoxy.ModelView
import com.dallaren.android.ef.homepage.R

@ModelView
class TitleView : AppCompatTextView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun setTitle(name: CharSequence?) {
        // View.findViewById also matches this view itself, so the text is set only when this view
        // carries the id R.id.tvTitle.
        findViewById<TitleView>(R.id.tvTitle).text = name
    }
}
