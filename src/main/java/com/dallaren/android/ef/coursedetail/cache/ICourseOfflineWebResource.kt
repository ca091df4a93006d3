/*
 * Declares the offline data source for course web pages. The create and destroy hooks default to
 * OfflineDataSource's attachConfig and detachConfig. Implementers must supply the lookup from URL
 * to response.
 */
package com.dallaren.android.ef.coursedetail.cache

import android.os.Parcelable
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.bytedance.news.common.service.manager.IService
import com.selrirex.android.webview.offline.api.OfflineDataSource

/**
 * 离线化方案提供的接口
 */

interface ICourseOfflineWebResource : IService, OfflineDataSource {
    //重写onCreateDataSource()
    fun onCreateDataSource(config: Parcelable) = super.attachConfig(config)
    //重写onDestroyDataSource()
    fun onDestroyDataSource(config: Parcelable) = super.detachConfig(config)

    fun getWebResourceResponse(view: WebView?, url: String, config: Parcelable): WebResourceResponse?
}
