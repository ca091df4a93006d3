/*
 * Loads the lego JSON for a course module and turns it into that module's first video module, with
 * its bindings sorted by start time. The JSON is fetched either directly by resource key or, when
 * no key is given, after a module-info API call that supplies one. A three-entry in-memory LRU
 * cache holds the raw JSON, keyed by resource key or by classId, sequence number and type. Network
 * work runs on the io scheduler, and every success or fail callback is delivered on the Android
 * main thread. Each network step reports its outcome to DevEventTracker, and each fetch returns a
 * Disposable that cancels pending callbacks when disposed.
 */
package com.dallaren.android.ef.coursedetail

import android.text.TextUtils
import android.util.LruCache
import com.bytedance.ef.ef_api_class_v1_module_get_info.proto.Pb_EfApiClassV1ModuleGetInfo
import com.selrirex.android.network.api.TTNetHandlerDel
import com.dallaren.android.json.GsonUtils
import com.dallaren.android.ef.api.EfApi
import com.dallaren.android.ef.coursedetail.api.ILegoResourceFetcher
import com.dallaren.android.ef.coursedetail.monitor.DevEventTracker
import com.dallaren.android.ef.lego.LegoData
import com.dallaren.android.ef.lego.LegoVideoModuleData
import com.dallaren.android.network.UrlConverterDelegator
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okio.Okio
import org.json.JSONObject

object LegoResourceFetcher : ILegoResourceFetcher {

    /**
     * Holds at most three entries whose values are raw JSON strings rather than parsed objects, so
     * each cache hit is parsed and sorted again.
     */
    private val legoResCache = LruCache<String, String>(3)

    /**
     * Lets Java callers reach the singleton through a static method.
     */
    @JvmStatic
    fun getInst(): LegoResourceFetcher = this

    fun fetchAutomatically(
        resourceKey: String?,
        classId: String,
        moduleSeqNo: Int,
        moduleType: Int,
        success: (LegoVideoModuleData) -> Unit,
        fail: (String?) -> Unit
    ): Disposable {
        // A null or empty key takes the module-info route; for example, classId "c1" with sequence
        // 2 and type 3 is cached under "c1_2_3".
        return if (TextUtils.isEmpty(resourceKey)) {
            fetchByModuleInfo(classId, moduleSeqNo, moduleType, success, fail)
        } else {
            fetchByResourceKey(resourceKey!!, success, fail)
        }
    }

    override fun fetchByModuleInfo(
        classId: String,
        moduleSeqNo: Int,
        moduleType: Int,
        success: (LegoVideoModuleData) -> Unit,
        fail: (String?) -> Unit
    ): Disposable {
        val cacheKey = "${classId}_${moduleSeqNo}_${moduleType}"
        val cacheFromMemory = legoResCache.get(cacheKey)
        // A cached entry that no longer parses is left in place and the code falls through to the
        // network, whose successful result overwrites it.
        if (!TextUtils.isEmpty(cacheFromMemory)) {
            val videoModuleDataFromCache = parseLegoData(cacheFromMemory!!)
            if (videoModuleDataFromCache != null) {
                return getSimpleDisposable(videoModuleDataFromCache, success, fail)
            }
        }
        // Only JSON that yields a video module is cached, so a failed parse never fills the cache
        // and the next call retries the network.
        return fetchByModuleInfoActually(classId, moduleSeqNo,
            moduleType, {
                val videoModuleData = parseLegoData(it)
                videoModuleData?.also { data ->
                    legoResCache.put(cacheKey, it)
                    success.invoke(data)
                } ?: fail.invoke("parseLegoData is null")
            }, {
                fail.invoke(it)
            })
    }

    override fun fetchByResourceKey(
        resourceKey: String,
        success: (LegoVideoModuleData) -> Unit,
        fail: (String?) -> Unit
    ): Disposable {
        val cacheFromMemory = legoResCache.get(resourceKey)
        if (!TextUtils.isEmpty(cacheFromMemory)) {
            val videoModuleDataFromCache = parseLegoData(cacheFromMemory!!)
            if (videoModuleDataFromCache != null) {
                return getSimpleDisposable(videoModuleDataFromCache, success, fail)
            }
        }
        // Network failures reach the caller's fail callback unchanged, while parse failures report
        // "parseLegoData is null".
        return fetchLegoDataActually(resourceKey, {
            val videoModuleData = parseLegoData(it)
            videoModuleData?.also { data ->
                legoResCache.put(resourceKey, it)
                success.invoke(data)
            } ?: fail.invoke("parseLegoData is null")
        }, fail)
    }

