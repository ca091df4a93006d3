/*
 * Holds mutable login settings: post-login target, extra intent, RPC interception flag and
 * page-start listener; all fields are module-internal.
 */
package com.selrirex.android.login.api

import android.content.Intent

class LoginContext {
    // 登录后的页面跳转信息
    internal var afterLoginBean: AfterLoginBean? = null

    // 登录需要携带的意图
    internal var extraIntent: Intent? = null

    // 是否RPC拦截
    internal var isRpcInterceptor = false

    // 登录页面开始回调
    internal var loginPageStartListener: LoginPageStartListener? = null

    /**
     * Written by hand because this is not a data class, so any new field must be added here too.
     */
    override fun toString(): String {
        return "LoginContext(afterLoginBean=$afterLoginBean, extraIntent=$extraIntent, isRpcInterceptor=$isRpcInterceptor, loginPageStartListener=$loginPageStartListener)"
    }
}
