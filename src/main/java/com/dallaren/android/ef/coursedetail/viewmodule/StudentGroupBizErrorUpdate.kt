/*
 * Reducer for a business error on the student group request. It copies the state with
 * liveStudentGroupData set to a Fail and showMatchAnimation taken from the consumer's fetcher.
 */
package com.dallaren.android.ef.coursedetail.viewmodule

import com.airbnb.mvrx.Fail
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class StudentGroupBizErrorUpdate(private val consumer: StudentGroupResponseConsumer) : (LiveGameRoomState) -> LiveGameRoomState {
    override fun invoke(state: LiveGameRoomState): LiveGameRoomState {
        val result = PatchProxy.proxy(arrayOf<Any>(state), this, changeQuickRedirect, false, 3056)
        return if (result.isSupported) {
            result.result as LiveGameRoomState
        } else {
            // showMatchAnimation is read from the fetcher when invoke runs, not when this object
            // is built, so later changes to the fetcher are picked up.
            state.copy(
                liveStudentGroupData = Fail(Throwable("get_student_group biz error")),
                showMatchAnimation = consumer.fetcher.showMatchAnimation
            )
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
