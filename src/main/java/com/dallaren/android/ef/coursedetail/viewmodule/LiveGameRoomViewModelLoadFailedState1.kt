/*
 * Reducer that records a room load failure. It returns a copy whose twelfth copy argument is d
 * wrapping a RoomErrorThrowable built from errorNo and userErrorTips. The first eleven components
 * are passed back unchanged.
 */
package com.dallaren.android.ef.coursedetail.viewmodule

import com.airbnb.mvrx.Fail as d
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.internal.Lambda

/**
 * userErrorTips may be null; it becomes the message of the RoomErrorThrowable.
 */
class LiveGameRoomViewModelLoadFailedState1 internal constructor(
    internal val errorNo: Int,
    internal val userErrorTips: String?
) : Lambda<LiveGameRoomState>(1), (LiveGameRoomState) -> LiveGameRoomState {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(state: LiveGameRoomState): LiveGameRoomState {
        val result = PatchProxy.proxy(arrayOf<Any>(state), this, changeQuickRedirect, false, 3059)
        // A supported patch result replaces the reducer's output and is cast to LiveGameRoomState,
        // so a patch must return that type.
        if (result.isSupported) {
            return result.result as LiveGameRoomState
        }
        // Only the twelfth slot (the failed request state) changes.
        return state.copy(
            state.component1(), state.component2(), state.component3(), state.component4(),
            state.component5(), state.component6(), state.component7(), state.component8(),
            state.component9(), state.component10(), state.component11(),
            d(RoomErrorThrowable(errorNo, userErrorTips))
        )
    }
}
