/*
 * Handles a click on a course tab lesson card. If the update gate stops the click, nothing further
 * runs. Otherwise a locked card shows a toast and an unlocked card opens course detail. After that
 * the click is tracked and the class entry is reported to the view model.
 */
package com.dallaren.android.ef.course

import android.text.format.DateUtils
import com.airbnb.epoxy.EpoxyModel
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.selrirex.android.standard.ui.ExToastUtil
import com.dallaren.android.ef.course.tracker.CourseTracker
import com.dallaren.android.ef.coursedetail.api.EfCourseDetailDelegator
import com.dallaren.android.ef.update.check.CourseUpdateGate

class CourseTabLessonCardAction(
    private val scheduleCard: Pb_EfApiCommon.ScheduleV1Card,
    private val index: Int,
    private val fragment: CourseTabFragment,
    private val liveGameDuration: Long,
    private val modelList: java.util.ArrayList<EpoxyModel<*>>
) : Function1<Pb_EfApiCommon.LessonCard, Unit> {

    override fun invoke(card: Pb_EfApiCommon.LessonCard) {
        // A true result from the gate for the card's maxComponentVersion returns early, which also
        // skips the tracking and reporting below.
        if (CourseUpdateGate.checkAndShow(fragment.context, card.maxComponentVersion)) return

        if (card.lock) {
            // A lesson that begins tomorrow gets its own toast
            ExToastUtil.showToast(
                if (DateUtils.isToday(card.beginTime - 86400000L)) {
                    R.string.course_card_tomorrow_lock_toast
                } else {
                    R.string.course_card_common_lock_toast
                }
            )
        } else {
            // When the fragment has no activity, no screen opens, but tracking and reporting still
            // run.
            fragment.activity?.let {
                // The classId comes from scheduleCard.lessonCard, while the lock check and
                // tracking read the card passed to invoke.
                EfCourseDetailDelegator.enterCourseDetailActivity(it, scheduleCard.lessonCard.classId, "course_list")
            }
        }

        CourseTracker.clickCourse(card, "course_list", card.lock, card.score)

        fragment.viewModel.reportEnterClass(card.classId)
    }
}
