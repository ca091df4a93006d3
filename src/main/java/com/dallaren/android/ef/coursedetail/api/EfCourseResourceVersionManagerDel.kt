package com.dallaren.android.ef.coursedetail.api

import com.bytedance.news.common.service.manager.a.SafeServiceManager

object EfCourseResourceVersionManagerDel: IEfCourseResourceVersionManager {
    /**
     * If SafeServiceManager.getService returns null, this !! throws on the object's first access.
     */
    private val delegate: IEfCourseResourceVersionManager = SafeServiceManager.getService(IEfCourseResourceVersionManager::class)!!
    override fun getSupportVersion(): Int {
        return delegate.getSupportVersion()
    }
}
