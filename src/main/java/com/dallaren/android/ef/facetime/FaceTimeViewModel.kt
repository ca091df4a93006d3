/*
 * Loads a class module's info and the video behind it into MvRx state. fetchModuleInfo builds a
 * module-info request, runs it on the io scheduler and turns each async result into a new
 * FaceTimeState, with the teacher name and avatar read from the JSON of the first resource.
 * fetchVid asks a Lego resource fetcher service for the video and tracks its progress in
 * legoRequestStatus. When no resource key is passed in, the video fetch waits until the module
 * response supplies one.
 */
package com.dallaren.android.ef.facetime

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Success as aj
import com.airbnb.mvrx.Uninitialized as ak
import com.airbnb.mvrx.Fail as d
import com.airbnb.mvrx.Loading as f
import com.bytedance.ef.ef_api_class_v1_module_get_info.proto.Pb_EfApiClassV1ModuleGetInfo.ClassV1ModuleGetInfoRequest
import com.bytedance.ef.ef_api_class_v1_module_get_info.proto.Pb_EfApiClassV1ModuleGetInfo.ClassV1ModuleGetInfoResponse
import com.dallaren.android.json.GsonUtils
import com.dallaren.android.ef.api.EfApi
import com.dallaren.android.ef.baseapp.mvrx.MvRxViewModel
import com.dallaren.android.ef.coursedetail.api.ILegoResourceFetcher
import com.dallaren.android.ef.facetime.model.LegoModuleData
import com.dallaren.android.ef.facetime.state.FaceTimeState
import io.reactivex.schedulers.Schedulers

class FaceTimeViewModel(state: FaceTimeState) : MvRxViewModel<FaceTimeState>(state) {
    fun fetchModuleInfo(resourceKey: String, classId: String, moduleSeqNo: Int, moduleType: Int) {
        // An empty key skips the fetch here, so the video lookup happens only after the module
        // response arrives.
        if (resourceKey.isNotEmpty()) {
            fetchVid(resourceKey)
        }

        val req = ClassV1ModuleGetInfoRequest()
        req.classId = classId
        req.moduleSeqNo = moduleSeqNo
        req.moduleType = moduleType

        EfApi.getModuleInfo(req)
            .subscribeOn(Schedulers.io())
            .execute {
                val imageData = it()?.data
                // An empty list becomes null, so a non-null resourceList always has an element at
                // index 0 for the lookups below.
                val resourceList = imageData?.resourceList?.let {
                    if (it.size > 0) {
                        it
                    } else {
                        null
                    }
                }
                // Only one branch reads resources and may start the video fetch; the others just
                // store the async value in classModuleRequest.
                when (it) {
                    is ak -> copyWithAsync(this, it)
                    is aj -> {
                        // Without a given resource key, the first module resource supplies it
                        if (resourceKey.isEmpty() && resourceList != null) {
                            resourceList[0]?.resourceKey?.let { fetchVid(it) }
                        }
                        copyWithResource(this, it, resourceList?.get(0)?.resourceJsonData)
                    }
                    is f -> copyWithAsync(this, it)
                    is d -> copyWithAsyncOnly(this, it)
                }
            }
    }


    fun acceptCall() {
        setState {
            copy(callAccepted = true)
        }
    }

    private fun fetchVid(resourceKey: String) {
        setState {
            // Both callbacks below set 1, so 1 means the lookup finished, not that it succeeded;
            // vid and videoDuration change only on data. If the service lookup returns null, the
            // status stays -1.
            copy(legoRequestStatus = -1)
        }

        val service = com.bytedance.news.common.service.manager.a.SafeServiceManager.getService(ILegoResourceFetcher::class)
        service?.fetchByResourceKey(resourceKey,
            { data ->
                setState {
                    copy(legoRequestStatus = 1, vid = data.vid, videoDuration = data.duration)
                }
            },
            {
                setState {
                    copy(legoRequestStatus = 1)
                }
            }
        )
    }

    private fun copyWithAsync(state: FaceTimeState, async: Async<ClassV1ModuleGetInfoResponse>): FaceTimeState {
        return state.copy(classModuleRequest = async)
    }

    /**
     * A null resource keeps the old teacher fields; empty or unparseable JSON clears both to null,
     * because moduleData is null.
     */
    private fun copyWithResource(state: FaceTimeState, async: Async<ClassV1ModuleGetInfoResponse>, resource: String?): FaceTimeState {
        resource?.let {
            val moduleData = if (it.isNotEmpty()) {
                try {
                    // Any parse exception is caught, so bad JSON cannot fail the state update.
                    GsonUtils.getGson().fromJson<LegoModuleData>(it, LegoModuleData::class.java)
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }

            val avatar = moduleData?.getContentInfo()?.getHeadPortrait()?.getUri()
            return state.copy(classModuleRequest = async, teacherName = moduleData?.getContentInfo()?.getNickname(), teacherAvatar = avatar)
        } ?: return copyWithAsyncOnly(state, async)
    }

    private fun copyWithAsyncOnly(state: FaceTimeState, async: Async<ClassV1ModuleGetInfoResponse>): FaceTimeState {
        return state.copy(classModuleRequest = async)
    }
}
