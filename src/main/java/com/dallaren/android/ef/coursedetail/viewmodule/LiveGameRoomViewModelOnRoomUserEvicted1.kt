/*
 * Reducer that passes true as copy's eleventh argument and the first ten components unchanged. It
 * needs no input beyond the state, so one object instance is reused. Applying it to a state
 * already flagged true gives back the same values.
 */
package com.dallaren.android.ef.coursedetail.viewmodule

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.internal.Lambda

object LiveGameRoomViewModelOnRoomUserEvicted1 : Lambda<LiveGameRoomState>(1), (LiveGameRoomState) -> LiveGameRoomState {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(state: LiveGameRoomState): LiveGameRoomState {
        val result = PatchProxy.proxy(arrayOf<Any>(state), this, changeQuickRedirect, false, 3067)
        // A supported patch result is returned instead of the flagged copy.
        if (result.isSupported) {
            return result.result as LiveGameRoomState
        }
        // Marks the user as evicted; everything else is kept.
        return state.copy(
            state.component1(), state.component2(), state.component3(), state.component4(),
            state.component5(), state.component6(), state.component7(), state.component8(),
            state.component9(), state.component10(), true
        )
    }
}
