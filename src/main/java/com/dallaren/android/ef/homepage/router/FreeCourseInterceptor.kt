/*
 * Router interceptor that takes over free course and home course tab URLs and opens the free
 * course page instead. matchInterceptRules picks routes by substring, then onInterceptRoute
 * launches FreeCourseLauncher; each method first returns a Robust PatchProxy result when the proxy
 * reports one as supported.
 */
package com.dallaren.android.ef.homepage.router

import android.content.Context
import android.text.TextUtils
import com.bytedance.router.RouteIntent
import com.bytedance.router.interceptor.IInterceptor
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.dallaren.android.ef.homepage.FreeCourseLauncher

/**
 * Sends home course routes to the free course page.
 */
class FreeCourseInterceptor : IInterceptor {
    override fun matchInterceptRules(routeIntent: RouteIntent): Boolean {
        // A supported patch result takes the place of the body below.
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf(routeIntent),
            this,
            changeQuickRedirect,
            false,
            4423
        )
        if (result.isSupported) {
            return result.result as Boolean
        }
        val url = routeIntent.originUrl
        if (TextUtils.isEmpty(url)) return false
        return url.contains("//home/free_course") || url.contains("//ggl/home/tab_course")
    }

    override fun onInterceptRoute(context: Context, routeIntent: RouteIntent): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf(context, routeIntent),
            this,
            changeQuickRedirect,
            false,
            4424
        )
        if (result.isSupported) {
            return result.result as Boolean
        }
        // The incoming URL and its query are dropped; every matched route opens this same fixed
        // path.
        FreeCourseLauncher.launch(context, "//home/free_course")
        return true
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
