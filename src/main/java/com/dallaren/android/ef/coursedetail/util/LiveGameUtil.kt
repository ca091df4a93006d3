/*
 * Preloads the videos tied to today's live class so they are ready before it starts. A caller gets
 * a function from getTodayLiveLookUp and invokes it. That function picks today's live mission from
 * a course list result and hands its ClassLive to preloadFromLive. preloadFromLive skips finished
 * or unscheduled classes, preloads the vids listed in the live's extra JSON, then asks EfApi for
 * module info on the io scheduler. ModuleInfoConsumer parses the first resource's JSON and
 * preloads the pre-class and game-rule videos. Three volatile flags on this singleton are shared
 * by every call, and each flag stops a group from being preloaded again once one of its non-blank
 * vids has reached VideoPreloader.
 */
package com.dallaren.android.ef.coursedetail.util

import android.annotation.SuppressLint
import com.bytedance.ef.ef_api_class_v1_module_get_info.proto.Pb_EfApiClassV1ModuleGetInfo
import com.bytedance.ef.ef_api_class_v1_module_get_info.proto.Pb_EfApiClassV1ModuleGetInfo.ClassV1ModuleGetInfoResponse
import com.bytedance.minddance.android.live.api.ResourceInfo
import com.selrirex.android.courselist.api.model.ListResultData
import com.selrirex.android.model.BusinessLine
import com.selrirex.android.model.ClassLive
import com.selrirex.android.model.MissionType
import com.google.gson.Gson
import com.dallaren.android.json.GsonUtils
import com.dallaren.android.ef.api.EfApi
import com.dallaren.android.ef.coursedetail.api.mode.InteractiveVideoBaseInfo
import com.dallaren.android.ef.coursedetail.api.mode.ResourceJsonData
import com.dallaren.android.ef.media.impl.player.PlaybackConfig
import com.dallaren.android.ef.media.impl.preload.VideoPreloader
import com.dallaren.android.log.LogDelegator
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

object LiveGameUtil {
    private const val TAG = "LiveGameUtil"

    /**
     * 避免重复预加载
     */
    @Volatile
    private var preloadedGameVideo = false
    @Volatile
    private var preloadedPreVideo = false
    @Volatile
    private var preloadedRuleVideo = false

    /**
     * Parses the live's extra JSON into ResourceInfo and returns null when extra is null; a parse
     * error from Gson is not caught here.
     */
    fun getLiveExtraData(extra: String?): ResourceInfo? {
        LogDelegator.i(TAG, "getLiveExtraData: $extra")
        val resourceInfo = extra?.let {
            Gson().fromJson(it, ResourceInfo::class.java)
        }
        return resourceInfo
    }

    /**
     * The result is a plain function, so nothing is read from listResult until the caller invokes
     * it, on whatever thread it chooses.
     */
    fun getTodayLiveLookUp(listResult: ListResultData) : () -> Unit {
        return TodayLiveLookup(listResult)
    }

    private class TodayLiveLookup(private val listResult: ListResultData): () -> Unit  {
        override fun invoke() {
            // Either condition is enough to continue: the business line is EF, or the business
            // type is marked available. A null businessType fails both and stops the lookup.
            if (!(listResult.businessType?.businessLine == BusinessLine.EF.value ||
                            listResult.businessType?.isAvailable == true)) {
                return
            }
            // Only the first day flagged isToday == 1 is used.
            val todayMissionCollection =
                listResult.listData?.missionDayCollection?.firstOrNull { it?.isToday == 1 } ?: return
            // Takes the first non-null item of that day that is both on the EF line and a Live
            // mission; if there is none, nothing is preloaded.
            val todayLive =
                todayMissionCollection.missionItem?.firstOrNull {
                    it != null && it.businessLine == BusinessLine.EF.value
                            && it.missionType == MissionType.Live.value  } ?: return
            preloadFromLive(todayLive.live)
        }
    }

