/*
 * Reducer built around one study report response. When invoked, it copies the state with
 * liveRankReportData set to Success wrapping that response's data. The patch proxy can replace the
 * returned state.
 */
package com.dallaren.android.ef.coursedetail.viewmodule

import com.airbnb.mvrx.Success
import com.bytedance.ef.ef_api_class_live_match_v1_get_live_study_report.proto.Pb_EfApiClassLiveMatchV1GetLiveStudyReport
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * The response is captured at construction, so each successful fetch needs its own instance.
 */
class FinalRankReportSuccessUpdate(private val response: Pb_EfApiClassLiveMatchV1GetLiveStudyReport.ClassLiveMatchV1GetStudyReportResponse): (LiveGameRoomState)->LiveGameRoomState {
    override fun invoke(state: LiveGameRoomState): LiveGameRoomState {
        val result = PatchProxy.proxy(arrayOf<Any>(state), this, changeQuickRedirect, false, 3049)
        return if (result.isSupported) {
            result.result as LiveGameRoomState
        } else {
            // response.data is wrapped as it stands, with no errNo or null check here; any such
            // check must happen before this reducer is created.
            state.copy(liveRankReportData = Success(response.data))
        }
    }

    /**
     * The redirect field sits in the companion, so all instances share one static field.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
