/*
 * Reducer for user count updates. The captured count goes into copy's tenth argument, the first
 * nine components are passed back as they are, and any later parameters take copy's defaults.
 */
package com.dallaren.android.ef.coursedetail.viewmodule

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.internal.Lambda

/**
 * No bound is checked, so zero or negative counts are stored as given.
 */
class LiveGameRoomViewModelOnRoomUserCountChanged1 internal constructor(
    internal val userCount: Int
) : Lambda<LiveGameRoomState>(1), (LiveGameRoomState) -> LiveGameRoomState {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(state: LiveGameRoomState): LiveGameRoomState {
        val result = PatchProxy.proxy(arrayOf<Any>(state), this, changeQuickRedirect, false, 3066)
        // If the patch supports this call, its result is returned and the count is not applied.
        if (result.isSupported) {
            return result.result as LiveGameRoomState
        }
        // Only the user count slot changes.
        return state.copy(
            state.component1(), state.component2(), state.component3(), state.component4(),
            state.component5(), state.component6(), state.component7(), state.component8(),
            state.component9(), userCount
        )
    }
}
