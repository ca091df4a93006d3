/*
 * Runs the account flows (one-key platform login, SMS code sending and login, password login,
 * reset-password login and phone registration) through an account SDK and reports results to a
 * UserNoticeView. Each flow sets loginType, stores a callback in a field and starts the SDK call.
 * When the callback's d override gets a response with user info, it calls fetchUserNotice, which
 * either passes notices to the view or goes straight to onLoginSuccess; finishUserNotice later
 * completes the notice path. Failures go through showLoginError, and captcha challenges go through
 * showCaptchaFor, whose retry repeats the same SDK call with the entered captcha. onDestroy drops
 * the callbacks and cancels the timer and the platform login.
 */
package com.dallaren.android.ef.login.presenter

import android.content.Context
import com.bytedance.ef.ef_api_urls_v1_get_user_unify_notice.proto.Pb_EfApiUrlsV1GetUserUnifyNotice
import com.bytedance.ef.ef_api_urls_v1_unify_notice_finish.proto.Pb_EfApiUrlsV1UnifyNoticeFinish
import com.bytedance.sdk.account.e.a.RegisterData
import com.bytedance.sdk.account.e.b.a.RegisterCallback
import com.bytedance.sdk.account.e.b.a.SendSmsCodeCallback
import com.bytedance.sdk.account.platform.api.OneKeyLoginApi
import com.bytedance.sdk.account.platform.OneKeyLoginCallback
import com.dallaren.android.ef.api.EfApi.getUserUnifyNotice
import com.dallaren.android.ef.api.EfApi.finishUnifyNotice as unifyNoticeFinish
import com.dallaren.android.ef.baseapp.BasePresenter
import com.dallaren.android.ef.login.R
import com.dallaren.android.ef.login.captcha.CaptchaDialogs
import com.dallaren.android.ef.login.error.ErrorMessages as LoginErrorMessages
import com.dallaren.android.ef.login.tracker.LoginTracker
import com.dallaren.android.ef.login.view.UserNoticeView
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.util.ResourceUtils as ResourceUtil
import com.dallaren.android.safety.addTo as autoDisposable
import com.dallaren.android.threadpool.PrekThreadUtils as ThreadUtils
import com.dallaren.android.timing.CountdownTimer
import com.ss.android.common.applog.TeaAgent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LoginPresenter(
    view: UserNoticeView
) : BasePresenter<UserNoticeView>(view) {
    /**
     * Obtained once at construction from the view's activity. Every SMS, password, reset and
     * register call, and every captcha retry of those calls, goes through this instance.
     */
    private val accountApi: com.bytedance.sdk.account.a.AccountApi =
        com.bytedance.sdk.account.c.AccountSdk.getAccountApi(view.getActivity())
    /**
     * Fetched lazily on the first oneKeyLogin and reused after that. onDestroy cancels it and sets
     * it to null, so a later oneKeyLogin fetches it again.
     */
    private var platformApi: com.bytedance.sdk.account.platform.api.OneKeyLoginApi? = null
    /**
     * Built once and reused by every oneKeyLogin call, while the callbacks below are rebuilt on
     * each call.
     */
    private var platformAuthCallback: OneKeyLoginCallback? = null
    /**
     * These callbacks are kept in fields so a captcha retry can pass the same object back to the
     * SDK, and so onDestroy can drop them.
     */
    private var sendCodeCallback: SendSmsCodeCallback? = null
    private var phoneLoginCallback: com.bytedance.sdk.account.e.b.a.SmsLoginCallback? = null
    private var passwordLoginCallback: com.bytedance.sdk.account.e.b.a.PasswordLoginCallback? = null
    private var authCodeLoginCallback: com.bytedance.sdk.account.e.b.a.ResetPasswordCallback? =
        null
    private var registerCallback: RegisterCallback? = null
    /**
     * Created on the first successful code send and reused for later sends.
     */
    private var countdownTimer: CountdownTimer? = null
    /**
     * Set only when an SMS login has user info, and read by onLoginSuccess to track the code when
     * loginType is 2.
     */
    private var mAuthCode: String = ""
    // 2: sms code login, 3: password login, 4: register, 5: one-key platform login
    private var loginType = -1

    /**
     * Sets loginType to 5 before anything else, so that success and error handling for this flow
     * record the quick-login tracker events.
     */
    fun oneKeyLogin() {
        loginType = 5
        if (platformAuthCallback == null) {
            val authContext = view.getActivity()
            platformAuthCallback = object : OneKeyLoginCallback(authContext) {
                override fun onSuccess(response: com.bytedance.sdk.account.a.d.OneKeyLoginResult?) {
                    val data = response?.userInfo
                    // A missing user info or a null Yl() is treated as a server error with local
                    // code -9999. With loginType 5, this tracks the quick-login click with the
                    // message and trackOneKeyLoginFailed("-9999", message).
                    if (data == null || data.Yl() == null) {
                        showLoginError(
                            ResourceUtil.getString(R.string.account_server_error),
                            -9999
                        )
                    } else {
                        fetchUserNotice()
                    }
                }

                override fun onError(error: com.bytedance.sdk.account.platform.a.AuthError?) {
                    // Only logs when the error is null or of the platform.a.AuthStepError type. The error
                    // message is shown for every error, with local code -16.
                    if (error == null || error is com.bytedance.sdk.account.platform.a.AuthStepError) {
                        LogDelegator
                            .w(tag,"login error at ${(error as? com.bytedance.sdk.account.platform.a.AuthStepError)?.errorType}, errorCode:${error?.code}, errorMsg:${error?.message}")
                    }
                    showLoginError(error?.message, -16)
                }
            }
        }
        if (platformApi == null) {
            platformApi = com.bytedance.sdk.account.platform.a.AuthServices.getService(
                com.bytedance.sdk.account.platform.api.OneKeyLoginApi::class.java
            )
        }
        // The ?. call does nothing if getService returned null.
        platformApi?.login(platformAuthCallback)

        // This check runs right after the login is started, whatever its outcome. It only sends a
        // tracker event and does not change the login.
        val deviceId = TeaAgent.getServerDeviceId()
        // 设备id为空或为"0"时重新获取
        if (deviceId.isNullOrEmpty() || TeaAgent.getServerDeviceId() == "0") {
            LoginTracker.trackDidInstallIdFailed()
        }
    }

    fun sendVerifyCode(phone: String?, captcha: String?, smsType: Int) {
        // Created for each call, so its captcha retry resends to this call's phone and smsType.
        sendCodeCallback = SendCodeCallback(smsType, phone)
        // Success starts the resend countdown. A plain error goes to showError, and a captcha
        // challenge opens the dialog with smsType as its code.
        accountApi.sendCode(
            phone, captcha, smsType,
            sendCodeCallback
        )
    }

    fun loginWithSmsCode(phoneNumber: String, authCode: String, captcha: String?) {
        loginType = 2
        // Built for each call, so its captcha retry sends this call's number and code. The retry
        // passes this same callback, so a second captcha challenge opens the dialog again.
        phoneLoginCallback =
            object : com.bytedance.sdk.account.e.b.a.SmsLoginCallback() {
                override fun f(response: com.bytedance.sdk.account.a.a.BaseApiResponse?) {
                    // Casts the base response to the typed one and passes it to the d override, so
                    // both paths share one handler.
                    d(response as com.bytedance.sdk.account.a.a.ApiResponse<com.bytedance.sdk.account.e.a.SmsLoginData>?)
                }

                override fun d(response: com.bytedance.sdk.account.a.a.ApiResponse<com.bytedance.sdk.account.e.a.SmsLoginData>?) {
                    val data = response?.data
                    if (data == null || data.userInfo == null || data.userInfo.Yl() == null) {
                        showLoginError(
                            ResourceUtil.getString(R.string.account_server_error),
                            -9999, authCode
                        )
                    } else {
                        // Stored before fetchUserNotice because onLoginSuccess, which is reached
                        // through it, tracks this code.
                        mAuthCode = authCode
                        fetchUserNotice()
                    }
                }

                override fun a(
                    response: com.bytedance.sdk.account.a.a.ApiResponse<com.bytedance.sdk.account.e.a.SmsLoginData>?,
                    code: Int
                ) {
                    LogDelegator.w(tag, "Login Error: msg[${response?.errorMsg}] obj[${response?.data}] code[$code]")
                    // The authCode argument lets showLoginError pass this attempt's code to
                    // trackFillCode.
                    showLoginError(response?.errorMsg, code, authCode)
                }

                override fun a(
                    response: com.bytedance.sdk.account.a.a.ApiResponse<com.bytedance.sdk.account.e.a.SmsLoginData>?,
                    errorMsg: String?
                ) {
                    // The fixed value 24 goes to the captcha dialog as its code.
                    showCaptchaFor(
                        response,
                        errorMsg,
                        24,
                        object :
                            CaptchaCallback {
                            override fun onCaptchaInput(captcha: String) {
                                accountApi.smsLogin(
                                    phoneNumber,
                                    authCode,
                                    captcha,
                                    phoneLoginCallback
                                )
                            }
                        }
                    )
                }
            }
        // The captcha argument may be null on the first attempt. Retries pass the value typed into
        // the dialog.
        accountApi.smsLogin(phoneNumber, authCode, captcha, phoneLoginCallback)

        val deviceId = TeaAgent.getServerDeviceId()
        // 设备id为空或为"0"时重新获取
        if (deviceId.isNullOrEmpty() || TeaAgent.getServerDeviceId() == "0") {
            LoginTracker.trackDidInstallIdFailed()
        }
    }

    fun loginWithPassword(phoneNumber: String, password: String, captcha: String?) {
        // Type 3 is neither 5 nor 2, so onLoginSuccess and showLoginError record no tracker events
        // for password login.
        loginType = 3
        passwordLoginCallback =
            object : com.bytedance.sdk.account.e.b.a.PasswordLoginCallback() {

                override fun f(response: com.bytedance.sdk.account.a.a.BaseApiResponse?) {
                    d(response as com.bytedance.sdk.account.a.a.ApiResponse<com.bytedance.sdk.account.e.a.PasswordLoginData>?)
                }

                override fun d(response: com.bytedance.sdk.account.a.a.ApiResponse<com.bytedance.sdk.account.e.a.PasswordLoginData>?) {
                    val data = response?.data
                    if (data == null || data.userInfo == null || data.userInfo.Yl() == null) {
                        showLoginError(
                            ResourceUtil.getString(R.string.account_server_error),
                            -9999
                        )
                    } else {
                        fetchUserNotice()
                    }
                }

                override fun a(
                    response: com.bytedance.sdk.account.a.a.ApiResponse<com.bytedance.sdk.account.e.a.PasswordLoginData>?,
                    code: Int
                ) {
                    LogDelegator.w(tag,"Login Error: msg[${response?.errorMsg}] obj[${response?.data}] code[$code]")
                    showLoginError(response?.errorMsg, code)
                }

                override fun a(
                    response: com.bytedance.sdk.account.a.a.ApiResponse<com.bytedance.sdk.account.e.a.PasswordLoginData>?,
                    errorMsg: String?
                ) {
                    showCaptchaFor(
                        response, errorMsg,
                        0, object :
                            CaptchaCallback {
                            override fun onCaptchaInput(captcha: String) {
                                accountApi.passwordLogin(
                                    phoneNumber,
                                    password,
                                    captcha,
                                    passwordLoginCallback
                                )
                            }
                        }
                    )
                }
            }
        accountApi.passwordLogin(phoneNumber, password, captcha, passwordLoginCallback)
    }

    fun loginByAuthCodeAndPassword(
        authCode: String,
        password: String,
        captcha: String?
    ) {
        // With loginType -1, this flow records no tracker events on success or error.
        loginType = -1
        authCodeLoginCallback =
            object : com.bytedance.sdk.account.e.b.a.ResetPasswordCallback() {
                override fun f(response: com.bytedance.sdk.account.a.a.BaseApiResponse?) {
                    d(response as com.bytedance.sdk.account.a.a.ApiResponse<com.bytedance.sdk.account.e.a.ResetPasswordData>?)
                }

                override fun a(
                    response: com.bytedance.sdk.account.a.a.ApiResponse<com.bytedance.sdk.account.e.a.ResetPasswordData>?,
                    code: Int
                ) {
                    showLoginError(response?.errorMsg, code)
                }

                override fun a(
                    response: com.bytedance.sdk.account.a.a.ApiResponse<com.bytedance.sdk.account.e.a.ResetPasswordData>?,
                    errorMsg: String?
                ) {
                    // The fixed value 13 goes to the captcha dialog as its code.
                    showCaptchaFor(
                        response,
                        errorMsg,
                        13,
                        object :
                            CaptchaCallback {
                            override fun onCaptchaInput(captcha: String) {
                                accountApi.resetPassword(
                                    authCode,
                                    password,
                                    captcha,
                                    authCodeLoginCallback
                                )
                            }
                        }
                    )
                }

                override fun d(response: com.bytedance.sdk.account.a.a.ApiResponse<com.bytedance.sdk.account.e.a.ResetPasswordData>?) {
                    // This d override calls fetchUserNotice without checking the response's user
                    // info, which the other flows do.
                    fetchUserNotice()
                }
            }
        accountApi.resetPassword(
            authCode,
            password,
            captcha,
            authCodeLoginCallback
        )
    }

    fun registerByPhone(
        phoneNumber: String,
        authCode: String,
        password: String,
        captcha: String?
    ) {
        // Type 4 produces no tracker events, because only 5 and 2 are tracked.
        loginType = 4
        registerCallback =
            object : RegisterCallback() {

                override fun f(response: com.bytedance.sdk.account.a.a.BaseApiResponse?) {
                    d(response as com.bytedance.sdk.account.a.a.ApiResponse<RegisterData>?)
                }

                override fun d(response: com.bytedance.sdk.account.a.a.ApiResponse<RegisterData>?) {
                    val data = response?.data
                    if (data == null || data.userInfo == null || data.userInfo.Yl() == null) {
                        showLoginError(
                            ResourceUtil.getString(R.string.account_server_error),
                            -9999
                        )
                    } else {
                        fetchUserNotice()
                    }
                }

                override fun a(
                    response: com.bytedance.sdk.account.a.a.ApiResponse<RegisterData>?,
                    code: Int
                ) {
                    showLoginError(response?.errorMsg, code)
                }

                override fun a(
                    response: com.bytedance.sdk.account.a.a.ApiResponse<RegisterData>?,
                    errorMsg: String?
                ) {
                    // The fixed value 4 goes to the captcha dialog as its code.
                    showCaptchaFor(
                        response,
                        errorMsg,
                        4,
                        object :
                            CaptchaCallback {
                            override fun onCaptchaInput(captcha: String) {
                                // The retry resends the number, code and password captured from
                                // this registerByPhone call, together with the new captcha.
                                accountApi.register(
                                    phoneNumber,
                                    authCode,
                                    password,
                                    captcha,
                                    registerCallback
                                )
                            }
                        }
                    )
                }
            }
        accountApi.register(
            phoneNumber,
            authCode,
            password,
            captcha,
            registerCallback
        )
    }

    /**
     * Opens the captcha dialog with both the callback's errorMsg and the response's own errorMsg.
     * A submitted captcha goes to the flow's retry. Closing the dialog without submitting reports
     * the "picture code not input" string with local code -9998, so with loginType 2 this tracks
     * trackSmsCodeLoginFailed("-9998", message).
     */
    private fun showCaptchaFor(
        response: com.bytedance.sdk.account.a.a.ApiResponse<*>?,
        errorMsg: String?,
        code: Int,
        callback: CaptchaCallback
    ) {
        CaptchaDialogs.show(
            view.getActivity(), errorMsg,
            response?.errorMsg, code,
            object :
                CaptchaDialogs.CaptchaCallback {
                override fun onSubmit(captcha: String) {
                    callback.onCaptchaInput(captcha)
                }

                override fun onDismiss() {
                    showLoginError(
                        ResourceUtil.getString(R.string.picture_auth_code_not_input),
                        -9998
                    )
                }
            }
        )
    }

    fun onLoginSuccess() {
        // Hides the loading state for every flow. Only types 5 and 2 then record a success event.
        view.hideLoading()
        if (loginType == 5) {
            LoginTracker.trackQuickLoginClick("success")
        } else if(loginType == 2) {
            // mAuthCode is still empty ("") unless an SMS login got user info.
            LoginTracker.trackFillCode(mAuthCode, "success")
        }
    }

    /**
     * Resolves the shown text from the activity, the raw message and the code. The authCode
     * defaults to empty, so only SMS login passes a real code to trackFillCode.
     */
    private fun showLoginError(msg: String?, code: Int, authCode:String = "") {
        val errMsg =
            LoginErrorMessages.getErrorMessage(view.getActivity(), msg, code)
        view.showMessage(errMsg)

        if (loginType == 5) {
            LoginTracker.trackQuickLoginClick(errMsg)
            // The numeric code is sent as a string. For example, a one-key error with local code
            // -16 is tracked as "-16".
            LoginTracker.trackOneKeyLoginFailed(code.toString(), errMsg)
        } else if (loginType == 2) {
            LoginTracker.trackFillCode(authCode, errMsg)
            LoginTracker.trackSmsCodeLoginFailed(code.toString(), errMsg)
        }
    }

    /**
     * Used only for failed code sends. It passes the code on to view.showError, and it tracks both
     * the get-code click and the send failure with the resolved message.
     */
    private fun showError(
        response: com.bytedance.sdk.account.a.a.ApiResponse<*>,
        code: Int
    ) {
        val errMsg =
            LoginErrorMessages.getErrorMessage(
                view.getActivity() as Context, response.errorMsg, code
            )
        view.showError(errMsg, code)
        LoginTracker.trackGetCodeClick(errMsg)
        LoginTracker.trackSmsCodeGetFailed(code.toString(), errMsg)
    }

    private fun fetchUserNotice() {
        // The request runs on the io scheduler and the result is handled on the main thread.
        // Notices are shown only when errNo is 0, data is non-null, showNotice is 1 and bizList is
        // non-null. Any other response, and any error, goes straight to onLoginSuccess.
        getUserUnifyNotice(Pb_EfApiUrlsV1GetUserUnifyNotice.UrlsV1GetUserUnifyNoticeRequest())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe( { response ->
                if (response.errNo == 0 && response.data != null && response.data.showNotice == 1 && response.data.bizList != null) {
                    // In this branch onLoginSuccess is not called yet, so loading stays visible
                    // until finishUserNotice completes.
                    view.showUserNotices(response.data.bizList)
                } else {
                    onLoginSuccess()
                }
            }, { throwable ->
                onLoginSuccess()
            })
            .autoDisposable(view.getAutoDisposable3())
    }

    fun finishUserNotice() {
        // The response is not checked: both success and error end in onLoginSuccess.
        unifyNoticeFinish(Pb_EfApiUrlsV1UnifyNoticeFinish.UrlsV1UnifyNoticeFinishRequest())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe( { response ->
                onLoginSuccess()
            }, { throwable ->
                onLoginSuccess()
            })
            .autoDisposable(view.getAutoDisposable3())
    }

    fun onDestroy() {
        // Only the callback fields are nulled here. Any SDK request already in flight still holds
        // its callback object.
        sendCodeCallback = null
        phoneLoginCallback = null
        passwordLoginCallback = null
        authCodeLoginCallback = null
        registerCallback = null
        // Cancelling the timer stops further countdown ticks from reaching the view.
        countdownTimer?.cancelTimer()
        countdownTimer = null
        platformApi?.cancel()
        platformApi = null
        // The platform callback is cancelled as well as released.
        platformAuthCallback?.cancel()
        platformAuthCallback = null
    }

    // Starts a 60 second countdown once the code has been sent
    private inner class SendCodeCallback(
        private val smsType: Int,
        private val phone: String?
    ) : SendSmsCodeCallback() {
        override fun f(response: com.bytedance.sdk.account.a.a.BaseApiResponse?) {
            // Casts the base response to the typed response and forwards it to the d override.
            d(response as com.bytedance.sdk.account.a.a.ApiResponse<com.bytedance.sdk.account.e.a.SendCodeData>)
        }

        override fun d(response: com.bytedance.sdk.account.a.a.ApiResponse<com.bytedance.sdk.account.e.a.SendCodeData>) {
            // The timer is created once and shared across sends. Each success calls
            // startCountdown(60) again.
            if (countdownTimer == null) {
                countdownTimer = CountdownTimer(object : CountdownTimer.TickListener {
                    override fun onTick(seconds: Int) {
                        // Each tick is posted to the main thread before it updates the view.
                        ThreadUtils.runOnMainThread {
                            view.updateCountdown(seconds)
                        }
                    }
                })
            }
            countdownTimer?.startCountdown(60)
            // A successful send is tracked as a "success" get-code click, while showError tracks
            // failures with their message.
            LoginTracker.trackGetCodeClick("success")
        }

        override fun a(
            response: com.bytedance.sdk.account.a.a.ApiResponse<com.bytedance.sdk.account.e.a.SendCodeData>,
            code: Int
        ) {
            LogDelegator.w(tag, "SendCodeCallback onError")
            // Errors here go to showError instead of showLoginError, so they use the view's error
            // display with the code and the send-code tracker events.
            showError(response, code)
        }

        override fun a(
            response: com.bytedance.sdk.account.a.a.ApiResponse<com.bytedance.sdk.account.e.a.SendCodeData>?,
            errorMsg: String?
        ) {
            showCaptchaFor(
                response,
                errorMsg,
                smsType,
                object :
                    CaptchaCallback {
                    override fun onCaptchaInput(captcha: String) {
                        // The retry reads the sendCodeCallback field, which holds the callback
                        // from the most recent sendVerifyCode call. It reuses this instance's
                        // phone and smsType.
                        accountApi.sendCode(
                            phone,
                            captcha,
                            smsType,
                            sendCodeCallback
                        )
                    }
                }
            )
        }
    }
}
