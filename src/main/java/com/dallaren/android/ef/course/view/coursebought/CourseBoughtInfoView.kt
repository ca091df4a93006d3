/*
 * An Epoxy row for one bought lesson, whose model properties set the star rating, the locked look
 * and the background by list position. Each setter looks up its child view by id on every call
 * instead of caching it. A tap passes the current `card` to the click callback, so `card` must be
 * set before the row can be clicked.
 */
package com.dallaren.android.ef.course.view.coursebought

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.dallaren.android.ef.course.R
import com.dallaren.android.ef.ui.widget.StarRatingBar
import com.dallaren.android.ui.view.setGone
import com.dallaren.android.ui.view.setThrottledClickListener
import com.dallaren.android.ui.view.setVisible

@ModelView
class CourseBoughtInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * The property is lateinit and the click lambda reads it, so a tap before it is assigned
     * throws UninitializedPropertyAccessException.
     */
    @ModelProp
    lateinit var card: Pb_EfApiCommon.LessonCard

    @ModelProp
    fun setStar(star: Int) {
        findViewById<StarRatingBar>(R.id.rtCourseBoughtRating).star = star
    }

    /**
     * Locked rows show a grey name and the lock icon and hide the arrow and rating; unlocked rows
     * reverse all four.
     */
    @ModelProp
    fun setLock(lock: Boolean) {
        if (lock) {
            lock()
        } else {
            unLock()
        }
    }

    fun setCourseName(courseName: CharSequence) {
        val tCourseBoughtName = findViewById<TextView>(R.id.tvCourseBoughtName)
        tCourseBoughtName.text = courseName
    }

    /**
     * A null callback still installs a throttled listener that does nothing. `card` is read when
     * the tap happens, so the latest card is passed.
     */
    fun setClick(callback: ((Pb_EfApiCommon.LessonCard) -> Unit)?) {
        setThrottledClickListener {
            callback?.invoke(card)
        }
    }


    // Items come in groups of five: the first gets rounded top corners, the last rounded bottom corners.
    @ModelProp
    fun setIndex(index: Int) {
        // Worked cases: indexes 0, 5 and 10 get the top shape and no divider, 4 and 9 get the
        // bottom shape, and 7 gives 2, so it gets a plain white middle with a divider. A negative
        // index gives a negative remainder and falls to the white case.
        when (index % 5) {
            0 -> {
                findViewById<View>(R.id.divider).setGone()
                setBackgroundResource(R.drawable.shape_course_top_radius_bg)
            }

            4 -> {
                setBackgroundResource(R.drawable.shape_course_bottom_radius_bg)
                findViewById<View>(R.id.divider).setVisible()
            }

            else -> {
                // The background is set in every branch, so a recycled row never keeps the shape
                // from its earlier index.
                setBackgroundColor(resources.getColor(R.color.ef_common_ui_colorWhite))
                findViewById<View>(R.id.divider).setVisible()
            }
        }
    }

    private fun lock() {
        findViewById<TextView>(R.id.tvCourseBoughtName).setTextColor(resources.getColor(R.color.ef_common_ui_colorSubTitle))
        findViewById<ImageView>(R.id.ivCourseBoughtLock).setVisible()
        findViewById<ImageView>(R.id.ivCourseBoughtArrow).setGone()
        findViewById<StarRatingBar>(R.id.rtCourseBoughtRating).setGone()
    }

    private fun unLock() {
        findViewById<TextView>(R.id.tvCourseBoughtName).setTextColor(resources.getColor(R.color.ef_common_ui_colorTitle))
        findViewById<ImageView>(R.id.ivCourseBoughtLock).setGone()
        findViewById<ImageView>(R.id.ivCourseBoughtArrow).setVisible()
        findViewById<StarRatingBar>(R.id.rtCourseBoughtRating).setVisible()

    }
}
