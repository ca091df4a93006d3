/*
 * Runnable that, each time it runs, asks the course tab fragment's view model to update the live
 * game card.
 */
package com.dallaren.android.ef.course

import com.airbnb.epoxy.EpoxyModel
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon

class CourseTabRefreshTask(
    private val card: Pb_EfApiCommon.ScheduleV1Card,
    private val index: Int,
    private val fragment: CourseTabFragment,
    private val liveGameDuration: Long,
    private val modelList: java.util.ArrayList<EpoxyModel<*>>
) : Runnable {
    override fun run() {
        fragment.viewModel.updateLiveGameCard()
    }
}
