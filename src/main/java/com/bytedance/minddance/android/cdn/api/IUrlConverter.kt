package com.bytedance.minddance.android.cdn.api

import com.bytedance.news.common.service.manager.IService

/**
 * Turns resource keys into whole CDN URLs (objects and images, with image processing extras) and
 * back, and gives the next or backup URLs on other CDN domains.
 */
interface IUrlConverter : IService {

    fun fetchWholeUrlForObj(resourceKey: String): String

    fun getResourceKeyFromWholeUrlForObj(resultUrl: String): String

    fun fetchNextUrlForObj(resourceKey: String, currentUrl: String): String

    fun fetchWholeUrlForObjBackup(resourceKey: String, currentUrl: String): MutableList<String>

    fun fetchWholeUrlForImgBackUp(resourceKey: String, currentUrl: String, extra: String): List<String>

    fun fetchWholeUrlForImg(resourceKey: String, extra: String): String

    fun fetchAllWholeUrlForImg(resourceKey: String, extra: String): List<String>

    fun fetchNextUrlForImg(resourceKey: String, currentUrl: String, extra: String): String
}