    private fun fetchByModuleInfoActually(
        classId: String,
        moduleSeqNo: Int,
        moduleType: Int,
        success: (String) -> Unit,
        fail: (String?) -> Unit,
    ): Disposable {
        val request = Pb_EfApiClassV1ModuleGetInfo.ClassV1ModuleGetInfoRequest().apply {
            this.classId = classId
            this.moduleSeqNo = moduleSeqNo
            this.moduleType = moduleType
        }
        // The composite is returned so that disposing it also cancels the nested lego fetch that
        // is added later, once module info arrives.
        val disposables = CompositeDisposable()
        disposables.add(EfApi.getModuleInfo(request).subscribeOn(
            Schedulers.io()
        ).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe({
            var resourceKey = ""
            it?.data?.also {
                // Only the first resource's key is used; missing data or an empty list leaves the
                // key as "", which makes the lego fetch fail with "resourceKey is empty".
                if (it.resourceList?.size ?: 0 > 0) {
                    resourceKey = it.resourceList?.get(0)?.resourceKey ?: ""
                }
            }
            // The lego download starts only inside this success handler, so the two requests
            // always run in sequence.
            disposables.add(fetchLegoDataActually(resourceKey, success, fail))

            // The call is tracked as successful whenever a response arrives, passing errNo and
            // errTips through as given, or 0 and "" when the response is null.
            DevEventTracker.trackDevEventApi(
                "dev_resource_module_get_info", true,
                it?.errNo ?: 0, it?.errTips ?: "", JSONObject().apply {
                    put("classFinished", if (it?.data?.classFinished == true) 1 else 0)
                    put("finished", if (it?.data?.finished == true) 1 else 0)
                    put("resourceList", GsonUtils.toJson(it?.data?.resourceList))
                }
            )
        }, {
            fail.invoke(it.message)
            DevEventTracker.trackDevEventApi(
                "dev_resource_module_get_info",
                false,
                -1, "网络链接或程序异常"
            )
        }))
        return disposables
    }

    private fun fetchLegoDataActually(
        resourceKey: String,
        success: (String) -> Unit,
        fail: (String?) -> Unit,
    ): Disposable {
        // Emits at most one value and never completes; a missing resource key becomes an error
        // before any request is made.
        return Observable.create<String> {
            if (TextUtils.isEmpty(resourceKey)) {
                it.onError(RuntimeException("resourceKey is empty"))
                return@create
            }
            // The GET blocks, which is acceptable here because the work runs on the io scheduler.
            val rep = TTNetHandlerDel.get(
                UrlConverterDelegator.fetchWholeUrlForObj(resourceKey), false, 1048576, null
            )
            if (rep == null || !rep.isSuccessful) {
                // Produces a message such as "http status 404" when a status line is available, or
                // "response is null" when there is no response.
                it.onError(RuntimeException(rep?.statusLine()?.getStatus()?.let { status -> "http status $status" } ?: "response is null"))
                return@create
            }
            // A null body is reported as an error, so success is only ever called with a non-null
            // string.
            val moduleData = rep.body()
            moduleData?.also { data ->
                it.onNext(data)
            } ?: run {
                it.onError(RuntimeException("json parse failed or no video module"))
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            // Success is delivered before the tracking event, so tracking still runs even if the
            // callback's work is slow.
            success.invoke(it)
            DevEventTracker
                .trackDevEventApi(
                    "dev_resource_fetch_lego_data", true,
                    0,
                    "success",
                )
        }, {
            fail.invoke(it.message)
            DevEventTracker
                .trackDevEventApi(
                    "dev_resource_fetch_lego_data",
                    false,
                    -1,
                    it.message ?: ""
                )
        })
    }

    private fun getSimpleDisposable(
        videoModuleData: LegoVideoModuleData,
        success: (LegoVideoModuleData) -> Unit,
        fail: (String?) -> Unit
    ): Disposable {
        // Cache hits are still delivered asynchronously on the main thread, matching the threading
        // of the network path.
        return Observable.create<LegoVideoModuleData> {
            it.onNext(videoModuleData)
        }.subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            success.invoke(it)
        }, {
            fail.invoke(it.message)
        })
    }

    private fun parseLegoData(legoDataJson: String?): LegoVideoModuleData? {
        // Null, empty or malformed JSON all yield a null result, because Gson exceptions are
        // swallowed here.
        val legoData = legoDataJson?.takeIf { it.isNotEmpty() }?.let {
            try {
                GsonUtils.getGson().fromJson(it, LegoData::class.java)
            } catch (e: Exception) {
                null
            }
        }
        var videoModuleData: LegoVideoModuleData? = null
        if (legoData != null) {
            // Take the first video module and order its interactions by start time
            videoModuleData = legoData.modules?.firstOrNull { "video".equals(it.moduleType, true) }
            videoModuleData?.let {
                // Replaces the bindings with a sorted copy; null bindings stay null.
                it.bindings = it.bindings?.sortedWith(DurationComparator)
            }
        }
        // Every failure, including valid JSON with no module whose type is "video" in any letter
        // case, reports the raw input, which may be null.
        if (videoModuleData == null) {
            DevEventTracker.trackDevEvent("dev_resource_parse_lego_data", JSONObject().apply {
                put("legoDataJson", legoDataJson)
            })
        }
        return videoModuleData
    }

}
