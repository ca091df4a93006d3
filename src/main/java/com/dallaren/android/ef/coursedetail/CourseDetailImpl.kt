/*
 * Acts as the course-detail service: it keeps class lesson details and small-test module info in
 * two in-memory maps keyed by classId, fetches module info over the network and reduces each
 * response to its data payload, hands web resource lookups to ResourceInterceptCache and
 * joined-game checks to CourseStore, and opens screens through SmartRouter routes. Every
 * ICourseDetailApi method except the two no-op reporting hooks first calls PatchProxy.proxy with
 * its own arguments and the shared changeQuickRedirect field. When that result reports
 * isSupported, the method returns the proxy's value, or returns without a value, and skips its
 * normal body. The set and fetch pairs share the maps, so a fetch only sees what an earlier set
 * stored on the same instance.
 */
package com.dallaren.android.ef.coursedetail

import android.content.Context
import android.webkit.WebResourceResponse

import com.bytedance.ef.ef_api_class_v1_module_get_info.proto.Pb_EfApiClassV1ModuleGetInfo
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.bytedance.router.SmartRouter
import com.selrirex.android.courselist.api.model.CourseMessageObserver
import com.selrirex.android.courselist.api.setting.CourseMessageManagerImpl
import com.selrirex.android.settings.api.efBusinessSettingsDelegate
import com.melbelor.android.edu.resourcemanager.api.IResourceFacadeApi
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.api.EfApi
import com.dallaren.android.ef.coursedetail.api.ICourseDetailApi
import com.dallaren.android.ef.coursedetail.cache.CourseStore
import com.dallaren.android.ef.coursedetail.cache.ResourceInterceptCache

import io.reactivex.Observable
import io.reactivex.functions.Function

import java.io.Serializable

class CourseDetailImpl : ICourseDetailApi {

    /**
     * Latest ClassV1Detail per classId, filled only by setClassLessonInfo and never cleared here,
     * so entries last as long as this instance does.
     */
    private val classLessonInfoMap = mutableMapOf<String, Pb_EfApiCommon.ClassV1Detail>()
    /**
     * Small-test module info per classId. Values may be null, so fetchSmallTestModuleInfo returns
     * null both for an unknown classId and for one that was stored as null.
     */
    private val smallTestModuleInfo = mutableMapOf<String, Pb_EfApiCommon.ClassV1ModuleInfo?>()

    override fun setClassLessonInfo(classDetail: Pb_EfApiCommon.ClassV1Detail) {
        // When the proxy reports isSupported the call is considered handled, so nothing is stored
        // in the map.
        if (PatchProxy.proxy(arrayOf(classDetail), this, changeQuickRedirect, false, 1428).isSupported) {
            return
        }

        // Keyed by the detail's own classId, so a second detail with the same classId replaces the
        // first.
        classLessonInfoMap[classDetail.classId] = classDetail
    }

    override fun fetchClassLessonInfo(classId: String): Pb_EfApiCommon.ClassV1Detail? {
        val proxyResult = PatchProxy.proxy(arrayOf(classId), this, changeQuickRedirect, false, 1429)
        if (proxyResult.isSupported) {
            return proxyResult.result as Pb_EfApiCommon.ClassV1Detail?
        }
        return classLessonInfoMap[classId]
    }

    override fun setSmallTestModuleInfo(classId: String, moduleInfo: Pb_EfApiCommon.ClassV1ModuleInfo?) {
        if (PatchProxy.proxy(arrayOf(classId, moduleInfo), this, changeQuickRedirect, false, 1430).isSupported) {
            return
        }

        smallTestModuleInfo[classId] = moduleInfo
    }

    override fun fetchSmallTestModuleInfo(classId: String): Pb_EfApiCommon.ClassV1ModuleInfo? {
        val proxyResult = PatchProxy.proxy(arrayOf(classId), this, changeQuickRedirect, false, 1431)
        if (proxyResult.isSupported) {
            return proxyResult.result as Pb_EfApiCommon.ClassV1ModuleInfo?
        }
        return smallTestModuleInfo[classId]
    }

    override fun fetchModulesInfo(
            classId: String,
            moduleSeqNo: Int,
            moduleType: Int,
            forceRefresh: Boolean
    ): Observable<Pb_EfApiCommon.ClassV1ModuleInfo> {
        // Boolean arguments reach the proxy as a byte: 1 for true and 0 for false.
        val proxyResult = PatchProxy.proxy(arrayOf(classId, moduleSeqNo, moduleType, (if (forceRefresh) 1 else 0).toByte()), this, changeQuickRedirect, false, 1432)
        if (proxyResult.isSupported) {
            return proxyResult.result as Observable<Pb_EfApiCommon.ClassV1ModuleInfo>
        }
        // The request carries only classId, moduleSeqNo and moduleType.
        val request = Pb_EfApiClassV1ModuleGetInfo.ClassV1ModuleGetInfoRequest()
        request.classId = classId
        request.moduleSeqNo = moduleSeqNo
        request.moduleType = moduleType
        // The mapped module info is not written to either map. A caller that wants
        // fetchSmallTestModuleInfo to return it must pass it to setSmallTestModuleInfo.
        return EfApi.getModuleInfo(request).map(ModuleInfoMapper)
    }

