/*
 * Declares a service exposing one integer, the supported resource version.
 */
package com.selrirex.android.courselist.api.setting

import com.bytedance.news.common.service.manager.IService

interface IErCourseResourceVersionManager : IService {

    val supportVersion: Int
}
