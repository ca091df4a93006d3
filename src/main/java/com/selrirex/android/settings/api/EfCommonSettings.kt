package com.selrirex.android.settings.api

import com.bytedance.news.common.service.manager.IService

/**
 * Remote settings shared by the app's modules: upload domains, the video resolution and the
 * domains whose pages may call the JS bridge.
 */
interface EfCommonSettings : IService {

    /**
     * ImageX upload domain.
     */
    fun getImageXUploadDomain(): String

    /**
     * ImageX upload domain of the test (BOE) environment.
     */
    fun getImageXBoeUploadDomain(): String

    /**
     * Resolution of on-demand videos.
     */
    fun getVideoResolution(): String

    /**
     * Domains whose pages may use the JS bridge.
     */
    fun getWebJsbAllowDomain(): List<String>
}
