/*
 * Reducer that writes the captured heartTimestamp as copy's third argument. The first two
 * components are passed back unchanged, and later parameters take copy's defaults.
 */
package com.dallaren.android.ef.coursedetail.viewmodule

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.internal.Lambda

class LiveGameRoomViewModelOnRoomHeartChanged1 internal constructor(
    internal val heartTimestamp: Long
) : Lambda<LiveGameRoomState>(1), (LiveGameRoomState) -> LiveGameRoomState {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(state: LiveGameRoomState): LiveGameRoomState {
        val result = PatchProxy.proxy(arrayOf<Any>(state), this, changeQuickRedirect, false, 3064)
        // If the patch supports this call, its result is returned and the timestamp is not
        // written.
        if (result.isSupported) {
            return result.result as LiveGameRoomState
        }
        // The first two components are passed only because the timestamp is positional. For
        // example, a heartTimestamp of 1000 yields a copy with 1000 in the third slot.
        return state.copy(state.component1(), state.component2(), heartTimestamp)
    }
}
