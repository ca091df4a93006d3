package com.dallaren.android.network

import com.bytedance.news.common.service.manager.IService

/**
 * Turns resource keys into whole URLs (images, objects and their backups) for the app's CDN.
 * Written from its implementer UrlConverterImpl and the UrlConverter delegator.
 */
interface IUrlConverter : IService {
    fun fetchWholeUrlForImage(resourceKey: String): String
    fun fetchWholeUrlForImageWithSize(resourceKey: String, size: Int): String
    fun fetchWholeUrlForObj(resourceKey: String): String
    fun fetchWholeUrlForObjBackup(resourceKey: String): List<String>
    fun imageUploadUrl(): String
    fun isImagexUrl(resourceKey: String): Boolean
}
