/*
 * Renders one lesson card in the course tab as an Epoxy model view. Setters fill the category,
 * name, cover, star rating and a "new" label, and useProps picks between an update prompt and a
 * lock cover from the card's maxComponentVersion and lock flag. A click records the card's classId
 * and hands the card to the callback. An observer on the event_bus_remove_course_new_label bus
 * then hides the label when a posted id equals that recorded classId. The observer is registered
 * in init, re-registered on attach and removed on detach.
 */
package com.dallaren.android.ef.course.view.coursetab

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.jeremyliao.liveeventbus.LiveEventBus
import com.dallaren.android.ef.ui.image.loadImage
import com.dallaren.android.ef.update.check.CourseUpdateGate
import com.dallaren.android.threadpool.PrekThreadUtils
import com.dallaren.android.ui.view.setGone
import com.dallaren.android.ui.view.setThrottledClickListener
import com.dallaren.android.ui.view.setVisible
import kotlinx.android.synthetic.main.item_course_daily_view.view.*

@ModelView
class CourseDailyCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    // Hides the "new" label when the event names this card's class
    private val observer: Observer<String> = Observer { removedClassId ->
        removedClassId?.let {
            if (classId == it) {
                PrekThreadUtils.runOnMainThread { ivNew.setGone() }
            }
        }
    }

    /**
     * The observer is registered at construction and again on each attach. observeForever keeps it
     * receiving events without a lifecycle owner until onDetachedFromWindow removes it.
     */
    init {
        LiveEventBus.get("event_bus_remove_course_new_label", String::class.java)
            .observeForever(observer)
    }

    fun setCourseCategory(category: CharSequence?) {
        tvCourseCategory.text = category
    }

    fun setCourseName(title: CharSequence?) {
        tvCourseName.text = title
    }

    @ModelProp
    fun setCourseImage(cover: String?) {
        ivCourse.loadImage(
            url = cover
        )
    }

    @ModelProp
    lateinit var card: Pb_EfApiCommon.LessonCard

    // Stays empty until the card is clicked, so the label observer only matches this card after a
    // click.
    private var classId: String = ""

    fun setClick(callback: ((Pb_EfApiCommon.LessonCard) -> Unit)?) {
        setThrottledClickListener {
            classId = card.classId ?: ""
            callback?.invoke(card)
        }
    }

    @ModelProp
    fun setCourseStars(star: Int) {
        rtCourseRating.star = star
    }

    @ModelProp
    fun setRemind(remind: Int) {
        // Only a remind value of 2 shows the label; any other value hides it, which also resets a
        // reused view.
        if (remind == 2) {
            ivNew.setVisible()
        } else {
            ivNew.setGone()
        }
    }

    fun useProps() {
        // An outdated version shows the update prompt and hides the lock cover, so the lock flag
        // only matters when the version is current. This reads the lateinit card, so card must be
        // set before useProps runs.
        if (CourseUpdateGate.isVersionOutdated(card.maxComponentVersion)) {
            tvUpdate.setVisible()
            ivLockCover.setGone()
        } else {
            tvUpdate.setGone()
            ivLockCover.visibility = if (card.lock) View.VISIBLE else View.GONE
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val bus = LiveEventBus.get("event_bus_remove_course_new_label", String::class.java)
        // Removing first keeps the observer from being registered twice, because init already
        // added it before the first attach.
        bus.removeObserver(observer)
        bus.observeForever(observer)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LiveEventBus.get("event_bus_remove_course_new_label", String::class.java)
            .removeObserver(observer)
    }
}
