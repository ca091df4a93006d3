/*
 * Declares a service that requests runtime permissions for a web view, shows a rationale from a
 * string resource, and clears its state.
 */
package com.selrirex.android.webview.api.permission

import android.app.Activity

import androidx.annotation.StringRes

import com.bytedance.news.common.service.manager.IService
import com.selrirex.android.standard.ui.permission.RuntimePermissionUtil

import java.lang.ref.WeakReference

@Suppress("ServiceImplFileRule")
interface IWebViewPermissionReceiver : IService {
    /**
     * Activity and callback arrive as weak references, so passing them does not by itself keep
     * them alive; either may already be gone when read.
     */
    fun requestPermissions(activityWeakReference: WeakReference<Activity?>,
                           permissions: Array<String>,
                           @StringRes rationale: Int,
                           dispatcherRef: WeakReference<RuntimePermissionUtil.PermissionCallback>)

    fun clear()
}
