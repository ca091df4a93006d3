/*
 * Reducer for a successful student group fetch. It copies the state with liveStudentGroupData set
 * to Success of the response's data and showMatchAnimation read from the consumer's fetcher,
 * unless the patch proxy returns a state.
 */
package com.dallaren.android.ef.coursedetail.viewmodule

import com.airbnb.mvrx.Success
import com.bytedance.ef.ef_api_class_live_match_v1_live_student_group.proto.Pb_EfApiClassLiveMatchV1LiveStudentGroup
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * In the code shown, the only creator is StudentGroupResponseConsumer after errNo is 0 and data is
 * non-null, so the wrapped data is not null there.
 */
class StudentGroupSuccessUpdate(
    private val consumer: StudentGroupResponseConsumer,
    private val response: Pb_EfApiClassLiveMatchV1LiveStudentGroup.ClassLiveMatchV1LiveStudentGroupResponse
) : (LiveGameRoomState) -> LiveGameRoomState {
    override fun invoke(state: LiveGameRoomState): LiveGameRoomState {
        val result = PatchProxy.proxy(arrayOf<Any>(state), this, changeQuickRedirect, false, 3055)
        return if (result.isSupported) {
            result.result as LiveGameRoomState
        } else {
            // showMatchAnimation is read at invoke time, which matches the two error reducers, so
            // the flag is set the same way on every outcome.
            state.copy(
                liveStudentGroupData = Success(response.data),
                showMatchAnimation = consumer.fetcher.showMatchAnimation
            )
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
