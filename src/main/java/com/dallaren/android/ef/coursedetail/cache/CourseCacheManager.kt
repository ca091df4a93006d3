/*
 * Downloads a class's module resource packages and tells one weakly held callback per class when
 * the downloads end, and also prefetches game-module text and lego video and game assets.
 * preloadPackages keeps only the URLs that are not yet cached, records the caller's callback under
 * the classId while holding the object's monitor, and starts one download per URL. Each download
 * gets a PreloadProgressListener, and all of them share one counter and one error flag. The first
 * failure, or the success that brings the counter to zero, calls notifyPreloadFinish, which
 * removes the entry and calls the callback. isPreloading reads the same map, so a class shows as
 * preloading only while its entry is in the map.
 */
package com.dallaren.android.ef.coursedetail.cache

import android.annotation.SuppressLint
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon.ClassV1Detail
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon.ClassV1ModuleSummary
import com.bytedance.news.common.service.manager.a.c
import com.selrirex.android.network.api.TTNetHandlerDel
import com.selrirex.android.standard.ui.ExToastUtil
import com.melbelor.android.edu.resourcemanager.api.IResourceFacadeApi
import com.melbelor.android.edu.resourcemanager.api.PreloadCallback as ResourcePreloadListener
import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.ef.coursedetail.LegoResourceFetcher
import com.dallaren.android.ef.coursedetail.monitor.CourseEventTracker
import com.dallaren.android.ef.lego.LegoVideoModuleData
import com.dallaren.android.ef.media.impl.preload.VideoPreloader
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.network.UrlConverterDelegator
import com.ss.android.ey.eduminigame.manager.GamePackageManager
import com.tt.xs.game.ITMGRuntime
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref

/**
 * 课程缓存管理器
 */
@SuppressLint("CheckResult")
object CourseCacheManager {

    /**
     * Keyed by classId, with a null id stored as "". Callbacks are held weakly, so an entry whose
     * callback was cleared still keeps its key, and isPreloading stays true until
     * notifyPreloadFinish removes it.
     */
    private val preloadCallbacks = HashMap<String, WeakReference<PreloadCallback>>()


    interface PreloadCallback{
        fun onPreloadFinished(success: Boolean)
    }

    /**
     * 是否所有包都下载完成
     */
    fun isAllPackagesCached(classDetail: ClassV1Detail) : Boolean {
        // A null module list makes the safe call yield null, and `!= false` turns that into true,
        // so a class with no modules counts as fully cached. Modules with no package URL are
        // skipped, and a null result from the cache check counts as not cached.
        return classDetail.moduleSummaryList?.all {
            it.resourcePackageUrl.isNullOrEmpty() ||
                    c(IResourceFacadeApi::class)
                        ?.checkHadCacheZipFile(it.resourcePackageUrl ?: "", classDetail.classId ?: "") == true
        } != false
    }

    fun isPreloading(classDetail: ClassV1Detail) : Boolean {
        synchronized(this) {
            // Every class with a null id maps to the same "" key.
            return preloadCallbacks.containsKey(classDetail.classId ?: "")
        }
    }

    /**
     * A null callback is ignored. A later call for the same class replaces the earlier callback,
     * so only the last one registered is notified.
     */
    fun registerCallback(classDetail: ClassV1Detail,callback: PreloadCallback?) {
        callback?.let {
            synchronized(this) {
                preloadCallbacks[classDetail.classId ?: ""] = WeakReference(it)
            }
        }
    }


    /**
     * Keeps the module order and drops null or empty package URLs. A null or empty list gives an
     * empty result.
     */
    private fun getModuleResourceUrls(classDetail: ClassV1Detail) : List<String>{
        val resourceUrls = mutableListOf<String>()
        if(classDetail.moduleSummaryList.isNullOrEmpty()){
            return resourceUrls
        }
        classDetail.moduleSummaryList.forEach {
            if(!it.resourcePackageUrl.isNullOrEmpty()){
                resourceUrls.add(it.resourcePackageUrl)
            }
        }

        return resourceUrls
    }

