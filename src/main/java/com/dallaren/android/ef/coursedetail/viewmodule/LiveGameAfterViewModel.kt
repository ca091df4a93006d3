/*
 * Loads the post-match detail for a class and shares its study report, running both EfApi calls on
 * the io scheduler through MvRx execute. The detail call writes its result and Async status into
 * LiveGameAfterState. The share call reports only through the callback and leaves the state as it
 * was. Both calls record a dev tracking event on success and on failure.
 */
package com.dallaren.android.ef.coursedetail.viewmodule

import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.bytedance.ef.ef_api_class_live_match_v1_live_detail_end.proto.Pb_EfApiClassLiveMatchV1LiveDetailEnd
import com.bytedance.ef.ef_api_class_v1_share_study_report.proto.Pb_EfApiClassV1ShareStudyReport
import com.dallaren.android.json.GsonUtils
import com.dallaren.android.ef.api.EfApi
import com.dallaren.android.ef.baseapp.mvrx.MvRxViewModel
import com.dallaren.android.ef.coursedetail.monitor.LiveCourseDetailTrackImpl
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

class LiveGameAfterViewModel(initialState: LiveGameAfterState) : MvRxViewModel<LiveGameAfterState>(initialState) {

    fun fetchLiveGameAfterDetail(classId: String) = withState {
        // Returns early while a previous request is still Loading, so repeated calls do not start
        // duplicate fetches.
        if (it.request is Loading) {
            return@withState
        }
        val request = Pb_EfApiClassLiveMatchV1LiveDetailEnd.ClassLiveMatchV1LiveDetailEndRequest()
        request.classId = classId //课节ID
        // execute passes each Async step (Loading, then Success or Fail) to this reducer, which
        // builds the next state.
        EfApi.endLiveDetail(request).subscribeOn(Schedulers.io()).execute { async ->
            when (async) {
                is Success -> {
                    // errNo falls back to 0 when the response is missing, and the response data is
                    // tracked as JSON.
                    LiveCourseDetailTrackImpl.trackDevEventApi(
                        "dev_live_detail_end",
                        true,
                        async()?.errNo ?: 0,
                        async()?.errTips,
                        JSONObject().apply {
                            put("data", GsonUtils.toJson(async()?.data))
                        })
                    // detail takes only the data field, while request keeps the whole Async so the
                    // Loading guard above can see it.
                    copy(detail = async()?.data, request = async)
                }
                is Fail -> {
                    LiveCourseDetailTrackImpl.trackDevEventApi(
                        "dev_live_detail_end",
                        false,
                        -1,
                        "网络链接或程序异常"
                    )
                    // On failure, detail keeps its earlier value and only the request status
                    // changes.
                    copy(request = async)
                }
                else -> copy(request = async)
            }

        }
    }

    /**
     * This call has no in-flight guard, so every call sends a new request.
     */
    fun shareStudyReport(classId: String, callback: (isSuc: Boolean, code: Int?) -> Unit) {
        val request = Pb_EfApiClassV1ShareStudyReport.ClassV1ShareStudyReportRequest()
        request.classId = classId
        EfApi.shareStudyReport(request).subscribeOn(Schedulers.io()).execute { async ->
            when (async) {
                is Success -> {
                    // A Success only means the server answered. isSuc is true only when errNo is
                    // 0, so errNo 1 gives (false, 1).
                    callback.invoke(
                        async()?.errNo == 0,
                        async()?.errNo
                    )
                    LiveCourseDetailTrackImpl.trackDevEventApi(
                        "dev_live_share_study_report",
                        true,
                        async()?.errNo ?: 0,
                        async()?.errTips
                    )
                }
                is Fail -> {
                    // A network or program failure passes isSuc false with code 0.
                    callback.invoke(false, 0)
                    LiveCourseDetailTrackImpl.trackDevEventApi(
                        "dev_live_share_study_report",
                        false,
                        -1,
                        "网络链接或程序异常"
                    )
                }
                else -> {}
            }
            // Returns the state unchanged, because execute still needs a reducer result.
            this
        }
    }
}
