/*
 * Displays a simple course card as an Epoxy model view, with a title, a subtitle and a cover
 * image. Clicks go through setDelayedClickListener to the supplied callback, which receives the
 * clicked view.
 */
package com.dallaren.android.ef.course.view.coursetab

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.dallaren.android.ef.ui.image.loadImage
import com.dallaren.android.ui.view.setDelayedClickListener
import kotlinx.android.synthetic.main.item_course_simple_card.view.*

@ModelView
class CourseSimpleCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    fun setTitle(title: CharSequence?) {
        tvTitle.text = title
    }

    fun setSubtitle(subTitle: CharSequence?) {
        tvSubtitle.text = subTitle
    }

    fun setClick(callback: ((View) -> Unit)?) {
        // The listener is installed even when callback is null; a click then does nothing.
        setDelayedClickListener {
            callback?.invoke(it)
        }
    }

    @ModelProp
    fun setImage(cover: String?) {
        ivCourse.loadImage(
            url = cover
        )
    }

}
