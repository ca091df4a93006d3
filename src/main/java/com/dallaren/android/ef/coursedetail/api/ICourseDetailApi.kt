/*
 * Declares the course-detail service contract: opening course and live-game screens, intercepting
 * and caching web resources, fetching and storing lesson and module info, and reporting step
 * progress. It extends IService so an implementation can be registered and looked up.
 */
package com.dallaren.android.ef.coursedetail.api

import android.content.Context
import android.webkit.WebResourceResponse
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.bytedance.news.common.service.manager.IService
import io.reactivex.Observable

/**
 * The delegating objects in this package get their implementation by passing this interface's
 * class to SafeServiceManager.getService.
 */
interface ICourseDetailApi : IService {
    fun shouldInterceptRequest(url: String): WebResourceResponse?

    fun preloadPinyinCopyResource()

    fun enterCourseDetailActivity(context: Context, classId: String, enterFrom: String)
    /**
     * enterFrom defaults to course_table; overrides inherit this default, so callers of an
     * implementing object may omit it.
     */
    fun enterLiveGameEntranceActivity(context: Context, classId: String, groupId: Long?, enterFrom: String = "course_table", hasCompleteGame: Boolean)

    fun fetchClassLessonInfo(classId: String): Pb_EfApiCommon.ClassV1Detail?

    fun fetchSmallTestModuleInfo(classId: String): Pb_EfApiCommon.ClassV1ModuleInfo?

    fun setSmallTestModuleInfo(classId: String, moduleInfo: Pb_EfApiCommon.ClassV1ModuleInfo?)

    /**
     * forceRefresh defaults to false, and the result arrives as an Observable rather than as a
     * direct value.
     */
    fun fetchModulesInfo(classId: String, moduleSeqNo: Int, moduleType: Int, forceRefresh: Boolean = false): Observable<Pb_EfApiCommon.ClassV1ModuleInfo>

    fun setClassLessonInfo(classDetail: Pb_EfApiCommon.ClassV1Detail)

    fun hasJoinedLivingGame(classId: String, roundNo: Int): Boolean

    fun onEnterCourseReport(classId: String, step: String)

    fun getGeckoHtmlConfig(): String?
    fun onFinishCourseStep(classId: String, isFinish: Boolean, step: String, firstTime: Boolean, stepFinishType: Boolean)
    fun addCourseListObserver()

    fun getCourseWebResourceCache(resourceKey: String): String?

}
