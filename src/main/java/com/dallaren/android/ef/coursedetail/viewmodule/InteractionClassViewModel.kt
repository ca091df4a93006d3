/*
 * Drives an interactive video class screen through MvRx state: setUpData stores the page model,
 * then either loads class detail first (moduleType 11) or loads the lego resource and module info
 * directly. Lego data is fetched by resource key, and module info supplies a second key and
 * package URL when that fetch failed or never started. A successful lego fetch becomes interaction
 * points grouped by start time, a binding count and a duration. Playback position is kept per
 * class id as a JSON map in CourseStore, while finishModule, finishClass and reportEnterModule
 * send completion and entry requests through EfApi.
 */
package com.dallaren.android.ef.coursedetail.viewmodule

import android.annotation.SuppressLint
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.bytedance.ef.ef_api_class_v1_class_finish.proto.Pb_EfApiClassV1ClassFinish
import com.bytedance.ef.ef_api_class_v1_get_class_detail.proto.Pb_EfApiClassV1GetClassDetail
import com.bytedance.ef.ef_api_class_v1_module_finish.proto.Pb_EfApiClassV1ModuleFinish
import com.bytedance.ef.ef_api_class_v1_module_get_info.proto.Pb_EfApiClassV1ModuleGetInfo
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.bytedance.ef.ef_api_misc_v1_report_data.proto.Pb_EfApiMiscV1ReportData
import com.google.gson.reflect.TypeToken
import com.dallaren.android.json.GsonUtils
import com.dallaren.android.ef.api.EfApi
import com.dallaren.android.ef.baseapp.mvrx.MvRxViewModel
import com.dallaren.android.ef.coursedetail.LegoResourceFetcher
import com.dallaren.android.ef.coursedetail.cache.CourseStore
import com.dallaren.android.ef.coursedetail.model.CacheModuleInfo
import com.dallaren.android.ef.coursedetail.monitor.CourseEventTracker
import com.dallaren.android.ef.coursedetail.state.InteractionClassState
import com.dallaren.android.ef.lego.LegoVideoModuleData
import com.dallaren.android.ef.question.api.CommonPageModel
import com.dallaren.android.log.LogDelegator
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import kotlin.math.abs

/**
 * Every network result is reduced into InteractionClassState inside execute blocks, so other
 * methods read those results through withState rather than from fields.
 */
