package com.dallaren.android.ef.login

import android.app.Activity
import com.bytedance.sdk.account.c.AccountSdk
import com.selrirex.android.login.api.ILoginService

/**
 * The login service the JS bridge uses (sendCode / loginWithAuthCode): the account SDK's SMS-code
 * send and SMS-code login, as LoginPresenter calls them; the callbacks get the SDK's answers.
 */
class LoginServiceImpl : ILoginService {

    override fun loginWithAuthCode(
        activity: Activity,
        mobile: String,
        authCode: String,
        lastType: String,
        callback: ILoginService.LoginAuthCodeCallback
    ) {
        AccountSdk.getAccountApi(activity).smsLogin(mobile, authCode, null, callback)
    }

    override fun sendCode(
        activity: Activity,
        loginKey: String,
        code: String,
        selectType: Int,
        callback: ILoginService.SendCodeCallback
    ) {
        AccountSdk.getAccountApi(activity).sendCode(loginKey, code, selectType, callback)
    }
}
