/*
 * Declares the login service: logging in with an SMS code and sending a verification code, each
 * reporting through its own callback type.
 */
package com.selrirex.android.login.api

import android.app.Activity
import com.bytedance.news.common.service.manager.IService
import com.bytedance.sdk.account.e.b.a.SmsLoginCallback
import com.bytedance.sdk.account.e.b.a.SendSmsCodeCallback

interface ILoginService : IService {

    // 验证码登录
    fun loginWithAuthCode(
        activity: Activity,
        mobile: String,
        authCode: String,
        lastType: String,
        callback: LoginAuthCodeCallback
    )

    // 发送验证码
    fun sendCode(
        activity: Activity,
        loginKey: String,
        code: String,
        selectType: Int,
        callback: SendCodeCallback
    )

    /**
     * Empty subclasses of the SDK callbacks, so implementations and callers name these types
     * rather than the SDK classes directly.
     */
    abstract class LoginAuthCodeCallback : SmsLoginCallback()
    abstract class SendCodeCallback : SendSmsCodeCallback()
}
