/*
 * Declares a service that keeps CourseMessageObserver registrations and accepts ListResultData
 * through onGetListResult, the same callback name and argument type the observers declare.
 */
package com.selrirex.android.courselist.api.setting

import com.bytedance.news.common.service.manager.IService
import com.selrirex.android.courselist.api.model.CourseMessageObserver
import com.selrirex.android.courselist.api.model.ListResultData

interface ICourseMessageManager : IService {

    fun addObserver(observer: CourseMessageObserver)

    fun removeObserver(observer: CourseMessageObserver)

    fun onGetListResult(listResult: ListResultData)
}
