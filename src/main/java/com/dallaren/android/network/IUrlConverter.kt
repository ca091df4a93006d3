package com.dallaren.android.network

import com.bytedance.news.common.service.manager.IService

/**
 * Turns resource keys into whole CDN URLs (objects, images, images of a width, backup URLs) and
 * names the image upload URL.
 */
interface IUrlConverter : IService {
    fun fetchWholeUrlForImage(resourceKey: String): String

    fun fetchWholeUrlForImageWithSize(resourceKey: String, size: Int): String

    fun fetchWholeUrlForObj(resourceKey: String): String

    fun fetchWholeUrlForObjBackup(resourceKey: String): List<String>

    fun imageUploadUrl(): String

    fun isImagexUrl(resourceKey: String): Boolean
}
