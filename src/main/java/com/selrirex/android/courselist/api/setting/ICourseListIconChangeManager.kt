/*
 * Declares a service that adds and removes CourseListIconObserver instances and exposes a click
 * callback that may be null.
 */
package com.selrirex.android.courselist.api.setting

import com.bytedance.news.common.service.manager.IService
import com.selrirex.android.courselist.api.model.CourseListIconObserver

interface ICourseListIconChangeManager : IService {

    val onClickListener: (() -> Unit)?

    fun addObserver(observer: CourseListIconObserver)

    fun removeObserver(observer: CourseListIconObserver)
}
