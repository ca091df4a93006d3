/*
 * Sets up SmartRouter for the application. It first initializes the router with the application
 * context, then turns on debug output in admin mode. After that it registers the route scheme and
 * adds the login and free-course interceptors. init runs first so the later calls configure a
 * router that is already initialized.
 */
package com.ss.android.init.tasks

import android.content.Context
import com.bytedance.lego.init.model.InitTask
import com.bytedance.router.SmartRouter
import com.bytedance.router.interceptor.IInterceptor
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.ef.appcontext.api.AppContext
import com.dallaren.android.ef.homepage.router.FreeCourseInterceptor
import com.dallaren.android.ef.login.LoginInterceptor

class SmartRouterInitTask : InitTask() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun run() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 14043).isSupported) {
            return
        }
        SmartRouter.init(AppConfigDelegate.getApplication() as Context)

        if (AppConfigDelegate.isAdminMode()) SmartRouter.setDebug(true)
        // The scheme is AppContext.scheme with the aid appended and no separator; for example,
        // "app" and "1234" give "app1234".
        SmartRouter.configRouter(AppContext.scheme + AppConfigDelegate.getAid())
        // Interceptors are added in this order, login first. LoginInterceptor is referenced as a
        // single shared instance, while a new FreeCourseInterceptor is constructed here.
        SmartRouter.addInterceptor(LoginInterceptor as IInterceptor?)
        SmartRouter.addInterceptor(FreeCourseInterceptor() as IInterceptor?)
    }
}
