package com.dallaren.android.ef.coursedetail.api

import com.bytedance.news.common.service.manager.a.a

object EfCourseResourceVersionManagerDel: IEfCourseResourceVersionManager {
    /**
     * If a.c returns null, this !! throws on the object's first access.
     */
    private val delegate: IEfCourseResourceVersionManager = a.c(IEfCourseResourceVersionManager::class)!!
    override fun getSupportVersion(): Int {
        return delegate.getSupportVersion()
    }
}