class InteractionClassViewModel(initState: InteractionClassState) :
    MvRxViewModel<InteractionClassState>(initState) {

    /**
     * setState runs before any fetch so that fetchModuleInfo and fetchLiveGameClassInfo, which
     * read commonPageModel through withState, see the new model; with loadData false only the
     * state is updated.
     */
    fun setUpData(model: CommonPageModel, classFinished: Boolean, loadData: Boolean = true) {
        setState { copy(commonPageModel = model, classFinished = classFinished) }
        if (loadData) {
            // moduleType 11 defers the lego and module-info fetches until the class detail request
            // succeeds.
            if (11 == model.moduleType) {
                fetchLiveGameClassInfo()
            } else {
                fetchLegoData(model.resourceKey)
                fetchModuleInfo()
            }
        }
    }

    private fun fetchLegoData(resourceKey: String?) {
        // A null key returns without touching legoData, so it keeps its previous value
        // (Uninitialized on first use) and fetchModuleInfo can later fetch with its own key.
        resourceKey ?: return

        setState { copy(legoData = Loading()) }

        // A null error message from the fetcher is passed on as an empty string.
        LegoResourceFetcher.fetchByResourceKey(resourceKey, { onFetchDataSucceed(it) }) { onFetchDataError(it ?: "") }
    }

    /**
     * Reads classId, moduleSeqNo and moduleType from the current state; the response goes into
     * moduleInfoRequest for every async state, and into classModuleInfo only on success.
     */
    private fun fetchModuleInfo() = withState { state ->
        LogDelegator.d("InteractionClassViewModel", "fetchModuleInfo")
        val request = Pb_EfApiClassV1ModuleGetInfo.ClassV1ModuleGetInfoRequest().apply {
            classId = state.commonPageModel.classId
            moduleSeqNo = state.commonPageModel.moduleSeqNo
            moduleType = state.commonPageModel.moduleType
        }
        EfApi.getModuleInfo(request)
            .subscribeOn(Schedulers.io())
            .execute {
                if (it is Success) {
                    var resourcePackageUrl : String? = null
                    // Module info is a second source for lego data: the first resource's key is
                    // fetched only when the earlier fetch failed or never ran, for example because
                    // resourceKey was null; while legoData is Loading this branch is skipped.
                    if (legoData is Fail || legoData is Uninitialized) {
                        if(it()?.data?.resourceList?.isNotEmpty() == true) {
                            fetchLegoData(it()?.data?.resourceList?.get(0)?.resourceKey)
                            resourcePackageUrl  = it()?.data?.resourceList?.get(0)?.resourcePackageUrl
                        } else {
                            // An empty resource list with no lego data marks legoData as Fail and
                            // reports success 0 to the tracker.
                            onFetchDataError("resourceKey empty")
                        }
                    }
                    LogDelegator.d("InteractionClassViewModel", "fetchModuleInfo ${it()?.data?.resourceList}")
                    // resourcePackageUrl stays null unless the branch above found a resource, in
                    // which case the existing URL in commonPageModel is replaced; otherwise it is
                    // kept.
                    copy(commonPageModel = commonPageModel.copy(resourcePackageUrl = resourcePackageUrl ?: commonPageModel.resourcePackageUrl),moduleInfoRequest = it, classModuleInfo = it()?.data)
                } else {
                    copy(moduleInfoRequest = it)
                }
            }
    }

    /**
     * Runs only for moduleType 11; once the class detail request succeeds it starts the same lego
     * and module-info fetches that setUpData runs directly for other types.
     */
    private fun fetchLiveGameClassInfo() = withState { state ->
        val request = Pb_EfApiClassV1GetClassDetail.ClassV1GetClassDetailRequest().apply {
            classId = state.commonPageModel.classId
            liveMatchType = 2
        }
        EfApi.getClassDetail(request)
            .subscribeOn(Schedulers.io())
            .execute {
                when (it) {
                    is Success -> {
                        fetchLegoData(commonPageModel.resourceKey)
                        fetchModuleInfo()
                        // A success without data is stored as Fail, so classDetail is Success only
                        // when the payload is present.
                        copy(classDetail = it()?.data?.let { d -> Success(d) } ?: Fail(RuntimeException("")))
                    }
                    is Fail -> {
                        copy(classDetail = Fail<Pb_EfApiCommon.ClassV1Detail>(RuntimeException("")))
                    }
                    else -> {
                        // Any state other than Success or Fail, such as the Loading emitted while
                        // the request runs, maps to Loading.
                        copy(classDetail = Loading<Pb_EfApiCommon.ClassV1Detail>())
                    }
                }
            }
    }

    /**
     * The subscription result is not kept, hence the suppressed CheckResult lint; only classId and
     * classStudyUuid come from detail, every other field is fixed.
     */
    @SuppressLint("CheckResult")
    fun reportEnterModule(detail: Pb_EfApiCommon.ClassV1Detail) {
        val enterModuleEach = Pb_EfApiMiscV1ReportData.EnterModuleEach().apply {
            classId = detail.classId
            classStudyUuid = detail.classStudyUuid
            moduleSeqNo = 1
            moduleType = 11
            isReplay = 1
        }
        Pb_EfApiMiscV1ReportData.MiscV1ReportDataRequest().apply {
            dataType = 1
            this.enterModuleEach = enterModuleEach
        }.let { EfApi.reportData(it) }
            .subscribeOn(Schedulers.io())
            .subscribe(EnterModuleReporter)
    }

    /**
     * The outcome lands in classFinisRequest for every async state; classFinished itself is
     * changed only through setClassFinished or setUpData.
     */
    fun finishClass() = withState { state ->
        val request = Pb_EfApiClassV1ClassFinish.ClassV1ClassFinishRequest().apply {
            classId = state.commonPageModel.classId
        }
        EfApi.finishClass(request)
            .subscribeOn(Schedulers.io())
            .execute {
                LogDelegator.d("InteractionClassViewModel", "finishClass $it")
                copy(classFinisRequest = it)
            }
    }

    private fun onFetchDataSucceed(legoVideoModuleData: LegoVideoModuleData) {
        // Groups component codes by binding start time; bindings at 5000 with codes 1 and 3 and at
        // 9000 with code 2 give {5000: [1, 3], 9000: [2]}.
        val interactionPoints = mutableMapOf<Long, MutableList<Int>>()
        legoVideoModuleData.bindings?.forEach {
            val startTime = it.startTime
            val type = it.componentCode
            if (interactionPoints[startTime] == null) {
                interactionPoints[startTime] = mutableListOf()
            }
            interactionPoints[startTime]?.add(type)
        }

        setState {
            // interactionCount counts bindings, not distinct start times, so it can exceed the
            // number of keys in interactionPoints.
            copy(
                legoData = Success(legoVideoModuleData),
                interactionPoints = interactionPoints,
                interactionCount = legoVideoModuleData.bindings?.size ?: 0,
                videoDuration = legoVideoModuleData.duration
            )
        }

        // MvRx queues this block after the pending setState; resourceUrl is the page model's
        // resourceKey even when the key from module info was the one fetched.
        withState { state ->
            CourseEventTracker.instance.trackFetchLegoData(
                lessonId = state.commonPageModel.classId ?: "",
                moduleName = state.commonPageModel.moduleName ?: "",
                resourceUrl = state.commonPageModel.resourceKey ?: "",
                success = 1
            )
        }
    }

    /**
     * Called both for fetcher failures and for an empty module resource list; the tracker call
     * mirrors onFetchDataSucceed with success 0.
     */
    private fun onFetchDataError(errorMessage: String) {
        setState { copy(legoData = Fail(RuntimeException(errorMessage))) }

        withState { state ->
            CourseEventTracker.instance.trackFetchLegoData(
                lessonId = state.commonPageModel.classId ?: "",
                moduleName = state.commonPageModel.moduleName ?: "",
                resourceUrl = state.commonPageModel.resourceKey ?: "",
                success = 0
            )
        }

    }

    // 当前播放时间没有在触发点，就从所有触发点中找到一个2s以内的触发点
    fun findNearestPlayTimeKey(currentPos: Long, playPoints: Map<Long, List<Int>>): Long? {
        // Returns the first key, in the map's iteration order, within MAX_TRIP_POINT_RANGE of
        // currentPos, not necessarily the closest: currentPos 7000 with keys 5000 then 8000
        // returns 5000 (distance 2000) although 8000 is only 1000 away.
        playPoints.keys.forEach {
            if (abs(currentPos - it) <= MAX_TRIP_POINT_RANGE) {
                return it
            }
        }
        // An empty map, or no key in range, gives null.
        return null
    }

    fun setClassFinished(classFinished: Boolean) {
        setState { copy(classFinished = classFinished) }
    }

    /**
     * When a play-time point is given, its time and index are stored instead of playTime, so
     * getSavedPlayTime returns that pair; otherwise cacheIndex keeps CacheModuleInfo's default.
     */
    fun savePlayTime(playTime: Int, playTimePoint: Pair<Long, Int>?) = withState { state ->
        val cacheModuleInfo = CacheModuleInfo()
        cacheModuleInfo.moduleType = state.commonPageModel.moduleType
        cacheModuleInfo.moduleSeqNo = state.commonPageModel.moduleSeqNo
        if (playTimePoint != null) {
            // The Long time is narrowed with toInt, so values above Int.MAX_VALUE wrap.
            cacheModuleInfo.cacheTime = playTimePoint.first.toInt()
            cacheModuleInfo.cacheIndex = playTimePoint.second
        } else {
            cacheModuleInfo.cacheTime = playTime
        }
        // The whole stored map is read, changed and written back, so entries for other classes are
        // preserved; every null classId shares a single key.
        val playTimeMap = loadInteractionPoints()
        playTimeMap[state.commonPageModel.classId ?: ""] = cacheModuleInfo
        CourseStore.setInteractionVideoTime(GsonUtils.toJson(playTimeMap))
    }

    /**
     * Removes only the current class's entry and rewrites the rest of the stored JSON.
     */
    fun removePlayTime() = withState { state ->
        val playTimeMap = loadInteractionPoints()
        playTimeMap.remove(state.commonPageModel.classId ?: "")
        CourseStore.setInteractionVideoTime(GsonUtils.toJson(playTimeMap))
    }

    fun getSavedPlayTime(model: CommonPageModel): Pair<Int, Int>? {
        val playTimeMap = loadInteractionPoints()
        val cachedModuleInfo = playTimeMap[model.classId ?: ""]
        // An entry counts only when both moduleSeqNo and moduleType match the model, so a position
        // saved for another module of the same class yields null.
        return if (cachedModuleInfo != null && cachedModuleInfo.moduleSeqNo == model.moduleSeqNo
            && cachedModuleInfo.moduleType == model.moduleType) {
            Pair(cachedModuleInfo.cacheTime, cachedModuleInfo.cacheIndex)
        } else null
    }

    /**
     * Parses the JSON map written by savePlayTime; empty storage or a null parse result yields a
     * new empty map, so callers can mutate whatever is returned.
     */
    private fun loadInteractionPoints(): MutableMap<String, CacheModuleInfo> {
        return if (CourseStore.getInteractionVideoTime().isNotEmpty()) {
            GsonUtils.getGson().fromJson<HashMap<String, CacheModuleInfo>>(CourseStore.getInteractionVideoTime(),
                PlayTimeMapType().type)
                ?: mutableMapOf()
        } else mutableMapOf()
    }

    /**
     * Passes the full generic HashMap type to Gson, which type erasure would otherwise hide.
     */
    class PlayTimeMapType : TypeToken<HashMap<String, CacheModuleInfo>>()

    fun finishModule(questionCount: Int) = withState { state ->
        val params = Pb_EfApiClassV1ModuleFinish.ClassV1ModuleFinishRequest().apply {
            classId = state.commonPageModel.classId
            moduleSeqNo = state.commonPageModel.moduleSeqNo
            moduleType = state.commonPageModel.moduleType
            // Three stars per question, so 4 questions give moduleStarNum 12.
            moduleStarNum = questionCount * 3
            classStudyUuid = state.commonPageModel.classStudyUuid
        }
        EfApi.finishModule(params)
            .subscribeOn(Schedulers.io())
            .execute {
                copy(moduleFinisRequest = it)
            }
    }

    /**
     * accept casts each emitted item to MiscV1ReportDataResponse before checking its errNo.
     */
    object EnterModuleReporter : Consumer<Any> {

        override fun accept(t: Any) {
            handleReportResponse(t as Pb_EfApiMiscV1ReportData.MiscV1ReportDataResponse)
        }

        private fun handleReportResponse(it: Pb_EfApiMiscV1ReportData.MiscV1ReportDataResponse) {
            // Nonzero errNo values produce no log line.
            if (it.errNo == 0) {
                LogDelegator.d("InteractionClassViewModel", "reportEnterModule success")
            }
        }
    }

    companion object {
        /**
         * Compared against the difference between currentPos and the point keys, so it shares
         * their unit; the comment above findNearestPlayTimeKey calls it 2s.
         */
        private const val MAX_TRIP_POINT_RANGE = 2000L
    }
}
