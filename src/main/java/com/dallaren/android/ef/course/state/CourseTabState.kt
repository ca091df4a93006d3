/*
 * Holds immutable MvRx state for the course tab: title alpha, the async homepage request with its
 * cards and trial sell card, paging flags, today's live lesson card and live-game reminder
 * settings. Every field has a default, so the no-argument constructor gives the initial state.
 */
package com.dallaren.android.ef.course.state

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.bytedance.ef.ef_api_schedule_v1_get_schedule_homepage.proto.Pb_EfApiScheduleV1GetScheduleHomepage
import com.meituan.robust.ChangeQuickRedirect

data class CourseTabState(
    val titleAlpha: Float = 0f,
    val courseListRequest: Async<Pb_EfApiScheduleV1GetScheduleHomepage.ScheduleV1GetScheduleHomePageResponse> = Uninitialized,
    val courseData: List<Pb_EfApiCommon.ScheduleV1Card>? = null,
    val sellCard: Pb_EfApiCommon.SellTrialCard? = null,
    val hasSchedule: Boolean = false,
    val listStatus: Int = 0,
    val noMoreData: Boolean = false,
    val updateLiveCardTimestamp: Long = 0L,
    val liveLessonCardToday: Pb_EfApiCommon.LessonCard? = null,
    val showLiveGameRemindDialog: Pair<Boolean, Int>? = null,
    val liveGameDuration: Long = 900000L,
    val remindType: Int = 0
) : MvRxState {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