    fun preloadPackages(classDetail: ClassV1Detail,callback: PreloadCallback?) : Boolean{

        // A null result from the cache check counts as uncached, so that URL is downloaded.
        val unCachedPackageUrls = getModuleResourceUrls(classDetail).filter {
            c(IResourceFacadeApi::class)?.checkHadCacheZipFile(it,classDetail.classId) != true
        }
        // false means nothing needs downloading. In that case no callback is stored or called.
        if (unCachedPackageUrls.isEmpty()) return false

        val classId = classDetail.classId ?: ""

        // 开始预加载
        LogDelegator.i("CourseCacheManager", "preloadModulesPackageResource")
        // 多线程访问, 加锁
        synchronized(this){
            // An existing entry means downloads for this class are already running. Only the
            // callback is swapped and no new downloads start. A call with a null callback adds no
            // entry, so a later call for the same class starts its downloads again.
            if (preloadCallbacks[classId] != null) {
                callback?.let { preloadCallbacks[classId] = WeakReference(it) }
                return true
            }
            callback?.let { preloadCallbacks[classId] = WeakReference(it) }
        }

        LogDelegator.i("CourseCacheManager", "preloadModulesPackageResource  ${preloadCallbacks[classId]?.get()}")
        // 开始预加载
        val resources = unCachedPackageUrls.toList()
        // Starts at the number of uncached URLs. For example, with 3 URLs the third successful
        // completion brings it to 0 and reports success.
        val remaining = AtomicInteger(resources.size)
        // Shared by every listener of this run, so only the first failure sends a failed
        // notification.
        val errorReported = Ref.BooleanRef()
        errorReported.element = false
        // Subtracted from the finish time to get the duration reported on success.
        val startTime =  System.currentTimeMillis();
        resources.forEach {url ->
            LogDelegator.d("CourseCacheManager", "whole url  ${UrlConverterDelegator.fetchWholeUrlForObj(url)}")
            c(IResourceFacadeApi::class)?.preloadResource(classId,
                UrlConverterDelegator.fetchWholeUrlForObj(url), PreloadProgressListener(errorReported, classId, remaining, startTime, url))
        }

        // true means downloads were started, or were already running for this class.
        return true
    }

    /**
     * The entry is removed under the lock, so each stored callback fires at most once. Later
     * notifications for the same id find no entry.
     */
    fun notifyPreloadFinish(classId:String,status: Boolean,duration: Long?) {
        c(IResourceFacadeApi::class)?.ensureCapacityIsNotFull()
        // 打印status 和 duration
        LogDelegator.d("CourseCacheManager", "notifyPreloadFinish status ${status}  duration  $duration")
        synchronized(this){
            preloadCallbacks.remove(classId)?.get()?.let {
                it.onPreloadFinished(status)
            }
        }
        // 如果成功 上报下载时长
        if(status && duration != null) {
            // The duration is narrowed to Int, and it is only tracked for a successful run.
            CourseEventTracker.trackResourcesDownloadDuration(classId,duration.toInt())
        }

    }

    /**
     * Runs on the caller's thread.
     */
    fun preloadModule(classId: String, moduleSummary: ClassV1ModuleSummary) {
        ModulePreloadTask(classId, moduleSummary).run()
    }

    fun handleModuleSummary(classId: String, moduleSummary: ClassV1ModuleSummary,exist:Boolean){
        // Only modules whose type equals MODULE_TYPE_GAME lead to any work.
        if (moduleSummary.moduleType == MODULE_TYPE_GAME) {
            preloadGameResource(moduleSummary.resourceKey)
        }
    }

