/*
 * Reducer that stores loaded lego video data. It copies the state with liveGameLegoData set to
 * Success wrapping the LegoVideoModuleData given at construction, unless the patch proxy returns
 * its own state.
 */
package com.dallaren.android.ef.coursedetail.viewmodule

import com.airbnb.mvrx.Success
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.lego.LegoVideoModuleData

class LegoResourceSuccessUpdate(private val legoData: LegoVideoModuleData) : (LiveGameRoomState) -> LiveGameRoomState{
    override fun invoke(state: LiveGameRoomState): LiveGameRoomState {
        val result = PatchProxy.proxy(arrayOf<Any>(state), this, changeQuickRedirect, false, 3043)
        return if (result.isSupported) {
            result.result as LiveGameRoomState
        } else {
            // This touches only liveGameLegoData, so liveRankReportData and the other fields keep
            // their values.
            state.copy(liveGameLegoData = Success(legoData))
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
