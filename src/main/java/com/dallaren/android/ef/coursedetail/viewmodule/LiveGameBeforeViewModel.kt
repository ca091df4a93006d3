/*
 * Drives the state of the screen shown before a live game. It requests the live class detail and
 * the game module info from EfApi on the io scheduler and writes each outcome into
 * LiveGameBeforeState as Success or Fail. Both the success path and the error path report a dev
 * tracking event. The Lego detail is fetched only when the module info yields a usable resource
 * key and JSON. A separate timer seeds timeStamp from the server clock and advances it once per
 * second, with startTimer and cancelTimer sharing the single mTimer field.
 */
package com.dallaren.android.ef.coursedetail.viewmodule

import android.text.TextUtils
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Success
import com.bytedance.ef.ef_api_class_live_match_v1_live_detail_start.proto.Pb_EfApiClassLiveMatchV1LiveDetailStart
import com.bytedance.ef.ef_api_class_v1_module_get_info.proto.Pb_EfApiClassV1ModuleGetInfo
import com.selrirex.android.networktime.api.NetworkTimeManager
import com.dallaren.android.json.GsonUtils
import com.dallaren.android.ef.api.EfApi
import com.dallaren.android.ef.baseapp.mvrx.MvRxViewModel
import com.dallaren.android.ef.coursedetail.LegoResourceFetcher
import com.dallaren.android.ef.coursedetail.api.mode.ResourceJsonData
import com.dallaren.android.ef.coursedetail.monitor.LiveCourseDetailTrackImpl
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import java.util.Timer
import java.util.TimerTask

