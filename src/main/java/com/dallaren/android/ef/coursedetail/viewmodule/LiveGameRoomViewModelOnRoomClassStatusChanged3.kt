/*
 * Reducer that puts ClassStatusStarted into copy's first argument; every other parameter falls to
 * copy's defaults. One object instance is reused for all calls.
 */
package com.dallaren.android.ef.coursedetail.viewmodule

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.coursedetail.classroom.ClassStatusStarted
import kotlin.jvm.internal.Lambda

object LiveGameRoomViewModelOnRoomClassStatusChanged3 : Lambda<LiveGameRoomState>(1), (LiveGameRoomState) -> LiveGameRoomState {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(state: LiveGameRoomState): LiveGameRoomState {
        val result = PatchProxy.proxy(arrayOf<Any>(state), this, changeQuickRedirect, false, 3063)
        if (result.isSupported) {
            // A supported patch result is returned in place of the started copy.
            return result.result as LiveGameRoomState
        }
        return state.copy(ClassStatusStarted)
    }
}