    override fun shouldInterceptRequest(url: String): WebResourceResponse? {
        val proxyResult = PatchProxy.proxy(arrayOf(url), this, changeQuickRedirect, false, 1433)
        if (proxyResult.isSupported) {
            return proxyResult.result as WebResourceResponse?
        }
        // Hands the URL to ResourceInterceptCache unchanged and passes back its result as is,
        // including null.
        return ResourceInterceptCache.shouldInterceptRequest(url)
    }

    override fun getCourseWebResourceCache(resourceKey: String): String? {
        val proxyResult = PatchProxy.proxy(arrayOf(resourceKey), this, changeQuickRedirect, false, 1434)
        if (proxyResult.isSupported) {
            return proxyResult.result as String?
        }
        // First treats the string as a resource key, then, if that gives null, as a URL. The
        // result is null only when both lookups miss.
        return ResourceInterceptCache.getFilePath(resourceKey) ?: ResourceInterceptCache.getFilePathByUrl(resourceKey)
    }

    /**
     * 判断当前的拼团是否已经参与进去
     * @param classId           课程id
     * @param roundNo           当前游戏的期号
     */
    override fun hasJoinedLivingGame(classId: String, roundNo: Int): Boolean {
        val proxyResult = PatchProxy.proxy(arrayOf(classId, roundNo), this, changeQuickRedirect, false, 1435)
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }
        // The answer comes from CourseStore for this exact classId and roundNo pair. Nothing in
        // this class records that a game was joined.
        return CourseStore.hasJoinedLivingGame(classId, roundNo)
    }

    override fun onEnterCourseReport(classId: String, step: String) {
        // no op
    }

    override fun onFinishCourseStep(
            classId: String,
            isFinish: Boolean,
            step: String,
            firstTime: Boolean,
            stepFinishType: Boolean
    ) {
        // no op
    }

    override fun preloadPinyinCopyResource() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 1436).isSupported) {
            return
        }
        // Preloads two resource lists taken from business settings, letters first and then
        // animations. The service is looked up separately for each list, and a null lookup quietly
        // skips that preload.
        com.bytedance.news.common.service.manager.a.SafeServiceManager.getService(IResourceFacadeApi::class)
                ?.preloadFacsimileResource(efBusinessSettingsDelegate.getPinyinCopyLetters())
        com.bytedance.news.common.service.manager.a.SafeServiceManager.getService(IResourceFacadeApi::class)
                ?.preloadFacsimileResource(efBusinessSettingsDelegate.getPinyinCopyAnimations())
    }

    override fun addCourseListObserver() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 1437).isSupported) {
            return
        }
        // Each call creates a new CourseListObserver, so repeated calls hand the manager separate
        // instances.
        CourseMessageManagerImpl.addObserver(CourseListObserver())
    }

    override fun enterCourseDetailActivity(context: Context, classId: String, enterFrom: String) {
        if (PatchProxy.proxy(arrayOf(context, classId, enterFrom), this, changeQuickRedirect, false, 1438).isSupported) {
            return
        }
        // Both class_id and enter_from are passed as string parameters, and open() starts
        // navigation at once.
        SmartRouter.buildRoute(context, "//ef/coursedetail/coursedetail")
                .withParam("class_id", classId)
                .withParam("enter_from", enterFrom)
                .open()
    }

    override fun enterLiveGameEntranceActivity(
            context: Context,
            classId: String,
            groupId: Long?,
            enterFrom: String,
            hasCompleteGame: Boolean
    ) {
        if (PatchProxy.proxy(arrayOf(context, classId, groupId, enterFrom, (if (hasCompleteGame) 1 else 0).toByte()), this, changeQuickRedirect, false, 1439).isSupported) {
            return
        }
        SmartRouter.buildRoute(context, "//ef/livegame/entrance")
                .withParam("class_id", classId)
                .withParam("group_id", groupId as Serializable?)
                .withParam("enter_from", enterFrom)
                .withParam("has_completed_game", hasCompleteGame)
                .open()
    }

    override fun getGeckoHtmlConfig(): String? {
        val proxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 1440)
        if (proxyResult.isSupported) {
            return proxyResult.result as String?
        }
        return ResourceInterceptCache.getGeckoHtmlConfig()
    }

    /**
     * Declares no members, so it behaves only through whatever defaults CourseMessageObserver
     * provides.
     */
    private class CourseListObserver : CourseMessageObserver

    companion object {
        /**
         * Static field shared by all instances. It starts as null and is passed to
         * PatchProxy.proxy by every proxied method above.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Stateless singleton reused by every fetchModulesInfo call. It turns each
     * ClassV1ModuleGetInfoResponse into its data field.
     */
    private object ModuleInfoMapper : Function<Pb_EfApiClassV1ModuleGetInfo.ClassV1ModuleGetInfoResponse, Pb_EfApiCommon.ClassV1ModuleInfo> {
        override fun apply(it: Pb_EfApiClassV1ModuleGetInfo.ClassV1ModuleGetInfoResponse): Pb_EfApiCommon.ClassV1ModuleInfo {
            return extractModuleInfo(it)
        }

        private fun extractModuleInfo(it: Pb_EfApiClassV1ModuleGetInfo.ClassV1ModuleGetInfoResponse) = it.data
    }
}