class LiveGameBeforeViewModel(initialState: LiveGameBeforeState) :
    MvRxViewModel<LiveGameBeforeState>(initialState) {

    companion object {
        private const val TAG = "LiveGameBeforeViewModel"
    }

    /**
     * Holds at most one timer, because startTimer cancels any previous one first, so repeated
     * calls do not stack tick tasks.
     */
    private var mTimer: Timer? = null

    /**
     * Ties each subscription to the view model's lifetime, so in-flight requests are disposed when
     * it is cleared.
     */
    private fun addDisposable(disposable: Disposable) = disposable.disposeOnClear()

    /**
     * 请求上课信息
     * 打点：接口成功失败打点
     * */
    fun startLiveGameDetail(classId: String, groupId: Long) {

        val request = Pb_EfApiClassLiveMatchV1LiveDetailStart.ClassLiveMatchV1LiveDetailStartRequest()
        request.classId = classId
        request.groupId = groupId

        addDisposable(EfApi.startLiveDetail(request)
            .subscribeOn(Schedulers.io())
            .subscribe({
                // The response may be null, so the state can hold Success wrapping null data.
                setState { copy(asyncLiveDetail = Success(it?.data)) }

                //上课接口打点
                val extra = JSONObject()

                extra.put("lessonStartTime", GsonUtils.toJson(it?.data?.lessionStart))
                // Booleans are tracked as 1 or 0, and a missing flag counts as 0.
                extra.put("joinFirst", if (it?.data?.joinFirst == true) 1 else 0)
                extra.put("maxComponentVersion", it?.data?.maxComponentVersion?.toInt())

                // Reports success with the server's errNo and errTips, falling back to 0 when the
                // response is null.
                LiveCourseDetailTrackImpl.trackDevEventApi("dev_live_detail_start",
                    true,
                    it?.errNo ?: 0,
                    it?.errTips,
                    extra)
            }, {
                // On error, tracking reports failure with a fixed -1 code and a constant message
                // instead of details from the throwable.
                setState { copy(asyncLiveDetail = Fail(it)) }
                //上课接口打点
                LiveCourseDetailTrackImpl.trackDevEventApi("dev_live_detail_start",
                    false,
                    -1,
                    "\u7f51\u7edc\u94fe\u63a5\u6216\u7a0b\u5e8f\u5f02\u5e38")
            })
        )
    }

    /**
     * 获取游戏模块相关信息
     * 打点：接口成功失败打点
     * */
    fun fetchModuleInfo(
        classId: String,
    ) {
        val request = Pb_EfApiClassV1ModuleGetInfo.ClassV1ModuleGetInfoRequest()
        request.classId = classId
        // Sequence number and module type are fixed here for every call.
        request.moduleSeqNo = 1
        request.moduleType = 11

        addDisposable(EfApi.getModuleInfo(request)
            .subscribeOn(Schedulers.io())
            .subscribe({
                var resourceKey: String? = null
                var resourceJson: String? = null
                val res = it?.data
                if (res != null && !res.resourceList.isNullOrEmpty()) {
                    // Only the first resource entry is considered; any later entries are ignored.
                    val moduleResource = res.resourceList.first()
                    if (!TextUtils.isEmpty(moduleResource.resourceKey)
                        && !TextUtils.isEmpty(moduleResource.resourceJsonData)
                    ) {
                        resourceKey = moduleResource.resourceKey
                        resourceJson = moduleResource.resourceJsonData
                    }
                }
                // Both the key and the JSON must be non-empty. Otherwise the state becomes Fail
                // even though the call returned, and the tracked success flag is false.
                if (resourceKey != null && resourceJson != null) {
                    fetchLiveGameLegoDetail(resourceKey)
                    setState {
                        copy(asyncModuleInfo = Success(it?.data),
                            videoBaseInfo = resourceJson.takeIf { !it.isNullOrEmpty() }?.run {
                                try {
                                    GsonUtils.getGson()
                                        .fromJson(this, ResourceJsonData::class.java)
                                } catch (ex: Exception) {
                                    null
                                }
                            }?.videoBaseInfo)
                    }
                } else {
                    setState {
                        copy(asyncModuleInfo = Fail(Throwable("ModuleResource is null")))
                    }
                }

                //模块信息打点
                val extra = JSONObject()

                extra.put("unlocked", if (it?.data?.unlocked == true) 1 else 0)
                extra.put("finished", if (it?.data?.finished == true) 1 else 0)
                extra.put("courseResourceType", it?.data?.courseResourceType)
                extra.put("extra", GsonUtils.toJson(it?.data?.extra))
                extra.put("classFinished", if (it?.data?.classFinished == true) 1 else 0)
                extra.put("resourceList", GsonUtils.toJson(it?.data?.resourceList))

                // The success flag mirrors the resource check above, not whether the network call
                // succeeded.
                LiveCourseDetailTrackImpl.trackDevEventApi("dev_live_get_module_info",
                    resourceKey != null && resourceJson != null,
                    it?.errNo ?: 0,
                    it?.errTips,
                    extra)
            }, {
                setState {
                    copy(asyncModuleInfo = Fail(it))
                }
                //模块信息打点
                LiveCourseDetailTrackImpl.trackDevEventApi("dev_live_get_module_info",
                    false,
                    -1,
                    "\u7f51\u7edc\u94fe\u63a5\u6216\u7a0b\u5e8f\u5f02\u5e38")
            })
        )
    }

    private fun fetchLiveGameLegoDetail(key: String) {
        // The result lands in asyncLegoDetail independently of asyncModuleInfo. The error value is
        // wrapped in a new Throwable.
        LegoResourceFetcher.fetchByResourceKey(key, { legoData ->
            setState { copy(asyncLegoDetail = Success(legoData)) }
        }, {
            setState { copy(asyncLegoDetail = Fail(Throwable(it))) }
        })
    }

    /**
     * 开启计时器
     */
    fun startTimer() {
        cancelTimer()
        mTimer = Timer()
        // The starting point comes from server time, not the device clock.
        val serverTimeNow = NetworkTimeManager.getServerTimeNow()
        setState { copy(timeStamp = serverTimeNow) }
        // The first tick fires one second after start and then every second. For example, a seed
        // of 10000 reads 11000 after the first tick.
        mTimer!!.scheduleAtFixedRate(TickTask(), 1000, 1000)
    }

    /**
     * 关闭计时器
     */
    fun cancelTimer() {
        if (mTimer != null) {
            // A cancelled Timer cannot be reused, so the field is cleared and the next startTimer
            // creates a fresh one.
            mTimer!!.cancel()
            mTimer = null
        }
    }

    /**
     * 定时任务类
     */
    inner class TickTask : TimerTask() {
        override fun run() {
            // Runs on the Timer's thread and adds 1000 ms to the timeStamp held in state at that
            // moment, rather than re-reading the server clock.
            setState { copy(timeStamp = this.timeStamp + 1000L)}
        }
    }
}
