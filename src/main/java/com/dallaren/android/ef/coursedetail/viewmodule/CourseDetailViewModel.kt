/*
 * Backs the course detail screen with MvRx state. The fetch methods send EfApi requests on the io
 * scheduler, and `execute` folds each Async result into CourseDetailState. When class detail loads
 * successfully, it is handed to the ICourseDetailApi service, and small-test modules (moduleType
 * 9) are prefetched. Package preloading moves preloadState through LOADING, SUCCESS, FAIL and
 * DONE. It relies on one shared callback and one timeout runnable, which the callback cancels. The
 * gecko HTML config is kept in ResourceInterceptCache and tracked by the hasFetchGeckoHtmlConfig
 * flag.
 */
package com.dallaren.android.ef.coursedetail.viewmodule

import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.bytedance.ef.ef_api_class_v1_get_class_detail.proto.Pb_EfApiClassV1GetClassDetail.ClassV1GetClassDetailRequest
import com.bytedance.ef.ef_api_class_v1_get_evaluation_question.proto.Pb_EfApiClassV1GetEvaluationQuestion.ClassV1GetEvaluationQuestionRequest
import com.bytedance.ef.ef_api_class_v1_submit_evaluation_question.proto.Pb_EfApiClassV1SubmitEvaluationQuestion.ClassV1SubmitEvaluationQuestionRequest
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon.ClassV1Detail
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon.ClassV1ModuleInfo
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon.ClassV1ModuleSummary
import com.bytedance.ef.ef_api_goods_v1_get_free_course_image.proto.Pb_EfApiGoodsV1GetFreeCourseImage.GoodsV1GetFreeCourseImageRequest
import com.bytedance.ef.ef_api_misc_v1_get_gecko_config.proto.Pb_EfApiMiscV1GetGeckoConfig.MiscV1GetGeckoConfigRequest
import com.bytedance.news.common.service.manager.ext.ServiceManager
import com.selrirex.android.network.api.CDNUrlConvertUtilsDel
import com.melbelor.android.edu.resourcemanager.api.IResourceFacadeApi
import com.dallaren.android.ef.api.EfApi
import com.dallaren.android.ef.baseapp.mvrx.MvRxViewModel
import com.dallaren.android.ef.coursedetail.api.ICourseDetailApi
import com.dallaren.android.ef.coursedetail.cache.CourseCacheManager
import com.dallaren.android.ef.coursedetail.cache.ResourceInterceptCache
import com.dallaren.android.executor.DelayScheduler
import com.dallaren.android.log.LogDelegator
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class CourseDetailViewModel(
        initialState: CourseDetailState
) : MvRxViewModel<CourseDetailState>(initialState) {

    /**
     * 通过 classId 拉取 课程信息
     */
    fun fetchCourseDetailData(classId: String) = withState { pageState ->
        if (pageState.request is Loading) {
            return@withState
        }
        val request = ClassV1GetClassDetailRequest().apply {
            this.classId = classId
        }
        // `execute` runs the reducer for each Async emitted: Loading first, then Success or Fail.
        // `it()` gives a value only on Success, so classDetail is null in every other case.
        EfApi.getClassDetail(request).subscribeOn(Schedulers.io()).execute {
            val classDetail: ClassV1Detail? = it()?.data
            if (it is Success) {
                // These service and prefetch calls run inside the reducer, once per Success. A
                // Success with null data still records the request, and star falls back to 0.
                if (classDetail != null) {
                    ServiceManager.getService(ICourseDetailApi::class)?.setClassLessonInfo(classDetail)
                    fetchSmallTestModules(classId, classDetail.moduleSummaryList, classDetail.finished)
                }
                this.copy(classDetail = classDetail,
                        star = classDetail?.star ?: 0,
                        request = it)
            } else {
                this.copy(request = it)
            }
        }
    }

    /**
     * 拉取服务端下发的 gecko html 配置
     */
    fun fetchGeckoConfig() = withState {
        // It fetches when the cache is empty or the state flag is unset. The cache is cleared to
        // "" first, so a failed or empty response leaves it empty and the flag false, and the next
        // call tries again.
        if (ResourceInterceptCache.getGeckoHtmlConfig().isEmpty() || !it.hasFetchGeckoHtmlConfig) {
            ResourceInterceptCache.setGeckoHtmlConfig("")
            EfApi.getGeckoConfig(MiscV1GetGeckoConfigRequest())
                .subscribeOn(Schedulers.io())
                .subscribe({ tResponse ->
                    LogDelegator.d("CourseDetailViewModel", "geckoConfig=${tResponse?.data?.geckoConfig}")
                    // Only a non-empty config is stored and marks the flag. A null or empty config
                    // changes nothing.
                    tResponse?.data?.let { data ->
                        data.geckoConfig?.takeIf {
                            it.isNotEmpty()
                        }?.let {
                            ResourceInterceptCache.setGeckoHtmlConfig(it)
                            setState { copy(hasFetchGeckoHtmlConfig = true) }
                        }
                    }
                }, {
                    // Errors are only logged; the state and cache stay as they were.
                    LogDelegator.d("CourseDetailViewModel", "fetchGeckoConfig error:${it.message}")
                })
        }
    }

    /**
     * It uses the same in-flight guard. questionData changes only on Success, so a failed reload
     * keeps the earlier question.
     */
    fun fetchEvaluationQuestion(classId: String) = withState {
        if (it.questionResponse is Loading) {
            return@withState
        }
        val request = ClassV1GetEvaluationQuestionRequest().apply {
            this.classId = classId
        }
        EfApi.getEvaluationQuestion(request).subscribeOn(Schedulers.io()).execute {
            if (it is Success) {
                this.copy(questionResponse = it, questionData = it()?.data)
            } else {
                this.copy(questionResponse = it)
            }
        }
    }

    fun submitEvaluationQuestion(classId: String, questionId: String, optionNum: String) = withState {
        if (it.submitQuestionResponse is Loading) {
            return@withState
        }
        val request = ClassV1SubmitEvaluationQuestionRequest().apply {
            this.classId = classId
            this.questionId = questionId
            this.optionNum = optionNum
        }
        // Only the Async result is stored. No other field reflects the submission.
        EfApi.submitEvaluationQuestion(request).subscribeOn(Schedulers.io()).execute {
            this.copy(submitQuestionResponse = it)
        }
    }

    /**
     * 试听课封面请求
     */
    fun fetchTrialCourseImage() {
        // There is no in-flight guard here. A non-Success result returns the state unchanged, so
        // an earlier image URL survives a failed request.
        EfApi.getFreeCourseImage(GoodsV1GetFreeCourseImageRequest()).subscribeOn(Schedulers.io()).execute {
            val trialCoursePic = it()?.data?.trialCoursePic
            if (it is Success) {
                this.copy(trialCourseImageUrl = trialCoursePic)
            } else {
                this
            }
        }
    }

    /**
     * 按需预加载资源包
     */
    fun preloadPackageResIfNeed(classDetail: ClassV1Detail) {
        // There are three cases. If every package is cached, the state goes straight to DONE. If a
        // preload is already running, the state becomes LOADING and the shared callback is
        // attached, with no timeout scheduled in this branch. Otherwise a new preload starts.
        if (CourseCacheManager.isAllPackagesCached(classDetail)) {
            setState {
                copy(preloadState = PreloadState.DONE)
            }
        } else if (CourseCacheManager.isPreloading(classDetail)) {
            setState {
                copy(preloadState = PreloadState.LOADING)
            }
            CourseCacheManager.registerCallback(classDetail, preloadCallback)
        } else {
            preloadData(classDetail)
        }
        // This runs in all three branches, whatever the package cache state.
        ServiceManager.getService(ICourseDetailApi::class)?.preloadPinyinCopyResource()
    }

    fun preloadData(classDetail: ClassV1Detail) {
        // A true result means a download was started, so LOADING is set and the timeout is
        // scheduled. A false result sets DONE at once.
        if (CourseCacheManager.preloadPackages(classDetail, preloadCallback)) {
            setState {
                copy(preloadState = PreloadState.LOADING)
            }
            // 预加载超时
            DelayScheduler.postDelayedOnMain(LOAD_TIMEOUT_DURATION, preloadTimeoutRunnable)
        } else {
            setState {
                copy(preloadState = PreloadState.DONE)
            }
        }
    }

    /**
     * If no callback arrives within LOAD_TIMEOUT_DURATION, this moves the state to SUCCESS.
     * onPreloadFinished removes it by this same instance.
     */
    private val preloadTimeoutRunnable = object : Runnable {
        override fun run() {
            setState {
                copy(preloadState = PreloadState.SUCCESS)
            }
        }
    }

    /**
     * 预加载完成
     */
    fun preloadDone() {
        // DONE is set unconditionally, whatever the current preload state.
        setState {
            copy(preloadState = PreloadState.DONE)
        }
    }

    /**
     * One instance is used both for registerCallback and for preloadPackages. A finish from either
     * path therefore cancels the same timeout runnable.
     */
    private val preloadCallback = PreloadCallback()

    /**
     * 预加载结束回调，移除 [preloadTimeoutRunnable]
     */
    private inner class PreloadCallback : CourseCacheManager.PreloadCallback {
        // The timeout is cancelled inside the reducer before the new state is chosen. success maps
        // to SUCCESS, and any failure maps to FAIL.
        override fun onPreloadFinished(success: Boolean) {
            LogDelegator.d(TAG, "onPreloadFinish success $success")
            setState {
                DelayScheduler.removeOnMain(preloadTimeoutRunnable)
                if (success) {
                    copy(preloadState = PreloadState.SUCCESS)
                } else {
                    copy(preloadState = PreloadState.FAIL)
                }
            }
        }
    }

    /**
     * 设置模块 item 是否为圆角背景
     */
    fun setMuduleItemIsRoundBG(isRoundBG: Boolean) {
        setState {
            copy(moduleItemIsRoundBG = isRoundBG)
        }
    }

    /**
     * 设置封面加载成功
     */
    fun setLoadCoverSuccess(loadSuccess : Boolean) {
        setState {
            copy(loadCoverSuccess = loadSuccess)
        }
    }

    /**
     * The callback runs within withState. It receives true only when courseType is 3 and
     * packageType is 114, and false when classDetail is null.
     */
    fun checkShow49yuanDialog(callback: ((isShow: Boolean) -> Unit)?) = withState {
        val cls = it.classDetail
        val show49 = cls?.let { kls ->
            kls.courseType == 3 && kls.packageType == 114
        } ?: false
        callback?.invoke(show49)
    }

    /**
     * 获取小测模块数据的预加载
     */
    private fun fetchSmallTestModules(classId: String, modules: List<ClassV1ModuleSummary>?, isFinished: Boolean) {
        // A null module list means nothing is prefetched.
        modules ?: return
        for (module in modules) {
            // Modules of any other type are skipped entirely.
            if (module.moduleType == 9) {
                val moduleInfo = ServiceManager.getService(ICourseDetailApi::class)?.fetchSmallTestModuleInfo(classId)
                // Module info is fetched only when the service returns nothing for this classId.
                // If the service is missing, the fetch is skipped, but handleModuleSummary still
                // runs.
                if (moduleInfo == null) {
                    // 小测模块的子数据预加载
                    ServiceManager.getService(ICourseDetailApi::class)?.let {
                        val result = it.fetchModulesInfo(classId, module.moduleSeqNo, module.moduleType)
                        // The result goes to the service through SmallTestInfoConsumer, keyed by
                        // classId. Errors go to ErrorLog, and the chain may be null when the
                        // service returns no observable.
                        result?.observeOn(Schedulers.io())?.subscribe(SmallTestInfoConsumer(classId), ErrorLog)
                    }
                }
                // 小测模块子包的预加载
                CourseCacheManager.handleModuleSummary(classId, module, isFinished)
            }
        }
    }

    /**
     * 缓存小测模块资源目录中的文件
     */
    fun cacheWebResources() = withState {
        // It reads the current state snapshot and does nothing until class detail has been loaded.
        val modules = it.classDetail?.moduleSummaryList
        if (modules != null) {
            for (module in modules) {
                if (module.moduleType == 9) {
                    // The `!!` holds because modules came from this same non-null classDetail in
                    // the snapshot.
                    val fatherFolder = ServiceManager.getService(IResourceFacadeApi::class)?.fetchResourceFolder(
                            it.classDetail!!.classId,
                            CDNUrlConvertUtilsDel.fetchWholeUrlForObj(module.resourcePackageUrl)
                    )
                    // fatherFolder is null when IResourceFacadeApi is not registered, and it is
                    // passed on as is.
                    ResourceInterceptCache.registerFiles(fatherFolder)
                }
            }
        }
    }

    /**
     * A single stateless instance serves every small-test fetch.
     */
    private object ErrorLog : Consumer<Throwable> {
        override fun accept(t: Throwable?) {
            LogDelegator.e(TAG, "fetchSmallTestModuleInfo error $t")
        }
    }

    /**
     * It captures classId so each response is stored under the class that asked for it.
     */
    private inner class SmallTestInfoConsumer(private val classId: String) : Consumer<ClassV1ModuleInfo> {
        override fun accept(moduleInfo: ClassV1ModuleInfo?) {
            ServiceManager.getService(ICourseDetailApi::class)
                    ?.setSmallTestModuleInfo(classId, moduleInfo)
        }
    }

    companion object {
        /**
         * LOAD_TIMEOUT_DURATION is 30 × 1000 = 30000 ms, the delay passed to postDelayedOnMain for
         * the preload timeout.
         */
        private const val TAG = "CourseDetailViewModel"
        // max download duration is 30s
        const val LOAD_TIMEOUT_DURATION = 30 * 1000L
    }

}
