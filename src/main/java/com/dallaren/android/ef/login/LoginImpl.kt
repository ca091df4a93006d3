package com.dallaren.android.ef.login

import android.content.Context
import com.bytedance.sdk.account.a.d.b
import com.bytedance.sdk.account.platform.a.c
import com.bytedance.sdk.account.platform.a.e
import com.bytedance.sdk.account.platform.api.d
import com.bytedance.sdk.account.platform.i
import com.dallaren.android.ef.login.api.LoginApi
import com.dallaren.android.ef.login.tracker.LoginTracker
import com.dallaren.android.log.LogDelegator
import com.ss.android.common.applog.TeaAgent

object LoginImpl : LoginApi {
    private const val TAG = "LoginImpl"

    /**
     * Resolved on first use. If it resolves to null, loginWithOneKey never invokes response.
     */
    private val mOnekeyLoginService: d? by lazy {
        c.S(d::class.java)
    }

    @JvmStatic
    fun getInst(): LoginImpl = this

    override fun isSupportOneKeyLogin(context: Context, response: ((Boolean, String?, String?, String?, String?) -> Unit)) {
        LoginInterceptor.isSupportOneKeyLogin(context, response)
    }

    override fun loginWithOneKey(context: Context, response: ((Boolean, String?) -> Unit)) {
        val callback = LoginCallback(response, context)
        mOnekeyLoginService?.b(callback)

        // A null, empty or "0" device id is tracked as a failure, independently of the login
        // outcome.
        val deviceId = TeaAgent.getServerDeviceId()
        if (deviceId.isNullOrEmpty() || TeaAgent.getServerDeviceId() == "0") {
            LoginTracker.trackDidInstallIdFailed()
        }
    }

    private class LoginCallback(
        private val response: ((Boolean, String?) -> Unit),
        private val context: Context
    ) : i(context) {
        override fun b(result: b?) {
            // Success reports an empty message rather than null.
            response.invoke(true, "")
        }

        override fun a(error: com.bytedance.sdk.account.platform.a.b?) {
            // Only errors that are null or of type e are logged. Every failure still reaches
            // response and the tracker.
            if (error == null || error is e) {
                LogDelegator.w(
                    TAG,
                    "login error at ${(error as? e)?.errorType}, errorCode:${error?.bhE}, errorMsg:${error?.bhF}"
                )
            }
            response.invoke(false, error?.bhF)
            LoginTracker.trackOneKeyLoginFailed(error?.bhE, error?.bhF)
        }
    }
}
