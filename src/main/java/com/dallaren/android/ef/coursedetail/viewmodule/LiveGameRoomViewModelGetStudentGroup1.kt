/*
 * Builds a student-group request for the room in the current state and subscribes to it on the IO
 * scheduler. The subscription is registered with the view model through addDisposable. The
 * response and error consumers both receive this instance, which gives them access to viewModel
 * and showMatchAnimation.
 */
package com.dallaren.android.ef.coursedetail.viewmodule

import com.bytedance.ef.ef_api_class_live_match_v1_live_student_group.proto.Pb_EfApiClassLiveMatchV1LiveStudentGroup
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.api.EfApi
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.internal.Lambda

class LiveGameRoomViewModelGetStudentGroup1 internal constructor(
    internal val viewModel: LiveGameRoomViewModel,
    internal val showMatchAnimation: Boolean
) : Lambda<Unit>(1), (LiveGameRoomState) -> Unit {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(state: LiveGameRoomState) {
        // If a patch in changeQuickRedirect supports this call, the patch handles the invocation
        // and no request is built or sent.
        if (PatchProxy.proxy(arrayOf<Any>(state), this, changeQuickRedirect, false, 3053).isSupported) {
            return
        }
        val request = Pb_EfApiClassLiveMatchV1LiveStudentGroup.ClassLiveMatchV1LiveStudentGroupRequest()
        val roomStatusInfo = state.roomStatusInfo
        // roomStatusInfo may be null, and in that case the request goes out with a null roomId.
        request.roomId = roomStatusInfo?.roomId
        // No observeOn is applied in this chain, so the consumers are not moved to another
        // scheduler here.
        viewModel.addDisposable(
            EfApi.getLiveStudentGroup(request).subscribeOn(Schedulers.io())
                .subscribe(
                    StudentGroupResponseConsumer(this),
                    StudentGroupErrorConsumer(this)
                )
        )
    }
}
