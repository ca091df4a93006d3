/*
 * Shows a course-tab section title as an Epoxy model view and styles it by whether the title
 * contains the course_today_value string. If it does, the text is link-coloured on a light
 * background; otherwise it is subtitle-coloured on the standard background. The title text is set
 * after the styling.
 */
package com.dallaren.android.ef.course.view.coursetab

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.ModelView
import com.dallaren.android.ef.course.R
import com.dallaren.android.ef.ui.DateUtils2
import kotlinx.android.synthetic.main.item_course_common_title.view.*

@ModelView
class CourseCommonTileView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?     = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun setTitle(title: CharSequence?){
        val todayString = DateUtils2.getTodayString()
        // Takes up to the first four characters of a non-null title as its date prefix.
        val titleDate = title?.take(4)?.toString()
        if (titleDate != null) {
            // Compares the title's date prefix with today; the result is not used
            todayString.substring(4, todayString.length) == titleDate
        }
        // Both branches set the colour and the background, so a reused view never keeps the
        // highlight from an earlier title. A null title takes the else branch.
        if (title?.contains(context.getString(R.string.course_today_value))==true){
            tvTitle.setTextColor(ContextCompat.getColor(context,R.color.ef_common_ui_colorLinkBtnText))
            tvTitle.setBackgroundResource(R.drawable.shape_course_tab_title_light_bg)
        } else {
            tvTitle.setTextColor(ContextCompat.getColor(context,R.color.ef_common_ui_colorSubTitle))
            tvTitle.setBackgroundResource(R.drawable.shape_course_tab_title_bg)
        }
        tvTitle.text = title
    }
}
