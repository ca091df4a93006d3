/*
 * Reducer that returns a copy with ClassStatusIdle as its first argument; the other parameters
 * take copy's defaults. As an object, one shared instance serves every call.
 */
package com.dallaren.android.ef.coursedetail.viewmodule

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.coursedetail.classroom.ClassStatusIdle
import kotlin.jvm.internal.Lambda

object LiveGameRoomViewModelOnRoomClassStatusChanged1 : Lambda<LiveGameRoomState>(1), (LiveGameRoomState) -> LiveGameRoomState {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(state: LiveGameRoomState): LiveGameRoomState {
        val result = PatchProxy.proxy(arrayOf<Any>(state), this, changeQuickRedirect, false, 3061)
        if (result.isSupported) {
            // If the patch supports this call, its result is returned instead of the idle copy.
            return result.result as LiveGameRoomState
        }
        return state.copy(ClassStatusIdle)
    }
}
