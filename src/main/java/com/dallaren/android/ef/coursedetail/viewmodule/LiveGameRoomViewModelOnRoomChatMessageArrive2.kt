/*
 * Reducer that passes the captured bulletList as copy's ninth argument and the first eight
 * components unchanged. Any later parameters take copy's defaults.
 */
package com.dallaren.android.ef.coursedetail.viewmodule

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.internal.Lambda

/**
 * The list is captured once at construction, so every invocation of this instance writes the same
 * list.
 */
class LiveGameRoomViewModelOnRoomChatMessageArrive2 internal constructor(
    internal val bulletList: MutableList<com.dallaren.android.ef.coursedetail.chat.RankInfo>
) : Lambda<LiveGameRoomState>(1), (LiveGameRoomState) -> LiveGameRoomState {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(state: LiveGameRoomState): LiveGameRoomState {
        val result = PatchProxy.proxy(arrayOf<Any>(state), this, changeQuickRedirect, false, 3060)
        // A supported patch result is returned in place of the copy below.
        if (result.isSupported) {
            return result.result as LiveGameRoomState
        }
        // Only the bullet list slot changes.
        return state.copy(
            state.component1(), state.component2(), state.component3(), state.component4(),
            state.component5(), state.component6(), state.component7(), state.component8(),
            bulletList
        )
    }
}
