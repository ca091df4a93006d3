/*
 * Reducer for a business error on the study report request. It turns a LiveGameRoomState into a
 * copy whose liveRankReportData is a Fail carrying a fixed message, unless the patch proxy
 * supplies the result instead.
 */
package com.dallaren.android.ef.coursedetail.viewmodule

import com.airbnb.mvrx.Fail
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object FinalRankBizErrorUpdate : (LiveGameRoomState) -> LiveGameRoomState {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(state: LiveGameRoomState): LiveGameRoomState {
        // When isSupported is true, the proxy's result is cast and returned, and the default copy
        // is never built.
        val result = PatchProxy.proxy(arrayOf<Any>(state), this, changeQuickRedirect, false, 3050)
        return if (result.isSupported) {
            result.result as LiveGameRoomState
        } else {
            state.copy(liveRankReportData = Fail(Throwable("get_study_report biz error")))
        }
    }
}
