/*
 * Click listener for the course tab sell card. It opens the trial course page on the host returned
 * by HostApiDelegator.getEfUrl, tagged with a course_tab source, and then reports a message click.
 */
package com.dallaren.android.ef.course

import android.view.View
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.EpoxyController as l
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.selrirex.android.network.api.HostApiDelegator
import com.dallaren.android.ef.baseapp.SmartRouteHelper
import com.dallaren.android.ef.course.tracker.CourseTracker
import com.dallaren.android.ef.course.view.coursetab.SellCardView
import com.dallaren.android.ef.course.view.coursetab.SellCardViewModel

class TrialCourseClickListener(
    private val sellTrialCard: Pb_EfApiCommon.SellTrialCard, private val fragment: CourseTabFragment,
    private val controller: l
) : OnModelClickListener<SellCardViewModel, SellCardView> {

    override fun onClick(model: SellCardViewModel?, view: SellCardView?, clickedView: View?, position: Int) {
        // The source query is added only to the url that gets opened.
        val trialCourseUrl = HostApiDelegator.getEfUrl() + "/trial-course?source=course_tab"
        SmartRouteHelper.openUri(fragment, trialCourseUrl)
        // The tracked url is the trial-course path without the source query, so every tracked
        // click reports the same url.
        CourseTracker.reportMessageClick(HostApiDelegator.getEfUrl() + "/trial-course")
    }

}
