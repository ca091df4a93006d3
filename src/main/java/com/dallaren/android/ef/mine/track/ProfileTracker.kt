/*
 * Sends analytics events for the mine tab, the profile page and the feedback page through
 * PrekTrackDelegate.onEventV3. Each event has a fixed name and, where needed, a JSONObject of
 * parameters. Mine-tab labels map to their click events through getEventNames, and the nested
 * tracker covers the feedback submit.
 */
package com.dallaren.android.ef.mine.track

import com.selrirex.android.monitor.api.PrekTrackDelegate
import org.json.JSONArray
import org.json.JSONObject

/**
 * Events of the mine tab, the profile page and the feedback page.
 */
object ProfileTracker {

    /** Mine-tab entries (MineFunction.functionName) and the click event each sends. */
    private val eventNames = mapOf(
        "学习进度" to "click_personal_center_study_progress",
        "我的订单" to "click_personal_center_order",
        "收货地址" to "click_personal_center_address",
        "优惠券" to "click_personal_center_coupon",
        "问题反馈" to "click_personal_center_feedback",
        "设置" to "click_personal_center_settings"
    )

    val feedBackTracker = FeedBackTracker()

    /**
     * Callers look up an entry label here; a label missing from the map has no event name.
     */
    fun getEventNames(): Map<String, String> = eventNames

    /**
     * Passes the given name on unchanged with no parameters, like trackPage.
     */
    fun trackEvent(event: String) {
        PrekTrackDelegate.onEventV3(event)
    }

    fun trackPage(event: String) {
        PrekTrackDelegate.onEventV3(event)
    }

    /**
     * enter_from is "login" when the profile is opened from login, otherwise "personal_center".
     */
    fun trackFromLogin(fromLogin: Boolean) {
        val params = JSONObject()
        params.put("enter_from", if (fromLogin) "login" else "personal_center")
        PrekTrackDelegate.onEventV3("enter_personal_center_profile", params)
    }

    fun trackQuitBackPress() {
        PrekTrackDelegate.onEventV3("click_personal_center_profile_back")
    }

    fun trackQuitCancel() {
        PrekTrackDelegate.onEventV3("click_personal_center_profile_quit_cancel")
    }

    fun trackQuitContinue() {
        PrekTrackDelegate.onEventV3("click_personal_center_profile_quit_continue")
    }

    fun trackPhotoSource(source: String) {
        val params = JSONObject()
        params.put("source", source)
        PrekTrackDelegate.onEventV3("click_personal_center_profile_photo", params)
    }

    fun trackBirthday(birthday: String) {
        val params = JSONObject()
        params.put("birthday", birthday)
        PrekTrackDelegate.onEventV3("click_personal_center_profile_birthday", params)
    }

    fun trackSexClick(sex: String) {
        val params = JSONObject()
        params.put("sex", sex)
        PrekTrackDelegate.onEventV3("click_personal_center_profile_sex", params)
    }

    /**
     * The keys go as a JSON array under remind_content.
     */
    fun clickSaveRemindContent(keys: List<String>) {
        val params = JSONObject()
        params.put("remind_content", JSONArray(keys))
        PrekTrackDelegate.onEventV3("click_personal_center_profile_save", params)
    }

    fun getUserInfoResponseError(errNo: String, errTips: String?) {
        PrekTrackDelegate.onEventV3("dev_get_user_info_error", errorParams(errNo, errTips))
    }

    fun submitUserInfoResponseError(errNo: String, errTips: String?) {
        PrekTrackDelegate.onEventV3("dev_submit_user_info_error", errorParams(errNo, errTips))
    }

    /**
     * With org.json, putting a null errTips removes that key, so the event then carries only
     * err_no.
     */
    private fun errorParams(errNo: String, errTips: String?): JSONObject {
        val params = JSONObject()
        params.put("err_no", errNo)
        params.put("err_tips", errTips)
        return params
    }

    class FeedBackTracker {
        /**
         * Sends the submit click with the count the caller passes.
         */
        fun trackImageCount(count: Int) {
            val params = JSONObject()
            params.put("image_count", count)
            PrekTrackDelegate.onEventV3("click_feedback_submit", params)
        }
    }
}
