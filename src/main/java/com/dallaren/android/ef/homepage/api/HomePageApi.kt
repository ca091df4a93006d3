/*
 * IService contract that supplies home tab fragment data and opens a course sale page by course
 * type.
 */
package com.dallaren.android.ef.homepage.api

import com.bytedance.news.common.service.manager.IService

interface HomePageApi : IService {
    /**
     *  获取首页tab的fragment信息
     */
    fun provideHomeFragmentInfo(): Any?

    fun openCourseSalePage(courseType: Int)
}
