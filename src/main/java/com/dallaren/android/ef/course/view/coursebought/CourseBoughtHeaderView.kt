/*
 * A header row for an Epoxy list that is itself a text view; passing a null header clears the
 * shown text.
 */
package com.dallaren.android.ef.course.view.coursebought

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.airbnb.epoxy.ModelView

@ModelView
class CourseBoughtHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    fun setHeader(header: CharSequence?) {
        text = header
    }
}
