/*
 * Serves offline responses for course web pages by asking a CourseDetailImpl to intercept each
 * requested URL. It returns that response when there is one and null otherwise. The create and
 * destroy hooks only call the ICourseOfflineWebResource defaults, which attach and detach the
 * given config.
 */
package com.dallaren.android.ef.coursedetail.cache

import android.os.Parcelable
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.selrirex.android.webview.offline.api.SimpleOfflineConfig
import com.dallaren.android.ef.coursedetail.CourseDetailImpl
import com.dallaren.android.log.LogDelegator

/**
 * 课程页离线资源实现
 */

class CourseOfflineWebResource : ICourseOfflineWebResource {

    /**
     * Each instance builds its own CourseDetailImpl and uses it for every URL it is asked about.
     */
    val courseDetailImpl = CourseDetailImpl()

    companion object {
        @JvmField
        val TAG = "CourseOfflineWebDataSource"
    }

    override fun onCreateDataSource(config: Parcelable) {
        super<ICourseOfflineWebResource>.onCreateDataSource(config)
    }

    override fun onDestroyDataSource(config: Parcelable) {
        super<ICourseOfflineWebResource>.onDestroyDataSource(config)
    }

    /**
     * Returns the intercepted response when shouldInterceptRequest gives one. It returns null when
     * that call gives null or throws anything, because the catch covers every Throwable.
     */
    override fun getWebResourceResponse(view: WebView?, url: String, config: Parcelable): WebResourceResponse? {
        if (config is SimpleOfflineConfig) {
            LogDelegator.d(TAG, "CourseOfflineWebConfig: ${config.config}")
        }
        try {
            courseDetailImpl.shouldInterceptRequest(url)?.let { response ->
                LogDelegator.d(TAG,"CourseWebCache intercepted $url")
                return response
            }
            LogDelegator.d(TAG,"CourseWebCache cannot intercept $url")
        } catch (e: Throwable) {
            //ignore
        }
        return null
    }
}
