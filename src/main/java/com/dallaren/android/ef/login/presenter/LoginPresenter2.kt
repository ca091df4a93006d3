/*
 * Runs SMS-code login for a verify-identity view. It sends a code through the account service and
 * starts a 60-second countdown when the send succeeds. A send error becomes a message on the view.
 * A captcha demand opens a dialog, and the text the user submits triggers a resend for the same
 * phone. Entered codes are checked with verifyCode, and the outcome goes to the view as success or
 * failure. Countdown ticks are posted to the main thread before they reach the view.
 */
package com.dallaren.android.ef.login.presenter

import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.ef.baseapp.BasePresenter
import com.dallaren.android.ef.login.R
import com.dallaren.android.ef.login.error.ErrorMessages
import com.dallaren.android.ef.login.captcha.CaptchaDialogs
import com.dallaren.android.ef.login.view.VerifyIdentityView
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.threadpool.PrekThreadUtils
import com.dallaren.android.timing.CountdownTimer
import com.dallaren.android.util.ResourceUtils

/**
 * 登录 Presenter
 * 
 * 负责管理登录流程的核心逻辑，包括：
 * 1. 发送短信验证码
 * 2. 验证码登录
 * 3. 处理验证码错误和图形验证码
 * 4. 管理倒计时等状态
 */
class LoginPresenter2(view: VerifyIdentityView) 
    : BasePresenter<VerifyIdentityView>(view) {
    private val mView = view

    /**
     * Fetched once per presenter from the application context. Every send and verify call goes
     * through this instance.
     */
    private val accountService = com.bytedance.sdk.account.c.AccountSdk.getAccountApi(AppConfigDelegate.getContext())

    /**
     * Each tick value is posted to the main thread before it reaches the view, so the view update
     * runs there whatever thread the timer ticks on.
     */
    private val countdownTimer = CountdownTimer(object : CountdownTimer.TickListener {
        override fun onTick(time: Int) {
            PrekThreadUtils.runOnMainThread {
                view.updateCountdown(time)
            }
        }
    })

    /**
     * 发送短信验证码
     * @param phone 手机号
     * @param captcha 图形验证码
     */
    fun sendSmsCode(phone: String?, captcha: String?) {
        // The callback is stored in the field, not kept local, so the captcha retry below can pass
        // the same callback object to sendCode. Each call to sendSmsCode replaces the stored
        // callback.
        smsCallback = object : com.bytedance.sdk.account.e.b.a.SendSmsCodeCallback() {
            override fun d(response: com.bytedance.sdk.account.a.a.ApiResponse<com.bytedance.sdk.account.e.a.SendCodeData>) {
                // Only a successful send starts the countdown, at 60.
                countdownTimer.startCountdown(60)
            }

            override fun a(response: com.bytedance.sdk.account.a.a.ApiResponse<com.bytedance.sdk.account.e.a.SendCodeData>, errorCode: Int) {
                LogDelegator.w(tag, "SendCodeCallback onError")
                presentError(response, errorCode)
            }

            // This overload fires when the server wants a captcha. The submitted text is sent
            // again with the captured phone and whatever smsCallback holds at that moment. A
            // further captcha demand therefore repeats the dialog loop.
            override fun a(response: com.bytedance.sdk.account.a.a.ApiResponse<com.bytedance.sdk.account.e.a.SendCodeData>?, captchaHint: String?) {
                showCaptchaDialog(response, captchaHint, 22, object : CaptchaCallback {
                    override fun onCaptchaInput(captcha: String) {
                        accountService.sendCode(phone, captcha, 22, smsCallback)
                    }
                })
            }
        }
        // The first attempt uses the caller's captcha, which may be null.
        accountService.sendCode(phone, captcha, 22, smsCallback)
    }

    /**
     * 验证码登录
     * @param code 验证码
     */
    fun loginWithCode(code: String?) {
        accountService.verifyCode(code, 22, true, object : com.bytedance.sdk.account.e.b.a.CodeCheckCallback {
            override fun onSuccess(response: com.bytedance.sdk.account.a.a.CodeCheckResponse?) {
                // Success needs a non-null response with error 0. A null response or any other
                // error code shows the generic account_server_error text instead.
                if (response != null && response.error == 0) {
                    mView.onVerifySuccess()
                } else {
                    mView.onVerifyFailed(ResourceUtils.getString(R.string.account_server_error))
                }
            }

            override fun onError(response: com.bytedance.sdk.account.a.a.CodeCheckResponse?, errorCode: Int) {
                // If the response is null, a null message is passed on to the view.
                mView.onVerifyFailed(response?.errorMsg)
            }
        })
    }

    /**
     * 显示验证码对话框
     * @param response 账户响应
     * @param captchaHint 验证码提示
     * @param errorCode 错误码
     * @param callback 验证码回调
     */
    private fun showCaptchaDialog(
        response: com.bytedance.sdk.account.a.a.ApiResponse<*>?,
        captchaHint: String?,
        errorCode: Int,
        callback: CaptchaCallback
    ) {
        // The dialog is shown on the view's activity. Submitting forwards the text to the caller's
        // callback. Dismissing without input reports a failure using the
        // picture_auth_code_not_input string.
        CaptchaDialogs.show(mView.getActivity(), captchaHint, response?.errorMsg, errorCode,
            object : CaptchaDialogs.CaptchaCallback {
                override fun onSubmit(captcha: String) {
                    callback.onCaptchaInput(captcha)
                }

                override fun onDismiss() {
                    mView.onVerifyFailed(ResourceUtils.getString(R.string.picture_auth_code_not_input))
                }
            })
    }

    /**
     * 处理错误
     * @param response 账户响应
     * @param errorCode 错误码
     */
    private fun presentError(response: com.bytedance.sdk.account.a.a.ApiResponse<*>, errorCode: Int) {
        // The server message and code are turned into display text, and the view gets that text
        // together with the raw code.
        val errorMsg = ErrorMessages.getErrorMessage(mView.getActivity(), response.errorMsg, errorCode)
        mView.showError(errorMsg, errorCode)
    }

    /**
     * Stays null until the first sendSmsCode call, which sets it before any request goes out.
     */
    private var smsCallback: com.bytedance.sdk.account.e.b.a.SendSmsCodeCallback? = null
}
