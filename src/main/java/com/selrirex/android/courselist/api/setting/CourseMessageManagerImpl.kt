/*
 * Delegates to the course message service, resolved once; null makes `!!` throw.
 */
package com.selrirex.android.courselist.api.setting

import com.bytedance.news.common.service.manager.a.SafeServiceManager

object CourseMessageManagerImpl : ICourseMessageManager by SafeServiceManager.getService(
    ICourseMessageManager::class)!!
