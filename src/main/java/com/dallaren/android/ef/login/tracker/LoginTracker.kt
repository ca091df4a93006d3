/*
 * Reports login-page analytics through PrekTrackDelegate.onEventV3, one method per event name.
 * Events cover page entry and exit, button clicks, phone input, code entry, and failures of the
 * one-key and SMS flows. Methods that carry data build a fresh JSONObject on each call. All four
 * failure events share the payload built by buildErrorParams.
 */
package com.dallaren.android.ef.login.tracker

import com.selrirex.android.monitor.api.PrekTrackDelegate
import org.json.JSONObject

object LoginTracker {

    fun trackEnterLoginPage() {
        PrekTrackDelegate.onEventV3("enter_login_page")
    }

    fun trackExitLoginPage() {
        PrekTrackDelegate.onEventV3("exit_login_page")
    }

    /**
     * With org.json, putting a null result removes the key, so a null result is sent without
     * "result".
     */
    fun trackQuickLoginClick(result: String?) {
        val params = JSONObject()
        params.put("result", result)
        PrekTrackDelegate.onEventV3("click_login_page_login_quick", params)
    }

    fun trackSwitchClick() {
        PrekTrackDelegate.onEventV3("click_login_page_switch")
    }

    fun trackPhoneFocus() {
        PrekTrackDelegate.onEventV3("login_page_phone_focus")
    }

    /**
     * The flag is sent as the string "yes" or "no", not as a JSON boolean.
     */
    fun trackPhoneTyping(isTest: Boolean) {
        val params = JSONObject()
        params.put("is_test", if (isTest) "yes" else "no")
        PrekTrackDelegate.onEventV3("login_page_phone_typing", params)
    }

    fun trackGetCodeClick(result: String?) {
        val params = JSONObject()
        params.put("result", result)
        PrekTrackDelegate.onEventV3("click_login_page_get_verification_code", params)
    }

    /**
     * The entered code itself goes into the event. As with result, a null value leaves its key
     * out.
     */
    fun trackFillCode(code: String?, result: String?) {
        val params = JSONObject()
        params.put("code", code)
        params.put("result", result)
        PrekTrackDelegate.onEventV3("login_page_fill_code", params)
    }

    fun trackOneKeyGetFailed(errNo: String?, errTips: String?) {
        PrekTrackDelegate.onEventV3("dev_account_one_key_get_failed", buildErrorParams(errNo, errTips))
    }

    fun trackOneKeyLoginFailed(errNo: String?, errTips: String?) {
        PrekTrackDelegate.onEventV3("dev_account_one_key_login_failed", buildErrorParams(errNo, errTips))
    }

    fun trackSmsCodeGetFailed(errNo: String?, errTips: String?) {
        PrekTrackDelegate.onEventV3("dev_account_sms_code_get_failed", buildErrorParams(errNo, errTips))
    }

    fun trackSmsCodeLoginFailed(errNo: String?, errTips: String?) {
        PrekTrackDelegate.onEventV3("dev_account_sms_code_login_failed", buildErrorParams(errNo, errTips))
    }

    /**
     * Both keys are always present. For example, nulls for both give err_no "" and err_tips
     * "failed", while non-null values pass through unchanged.
     */
    private fun buildErrorParams(errNo: String?, errTips: String?): JSONObject {
        val params = JSONObject()
        params.put("err_no", errNo ?: "")
        params.put("err_tips", errTips ?: "failed")
        return params
    }

    /**
     * Sent without any parameters.
     */
    fun trackDidInstallIdFailed() {
        PrekTrackDelegate.onEventV3("dev_did_install_id_failed")
    }
}
