/*
 * Singleton login entry point that forwards the one-key support check to LoginInterceptor and runs
 * one-key login through the OneKeyLoginApi service. LoginCallback turns each login outcome into a
 * (success, message) call on the caller's response and also logs and tracks failures. After
 * starting a login, it tracks a failure event when the server device id is empty or "0".
 */
package com.dallaren.android.ef.login

import android.content.Context
import com.bytedance.sdk.account.a.d.OneKeyLoginResult
import com.bytedance.sdk.account.platform.a.AuthServices
import com.bytedance.sdk.account.platform.a.AuthStepError
import com.bytedance.sdk.account.platform.api.OneKeyLoginApi
import com.bytedance.sdk.account.platform.OneKeyLoginCallback
import com.dallaren.android.ef.login.api.LoginApi
import com.dallaren.android.ef.login.tracker.LoginTracker
import com.dallaren.android.log.LogDelegator
import com.ss.android.common.applog.TeaAgent

object LoginImpl : LoginApi {
    private const val TAG = "LoginImpl"

    /**
     * Looked up from AuthServices on first use and cached; a null lookup result is cached as well.
     */
    private val mOnekeyLoginService: OneKeyLoginApi? by lazy {
        AuthServices.getService(OneKeyLoginApi::class.java)
    }

    @JvmStatic
    fun getInst(): LoginImpl = this

    override fun isSupportOneKeyLogin(context: Context, response: ((Boolean, String?, String?, String?, String?) -> Unit)) {
        LoginInterceptor.isSupportOneKeyLogin(context, response)
    }

    override fun loginWithOneKey(context: Context, response: ((Boolean, String?) -> Unit)) {
        val callback = LoginCallback(response, context)
        // With a null service no login starts and response is never invoked, but the device id
        // check below still runs.
        mOnekeyLoginService?.login(callback)

        val deviceId = TeaAgent.getServerDeviceId()
        // This runs right after the login request is issued, not after the login completes, and it
        // does not stop the login.
        if (deviceId.isNullOrEmpty() || TeaAgent.getServerDeviceId() == "0") {
            LoginTracker.trackDidInstallIdFailed()
        }
    }

    private class LoginCallback(
        private val response: ((Boolean, String?) -> Unit),
        private val context: Context
    ) : OneKeyLoginCallback(context) {
        /**
         * The result object is not read; success is reported with an empty message.
         */
        override fun onSuccess(result: OneKeyLoginResult?) {
            response.invoke(true, "")
        }

        override fun onError(error: com.bytedance.sdk.account.platform.a.AuthError?) {
            // Only errors that are null or of type AuthStepError are logged. Every failure still reaches
            // response and the tracker.
            if (error == null || error is AuthStepError) {
                LogDelegator.w(
                    TAG,
                    "login error at ${(error as? AuthStepError)?.errorType}, errorCode:${error?.code}, errorMsg:${error?.message}"
                )
            }
            // When error is null, the message passed to response and the tracker is null as well.
            response.invoke(false, error?.message)
            LoginTracker.trackOneKeyLoginFailed(error?.code, error?.message)
        }
    }
}
