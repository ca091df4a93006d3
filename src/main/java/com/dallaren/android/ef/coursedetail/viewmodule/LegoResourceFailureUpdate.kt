/*
 * Reducer that marks the lego data as failed. It copies the state with liveGameLegoData set to a
 * Fail whose message names both the handler's resourceKey and the failing key.
 */
package com.dallaren.android.ef.coursedetail.viewmodule

import com.airbnb.mvrx.Fail
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * A LegoResourceKeyHandler creates this, passing itself and the key it received.
 */
class LegoResourceFailureUpdate(private val handler: LegoResourceKeyHandler,private val key: String) : (LiveGameRoomState) -> LiveGameRoomState{
    override fun invoke(state: LiveGameRoomState): LiveGameRoomState {
        val result = PatchProxy.proxy(arrayOf<Any>(state), this, changeQuickRedirect, false, 3045)
        return if (result.isSupported) {
            result.result as LiveGameRoomState
        } else {
            // For example, resourceKey "intro" and key "v2" give the message "load resourceKey
            // intro failed: v2".
            state.copy(liveGameLegoData = Fail(Throwable("load resourceKey ${handler.resourceKey} failed: $key")))
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
