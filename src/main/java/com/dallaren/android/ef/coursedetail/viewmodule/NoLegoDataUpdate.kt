package com.dallaren.android.ef.coursedetail.viewmodule

import com.airbnb.mvrx.Fail
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * Stateless reducer shared as one object; it sets liveRankReportData to Fail and leaves
 * liveGameLegoData untouched.
 */
object NoLegoDataUpdate : (LiveGameRoomState) -> LiveGameRoomState{

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(state: LiveGameRoomState): LiveGameRoomState {
        val result = PatchProxy.proxy(arrayOf<Any>(state), this, changeQuickRedirect, false, 3047)
        return if (result.isSupported) {
            result.result as LiveGameRoomState
        } else {
            state.copy(liveRankReportData = Fail(Throwable("no liveGameLegoData")))
        }
    }
}
