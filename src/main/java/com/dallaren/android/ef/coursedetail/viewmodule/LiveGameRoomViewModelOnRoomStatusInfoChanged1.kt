/*
 * Reducer applied when new room status info arrives. It puts roomStatusInfo into copy's second
 * argument and aj(0) into the twelfth. LiveGameRoomViewModelLoadFailedState1 fills that twelfth
 * slot with d on failure, so a fresh status replaces an earlier error.
 */
package com.dallaren.android.ef.coursedetail.viewmodule

import com.airbnb.mvrx.Success as aj
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.coursedetail.classroom.ERoomStatusInfo
import kotlin.jvm.internal.Lambda

/**
 * This value is non-null, so the state's room status info is always set here.
 * LiveGameRoomViewModelGetStudentGroup1 still reads that field as nullable.
 */
class LiveGameRoomViewModelOnRoomStatusInfoChanged1 internal constructor(
    internal val roomStatusInfo: ERoomStatusInfo
) : Lambda<LiveGameRoomState>(1), (LiveGameRoomState) -> LiveGameRoomState {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(state: LiveGameRoomState): LiveGameRoomState {
        val result = PatchProxy.proxy(arrayOf<Any>(state), this, changeQuickRedirect, false, 3065)
        // A supported patch result is returned as is, and neither the status info nor the twelfth
        // slot is changed.
        if (result.isSupported) {
            return result.result as LiveGameRoomState
        }
        // Replaces the room status info and resets the twelfth slot.
        return state.copy(
            state.component1(), roomStatusInfo, state.component3(), state.component4(),
            state.component5(), state.component6(), state.component7(), state.component8(),
            state.component9(), state.component10(), state.component11(),
            aj(0)
        )
    }
}