    private fun preloadGameResource(resourceKey: String) {

        // Empty keys and keys already in ResourceInterceptCache are skipped, so a stored entry is
        // never fetched again.
        if (resourceKey.isEmpty()) {
            return
        }
        if (ResourceInterceptCache.getAssetContent(resourceKey) != null) {
            return
        }
        // The fetch runs on the io scheduler and the cache write runs on the main thread. Errors
        // are swallowed, so a failed fetch leaves the cache unchanged and a later call tries
        // again.
        Observable.create(ResourceFetchSubscriber(resourceKey))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ResourceCacheConsumer(resourceKey), IgnoreErrorConsumer)
    }

    class ResourceFetchSubscriber(private val resourceKey: String) : ObservableOnSubscribe<String> {
        override fun subscribe(emitter: ObservableEmitter<String>) {

            // 最大长度 1MB
            val response = TTNetHandlerDel.get(UrlConverterDelegator.fetchWholeUrlForObj(resourceKey), false, 1048576, null)
            // A null or unsuccessful response ends the stream with an error, so nothing is cached.
            if (response == null || !response.isSuccessful()) {
                emitter.onError(RuntimeException("network error"))
            } else {
                // Emits the body text once and then completes.
                emitter.onNext(response.body().toString())
                emitter.onComplete()
            }
        }
    }

    class ResourceCacheConsumer(private val resourceKey: String): Consumer<String> {

        override fun accept(content: String?) {
            saveToCache(content)
        }

        private fun saveToCache(content: String?) {
            // Null content is not stored.
            if (content != null) {
                ResourceInterceptCache.putAssetContent(resourceKey, content)
            }
        }
    }

    object IgnoreErrorConsumer: Consumer<Throwable> {
        override fun accept(t: Throwable?) {
            //ignore error
        }
    }

    class ModulePreloadTask(private val classId: String,
                            private val moduleSummary:ClassV1ModuleSummary) : Runnable {
        override fun run() {
            // ModulePreloadAction handles the fetched module data. The string result goes to
            // IgnoreStringAction, which does nothing with it.
            LegoResourceFetcher.fetchAutomatically(moduleSummary.resourceKey, classId, moduleSummary.moduleSeqNo, moduleSummary.moduleType, ModulePreloadAction, IgnoreStringAction)
        }
    }

    /**
     * Queues the module's video for preload, then starts a game package preload for each binding.
     * The binding's gameId is checked for being non-empty, but gameAppId is the value passed to
     * the preload.
     */
    object ModulePreloadAction : (LegoVideoModuleData) -> Unit {
        override fun invoke(data: LegoVideoModuleData) {
            VideoPreloader.addPreloadTask(data.vid)
            data.bindings?.run {
                forEach {
                    if (it.gameId.isNotEmpty()) {
                        if (AppConfigDelegate.isUseBoe()) {
                            ExToastUtil.showToast("boe toast: start preload gameId ${it.gameId}")
                        }
                        GamePackageManager.preloadGamePackage(it.gameAppId, GameDownloadCallback())
                    }
                }
            }
        }

        /**
         * Only a successful download does anything, and it shows a toast only when isUseBoe is
         * true. All other download events are ignored.
         */
        private class GameDownloadCallback : ITMGRuntime.IPackageDownloadCallback {
            override fun onDownloadCancel(gameId: String) {
            }

            override fun onDownloadError(gameId: String, msf: String, error: Throwable) {
            }

            override fun onDownloadProgress(gameId: String, progress: Int) {
            }

            override fun onDownloadStart(gameId: String, task: ITMGRuntime.IGameDownloadTask?) {
            }

            override fun onDownloadSuccess(gameId: String) {
                if (AppConfigDelegate.isUseBoe()) {
                    ExToastUtil.showToast("boe toast:  preload gameId complete")
                }
            }
        }
    }

    /**
     * One listener is created per URL. The error flag, counter and start time are shared with the
     * other listeners of the same preloadPackages run.
     */
    class PreloadProgressListener(private val errorReported: Ref.BooleanRef,
                                  private val classId: String,
                                  private val remaining: AtomicInteger,
                                  private val startTime : Long,
                                  private val resourceKey:String) : ResourcePreloadListener {
        override fun onPreloadFinish(success: Boolean, e: Exception?) {
            LogDelegator.d("CourseCacheManager", "onPreloadResourceFinish $success  Exception $e")
            // The first failure reports false with no duration and does not count down remaining.
            // Any later failure goes to the else branch and counts down like a success.
            if (!success && !errorReported.element) {
                errorReported.element = true
                notifyPreloadFinish(classId, false, null)
            } else {
                if (remaining.decrementAndGet() == 0) {
                    notifyPreloadFinish(classId, true, System.currentTimeMillis() - startTime)
                }
            }
            // Every completion is tracked per URL, whatever its outcome.
            CourseEventTracker.trackResourcesDownload(classId,resourceKey,success)
        }

        override fun onPreloadProgress(progress: Int) {
            LogDelegator.d("CourseCacheManager", "onPreloadResourceProcess $progress")
        }

        override fun onPreloadStart() {
            LogDelegator.d("CourseCacheManager", "onPreloadResourceStart")
        }

    }

    private object IgnoreStringAction : (String?) -> Unit {
        override fun invoke(p1: String?) {
            //ignore action
        }
    }
    /**
     * Compared against moduleType in handleModuleSummary.
     */
    const val MODULE_TYPE_GAME = 9
}
