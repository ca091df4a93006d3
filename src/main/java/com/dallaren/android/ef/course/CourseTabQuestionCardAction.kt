/*
 * Click handler for a question card on the course tab. It opens the card's url with its title
 * through SmartRouteHelper, then reports a click event that carries that same url.
 */
package com.dallaren.android.ef.course

import android.view.View
import com.airbnb.epoxy.EpoxyModel
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.dallaren.android.ef.baseapp.SmartRouteHelper
import com.dallaren.android.ef.course.tracker.CourseTracker

class CourseTabQuestionCardAction(
    private val scheduleCard: Pb_EfApiCommon.ScheduleV1Card,
    private val index: Int,
    private val fragment: CourseTabFragment,
    private val liveGameDuration: Long,
    private val modelList: java.util.ArrayList<EpoxyModel<*>>
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        SmartRouteHelper.openUriWithTitle(
            fragment, scheduleCard.questionCard.url,
            scheduleCard.questionCard.title
        )
        // The event fires right after the route call, without checking whether opening the url
        // succeeded.
        CourseTracker.reportEventWithUrl("click_course_tab_common_card", scheduleCard.questionCard.url)
    }
}
