/*
 * Rx Consumer for student group responses. It splits each response into success or business error.
 * A success is tracked, the tutor key is stored on the LivingResultSubmitHelperApi service, and a
 * StudentGroupSuccessUpdate is pushed to the fetcher's view model. An error is tracked with a
 * chosen message, and a StudentGroupBizErrorUpdate is pushed. Tracking always runs before the
 * state update.
 */
package com.dallaren.android.ef.coursedetail.viewmodule

import android.text.TextUtils

import com.bytedance.ef.ef_api_class_live_match_v1_live_student_group.proto.Pb_EfApiClassLiveMatchV1LiveStudentGroup
import com.bytedance.news.common.service.manager.a.SafeServiceManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.json.GsonUtils
import com.dallaren.android.ef.coursedetail.monitor.LiveCourseDetailTrackImpl
import com.dallaren.android.ef.question.api.LivingResultSubmitHelperApi

import io.reactivex.functions.Consumer

import org.json.JSONObject

class StudentGroupResponseConsumer(val fetcher:StudentGroupFetcher) : Consumer<Any> {

    /**
     * The cast needs a ClassLiveMatchV1LiveStudentGroupResponse. Any other type fails before
     * handling starts.
     */
    override fun accept(t: Any) {
        handleStudentGroupResponse(t as Pb_EfApiClassLiveMatchV1LiveStudentGroup.ClassLiveMatchV1LiveStudentGroupResponse)
    }

    fun handleStudentGroupResponse(response: Pb_EfApiClassLiveMatchV1LiveStudentGroup.ClassLiveMatchV1LiveStudentGroupResponse) {
        if (!PatchProxy.proxy(
                arrayOf<Any>(response),
                this,
                changeQuickRedirect,
                false,
                3054
            ).isSupported
        ) {
            // Success needs both errNo 0 and non-null data. errNo 0 with null data still takes the
            // error branch.
            if (response.errNo == 0 && response.data != null) {
                LiveCourseDetailTrackImpl.trackDevEventApi(
                    "dev_live_get_student_group",
                    true,
                    response.errNo,
                    response.errTips,
                    JSONObject().apply {
                        // data is non-null inside this branch, so these safe calls always reach
                        // the data fields.
                        put("tutorKey", response?.data?.tutorKey)
                        put("groups", response?.data?.groups)
                        put("realNum", response?.data?.realNum)
                        // studentInfo is serialized to a JSON string via GsonUtils instead of
                        // being put as an object.
                        put("studentInfo", GsonUtils.toJson(response?.data?.studentInfo))
                    }
                )
                // If getService returns null, the assignment is skipped and the success update
                // still goes through.
                SafeServiceManager.getService(LivingResultSubmitHelperApi::class)
                    ?.curTutorKey = response?.data?.tutorKey.orEmpty()

                // The consumer passes itself so the reducer can read fetcher.showMatchAnimation.
                fetcher.viewModel.update(StudentGroupSuccessUpdate(this, response))
            } else {
                // errTips is used if it is non-empty or data is present; otherwise a fixed message
                // is used. For example, errNo 5 with empty errTips and null data gives the fixed
                // message, while errNo 5 with empty errTips and non-null data gives the empty
                // errTips.
                val errorMsg = if (!TextUtils.isEmpty(response.errTips)
                        || response?.data != null
                    ) response.errTips
                else {
                    "数据为空"
                }
                LiveCourseDetailTrackImpl.trackDevEventApi(
                    "dev_live_get_student_group",
                    false,
                    response.errNo,
                    errorMsg
                )
                // Every error branch, whether from errNo or from null data, ends in the same
                // biz-error state.
                fetcher.viewModel.update(StudentGroupBizErrorUpdate(this))
            }
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
