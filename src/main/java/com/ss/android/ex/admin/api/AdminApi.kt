/*
 * Declares the admin service's hooks for quality inspection of RPC and web requests, for caching a
 * class module summary, and for invalidating the course list.
 */
package com.ss.android.ex.admin.api

import com.bytedance.ey.student_common.proto.Pb_StudentCommon
import com.bytedance.news.common.service.manager.IService
import org.json.JSONObject

interface AdminApi : IService {
    fun qualityInspectionInterceptRpcRequest(request: Any?)
    fun qualityInspectionInterceptWebRequest(path: String, requestParams: JSONObject)
    fun qualityInspectionCacheModuleSummary(classModuleSummary: Pb_StudentCommon.StudentClassV2ModuleSummary)
    fun invalidateCourseList()
}
