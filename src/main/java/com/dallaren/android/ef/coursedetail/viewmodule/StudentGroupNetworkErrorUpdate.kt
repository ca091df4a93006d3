/*
 * Reducer for a network failure of the student group request. It copies the state with
 * liveStudentGroupData set to a Fail and showMatchAnimation copied from the error consumer's
 * fetcher.
 */
package com.dallaren.android.ef.coursedetail.viewmodule

import com.airbnb.mvrx.Fail
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class StudentGroupNetworkErrorUpdate(private val errorConsumer: StudentGroupErrorConsumer) : (LiveGameRoomState) -> LiveGameRoomState{
    override fun invoke(state: LiveGameRoomState): LiveGameRoomState {
        val result = PatchProxy.proxy(arrayOf<Any>(state), this, changeQuickRedirect, false, 3058)
        return if (result.isSupported) {
            result.result as LiveGameRoomState
        } else {
            // Both fields are set in one copy, so the failure and the animation flag always change
            // together when this runs.
            state.copy(
                liveStudentGroupData = Fail(Throwable("get_student_group network error")),
                showMatchAnimation = errorConsumer.fetcher.showMatchAnimation
            )
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
