/*
 * Routes login requests to the right login page. A router interceptor catches login URLs, shows a
 * loading dialog and asks the account SDK's one-key login service for the network operator and
 * masked phone number. It then opens either the one-key login page or the verification-code login
 * page. The same phone-info lookup, gated by a per-operator enable flag from server settings,
 * backs a public check that also returns the operator's agreement texts and link. Both flows share
 * one dialog reference: showLoading runs before the lookup and stopLoading runs first in each
 * callback.
 */
package com.dallaren.android.ef.login

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.bytedance.router.RouteIntent
import com.bytedance.router.SmartRouter
import com.bytedance.router.interceptor.IInterceptor
import com.bytedance.sdk.account.platform.a.PhoneInfoCallback
import com.bytedance.sdk.account.platform.a.AuthError
import com.bytedance.sdk.account.platform.a.AuthServices
import com.bytedance.sdk.account.platform.api.OneKeyLoginApi
import com.dallaren.android.ef.login.tracker.LoginTracker
import com.dallaren.android.ef.settings.impl.ServerSettingHelper
import com.dallaren.android.ef.settings.impl.SettingsResponseBody
import com.dallaren.android.ef.ui.dialog.LoadingDialog
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.util.ResourceUtils

/**
 * Being an object, there is one interceptor instance and one loadingDialog for the whole process.
 */
object LoginInterceptor : IInterceptor {
    /**
     * Non-null only between showLoading creating a dialog and stopLoading clearing it.
     */
    private var loadingDialog: LoadingDialog? = null

    override fun matchInterceptRules(routeIntent: RouteIntent): Boolean {
        val url = routeIntent.originUrl
        if (TextUtils.isEmpty(url)) {
            return false
        }

        // This is a substring match, so a URL with a query string after either path is still
        // intercepted.
        if (url.contains("//login/router") || url.contains("//ggl/login/router")) {
            return true
        }

        return false
    }

    override fun onInterceptRoute(context: Context, routeIntent: RouteIntent): Boolean {
        // A missing extra bundle falls back to false, so the info-completion step is skipped only
        // when the caller sets the flag.
        routeToLogin(context, routeIntent.extra?.getBooleanExtra("no_need_complete_info", false) ?: false)
        // Returning true consumes the route, so the page chosen in routeToLogin opens instead of
        // the original target.
        return true
    }

    private fun routeToLogin(context: Context, noNeedCompleteInfo: Boolean) {
        showLoading(context)
        requestPhoneInfo { result, operator, maskPhone ->
            stopLoading()
            // An SDK error, an empty operator, an operator disabled in settings or an empty masked
            // number all fall back to code login. The !! is reached only after the emptiness
            // check.
            if (!result || TextUtils.isEmpty(operator) || !isOperatorEnabled(operator!!) || TextUtils.isEmpty(maskPhone)) {
                SmartRouter.buildRoute(context, "//login/authCodeLogin")
                    .withParam("no_need_complete_info", noNeedCompleteInfo)
                    .open()
            } else {
                val route = SmartRouter.buildRoute(context, "//login/oneKeyLogin")
                    .withParam("provider", operator)
                route.withParam("mobile_mask_no", maskPhone!!)
                    .withParam("no_need_complete_info", noNeedCompleteInfo)
                    .open()
            }

            // This is tracked once per routing, whichever page was opened.
            LoginTracker.trackEnterLoginPage()
        }
    }

    private fun requestPhoneInfo(callback: (Boolean, String?, String?) -> Unit) {
        // With a null service nothing is requested and the callback passed in is not invoked.
        val phoneInfoApi = AuthServices.getService(OneKeyLoginApi::class.java)
        val phoneInfoCallback = object : PhoneInfoCallback {
            override fun onSuccess(bundle: Bundle) {
                // The net_type value is what isOperatorEnabled and getAgreementInfo match against.
                val netType = bundle.getString("net_type")
                val phone = bundle.getString("security_phone")
                callback(true, netType, phone)
                // cancel runs after the callback, so the login page is opened before the request
                // is released.
                phoneInfoApi?.cancel()
            }

            override fun onError(msg: AuthError) {
                LogDelegator.d("LoginInterceptor", "get phone info error, errorCode: ${msg.code}, errorMsg:${msg.message}")
                // Callers test the flag first, so these empty strings are never used.
                callback(false, "", "")
                phoneInfoApi?.cancel()
                LoginTracker.trackOneKeyGetFailed(msg.code, msg.message)
            }
        }

        phoneInfoApi?.getPhoneInfo(phoneInfoCallback)
    }

    private fun isOperatorEnabled(operator: String): Boolean {
        // Any null link in this settings chain gives a null config, and null == 1 is false, so
        // every operator counts as disabled until settings are present.
        val config = (ServerSettingHelper.getServerSettingsBody() as? SettingsResponseBody)?.data?.settings?.sdk_key_accountSDK?.onekey_login_config
        // Only "unicom" and "mobile" are matched by name; any other string, including an unknown
        // one, reads ct_config.
        return when (operator) {
            "unicom" -> config?.cu_config?.is_enable == 1
            "mobile" -> config?.cm_config?.is_enable == 1
            else -> config?.ct_config?.is_enable == 1
        }
    }

    /**
     * Returns the provider label, protocol name and agreement URL, using the same else fallback as
     * isOperatorEnabled.
     */
    private fun getAgreementInfo(operator: String): Triple<String, String, String> {
        return when (operator) {
            "unicom" -> Triple(
                ResourceUtils.getString(R.string.provided_by_china_unicom),
                ResourceUtils.getString(R.string.china_unicom_authentication_protocol),
                "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true")
            "mobile" -> Triple(
                ResourceUtils.getString(R.string.provided_by_china_mobile),
                ResourceUtils.getString(R.string.china_mobile_authentication_protocol),
                "https://wap.cmpassport.com/resources/html/contract.html")
            else -> Triple(
                ResourceUtils.getString(R.string.provided_by_china_telecom),
                ResourceUtils.getString(R.string.china_telecom_authentication_protocol),
                "https://e.189.cn/sdk/agreement/detail.do?hidetop=true")
        }
    }

    /**
     * 是否支持一键登录
     */
    fun isSupportOneKeyLogin(context: Context, response: (Boolean, agreementTitle: String?, maskPhone: String?, agreementName:String?, detailUrl: String?) -> Unit) {
        showLoading(context)
        requestPhoneInfo { result, provider, maskPhone ->
            stopLoading()
            if (!result || TextUtils.isEmpty(provider) || !isOperatorEnabled(provider!!) || TextUtils.isEmpty(maskPhone)) {
                response(false, null, null, null, null)
            } else {
                // The response places maskPhone between the title and the name, unlike the
                // Triple's order.
                val (agreementTitle, agreementName, detailUrl) = getAgreementInfo(provider)
                response(true, agreementTitle, maskPhone, agreementName, detailUrl)
            }
        }
    }

    private fun showLoading(context: Context) {
        // A dialog that is still showing is reused, so overlapping requests share one dialog and
        // the first stopLoading dismisses it.
        if (loadingDialog?.isShowing == true) {
            return
        }
        loadingDialog = LoadingDialog.Builder(context)
            .createAndShow()
    }

    private fun stopLoading() {
        loadingDialog?.dismiss()
        // Clearing the field lets the next showLoading build a new dialog with its own context.
        loadingDialog = null
    }
}
