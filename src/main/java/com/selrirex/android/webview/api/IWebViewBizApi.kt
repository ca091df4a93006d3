/*
 * Declares a service that sends web requests with a method, body, header and params and reports
 * through a BizCallback, and that preloads a web view into a given container.
 */
package com.selrirex.android.webview.api

import android.app.Activity
import android.view.ViewGroup

import com.bytedance.news.common.service.manager.IService

import org.json.JSONObject

interface IWebViewBizApi : IService {
    fun fetch(url: String, method: String, body: String, header: JSONObject, params: JSONObject, callback: BizCallback)
    fun preloadSpecialWebView(activity: Activity, webUrl: String, webviewContainer: ViewGroup)
}