    private fun preloadFromLive(live: ClassLive?) {
        if (live == null) return
        val isLiveEnd: Boolean = TimeExpiryChecker.isExpired(live.beginTime)
        // 10003: class status reported as finished
        val isLiveEndFromOp = (10003 == live.classStatus)
        if (isLiveEnd || isLiveEndFromOp) return
        // A missing or empty begin time also stops preloading, even when both checks above let it
        // through.
        if (live.beginTime.isNullOrEmpty()) return

        val extraData = getLiveExtraData(live.extra)
        // Game videos are preloaded before the module-info request is sent; a null extraData
        // passes null and preloads nothing.
        preloadGameVideos(extraData?.resourceVids)
        requestModuleInfo(live.classId)
    }

    @SuppressLint("CheckResult")
    private fun requestModuleInfo(classId: String?) {
        // The network call is skipped only when both the pre-class and rule videos are done. If
        // just one is done, the request still runs and preloadVideos skips the finished one.
        if (preloadedPreVideo && preloadedRuleVideo) return
        val request = Pb_EfApiClassV1ModuleGetInfo.ClassV1ModuleGetInfoRequest().also {
            it.classId = classId
            it.moduleSeqNo = 1
            it.moduleType = 11
        }
        // No observeOn is used, so the consumer runs on an io thread. No error callback is passed,
        // so RxJava routes failures to its global error handler.
        EfApi.getModuleInfo(request)
            .subscribeOn(Schedulers.io())
            .subscribe(ModuleInfoConsumer)
    }

    private object ModuleInfoConsumer : Consumer<ClassV1ModuleGetInfoResponse?> {
        override fun accept(resp: ClassV1ModuleGetInfoResponse?) {
            // Follows data, then the first resource, then its JSON string. An empty list, a blank
            // string or JSON that fails to parse each yield a null videoBaseInfo.
            val videoBaseInfo = resp?.data
                ?.resourceList?.takeIf { it.isNotEmpty() }
                ?.get(0)
                ?.resourceJsonData
                ?.takeIf { it.isNotBlank() }
                ?.takeIf { it.isNotEmpty() }
                ?.let {
                    try {
                        GsonUtils.getGson().fromJson(it, ResourceJsonData::class.java)
                    } catch (e: Exception) {
                        null
                    }
                }
                ?.videoBaseInfo

            // Called even with null, in which case preloadVideos preloads nothing.
            preloadVideos(videoBaseInfo)
        }
    }

    /**
     * Each flag is set only after a non-blank vid of that kind is preloaded. A response lacking
     * one vid leaves that flag false, so a later lookup requests module info again.
     */
    private fun preloadVideos(videoBaseInfo: InteractiveVideoBaseInfo?) {
        if (!preloadedPreVideo) {
            videoBaseInfo?.videoPreClass?.vid
                ?.takeIf { it.isNotBlank() }
                ?.let {
                     LogDelegator.i(TAG, "preLoadEfPreVideo:$it")
                    VideoPreloader.preload(it)
                    preloadedPreVideo = true
                }
        }

        if (!preloadedRuleVideo) {
            videoBaseInfo?.videoGameRules?.vid
                ?.takeIf { it.isNotBlank() }
                ?.let {
                    LogDelegator.i(TAG, "preLoadEfRuleVideo:$it")
                    VideoPreloader.preload(it)
                    preloadedRuleVideo = true
                }
        }
    }

    /**
     * The flag is checked once before the loop, so the first call with usable vids preloads every
     * non-blank entry. Example: ["a", null, " ", "b"] preloads "a" and "b", and later calls return
     * at once.
     */
    private fun preloadGameVideos(videos: List<String?>?) {
        if (preloadedGameVideo) return
        videos?.forEach { vid ->
            vid?.takeIf {
                it.isNotBlank()
            }?.let { id ->
                LogDelegator.i(TAG, "preLoadEfGameVideo:$id")
                // Game videos pass PlaybackConfig.defaultConfig(), while the pre-class and rule
                // videos use the one-argument preload.
                VideoPreloader.preload(id, PlaybackConfig.defaultConfig())
                preloadedGameVideo = true
            }
        }
    }
}
