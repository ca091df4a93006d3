/*
 * Gives callers a singleton ICourseDetailApi that forwards every interface call unchanged to the
 * implementation SafeServiceManager returns. It adds only openCourseDetail as a routing shortcut.
 * No forwarder adds caching or checks, so results, nulls and exceptions come straight from the
 * delegate.
 */
package com.dallaren.android.ef.coursedetail.api

import android.content.Context
import android.webkit.WebResourceResponse
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.bytedance.news.common.service.manager.a.SafeServiceManager
import io.reactivex.Observable

object EfCourseDetailDelegator: ICourseDetailApi {
    /**
     * The object is built on first access, so if SafeServiceManager.getService returns null this !! throws there and no
     * member of the object can be used.
     */
    private val delegate: ICourseDetailApi = SafeServiceManager.getService(ICourseDetailApi::class)!!
    override fun shouldInterceptRequest(url: String): WebResourceResponse? {
        return delegate.shouldInterceptRequest(url)
    }

    override fun preloadPinyinCopyResource() {
        delegate.preloadPinyinCopyResource()
    }

    override fun enterCourseDetailActivity(context: Context, classId: String, enterFrom: String) {
        delegate.enterCourseDetailActivity(context, classId, enterFrom)
    }

    /**
     * Back from a finished live game (fromLiveGame) the live-game entrance opens on its report;
     * otherwise the class's course detail opens.
     */
    fun openCourseDetail(context: Context, classId: String, groupId: Long, fromLiveGame: Boolean = false) {
        // The live-game path leaves enterFrom to the interface default and marks the game
        // complete. The other path passes course_table explicitly, so both routes report the same
        // entry source.
        if (fromLiveGame) {
            // Calls this object's own override, which forwards to the delegate; groupId is
            // non-null here even though the interface accepts null.
            enterLiveGameEntranceActivity(context, classId, groupId, hasCompleteGame = true)
        } else {
            enterCourseDetailActivity(context, classId, "course_table")
        }
    }

    override fun enterLiveGameEntranceActivity(
        context: Context,
        classId: String,
        groupId: Long?,
        enterFrom: String,
        hasCompleteGame: Boolean
    ) {
        delegate.enterLiveGameEntranceActivity(context, classId, groupId, enterFrom, hasCompleteGame)
    }

    /**
     * Returns null whenever the delegate does; no fallback fetch happens here.
     */
    override fun fetchClassLessonInfo(classId: String): Pb_EfApiCommon.ClassV1Detail? {
        return delegate.fetchClassLessonInfo(classId)
    }

    override fun fetchSmallTestModuleInfo(classId: String): Pb_EfApiCommon.ClassV1ModuleInfo? {
        return delegate.fetchSmallTestModuleInfo(classId)
    }

    override fun setSmallTestModuleInfo(classId: String, moduleInfo: Pb_EfApiCommon.ClassV1ModuleInfo?) {
        delegate.setSmallTestModuleInfo(classId, moduleInfo)
    }

    override fun fetchModulesInfo(
        classId: String,
        moduleSeqNo: Int,
        moduleType: Int,
        forceRefresh: Boolean
    ): Observable<Pb_EfApiCommon.ClassV1ModuleInfo> {
        // The Observable is returned without subscribing or adding schedulers here, so threading
        // and disposal are left to the caller.
        return delegate.fetchModulesInfo(classId, moduleSeqNo, moduleType, forceRefresh)
    }

    override fun setClassLessonInfo(classDetail: Pb_EfApiCommon.ClassV1Detail) {
        delegate.setClassLessonInfo(classDetail)
    }

    override fun hasJoinedLivingGame(classId: String, roundNo: Int): Boolean {
        return delegate.hasJoinedLivingGame(classId, roundNo)
    }

    override fun onEnterCourseReport(classId: String, step: String) {
        delegate.onEnterCourseReport(classId, step)
    }

    override fun getGeckoHtmlConfig(): String? {
        return delegate.getGeckoHtmlConfig()
    }

    /**
     * All five arguments reach the delegate in the same order; isFinish and stepFinishType are
     * separate flags, and neither is derived from the other here.
     */
    override fun onFinishCourseStep(
        classId: String,
        isFinish: Boolean,
        step: String,
        firstTime: Boolean,
        stepFinishType: Boolean
    ) {
        delegate.onFinishCourseStep(classId, isFinish, step, firstTime, stepFinishType)
    }

    /**
     * Forwarded on every call; this object keeps no record of whether an observer was already
     * added.
     */
    override fun addCourseListObserver() {
        delegate.addCourseListObserver()
    }

    override fun getCourseWebResourceCache(resourceKey: String): String? {
        return delegate.getCourseWebResourceCache(resourceKey)
    }


}
