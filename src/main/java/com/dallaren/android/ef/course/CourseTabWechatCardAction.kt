/*
 * Click handler for the course tab WeChat card. It builds a my-teacher url on the host returned by
 * HostApiDelegator.getEfUrl, using the card's group and WeChat ids. It opens that url through
 * SmartRouteHelper and reports a click event.
 */
package com.dallaren.android.ef.course

import android.view.View
import com.airbnb.epoxy.EpoxyModel
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.selrirex.android.network.api.HostApiDelegator
import com.dallaren.android.ef.baseapp.SmartRouteHelper
import com.dallaren.android.ef.course.tracker.CourseTracker

class CourseTabWechatCardAction(
    private val scheduleCard: Pb_EfApiCommon.ScheduleV1Card,
    private val index: Int,
    private val fragment: CourseTabFragment,
    private val liveGameDuration: Long,
    private val modelList: java.util.ArrayList<EpoxyModel<*>>
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        // Example: groupId 5 and wxId abc append /my-teacher?group_id=5&wx_id=abc to the host.
        // Both values go in as they are, with no URL encoding.
        val remindDetailUrl =
            HostApiDelegator.getEfUrl() + "/my-teacher?group_id=" +
                "${scheduleCard.wxCard.groupId}&wx_id=${scheduleCard.wxCard.wxId}"
        SmartRouteHelper.openUri(fragment, remindDetailUrl)
        CourseTracker.reportEvent("click_course_tab_wechat_card")
    }
}
