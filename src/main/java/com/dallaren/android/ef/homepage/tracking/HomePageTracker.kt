/*
 * Sends home page, landing page, payment and popup analytics events through
 * PrekTrackDelegate.onEventV3. Every method except setFirstEnterApp first offers its arguments to
 * Robust's PatchProxy and returns early when the proxy reports the call as supported.
 * Parameter-carrying events fill a JSONObject with pve_pre and pve_cur paths, source,
 * course_package_type and active_type. The eight home ad show and click methods go through
 * trackHomeAdEvent, which reads the firstEnterApp flag, so setFirstEnterApp must run before those
 * events for them to report first_active; the other methods take isFirstAction from the caller.
 */
package com.dallaren.android.ef.homepage.tracking

import com.selrirex.android.monitor.api.PrekTrackDelegate
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import org.json.JSONException
import org.json.JSONObject

object HomePageTracker {
    /**
     * Defaults to false, so home ad events report no_first_active until setFirstEnterApp(true) is
     * called; trackHomeAdEvent is the only reader.
     */
    private var firstEnterApp: Boolean = false

    /**
     * The only writer of firstEnterApp and the only method without a PatchProxy guard.
     */
    fun setFirstEnterApp(firstEnterApp: Boolean) {
        HomePageTracker.firstEnterApp = firstEnterApp
    }

    /**
     * This and the next three page-enter methods send a bare event name with no parameters.
     */
    fun trackClassIntroPageEnter() {
        // isSupported true means the proxy already handled the call, so the method returns without
        // sending the event here.
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                4493
            ).isSupported
        ) return

        PrekTrackDelegate.onEventV3("enter_class_intro_page")
    }

    fun trackClassTutorialPageEnter() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                4494
            ).isSupported
        ) return

        PrekTrackDelegate.onEventV3("enter_class_tutorial_page")
    }

    fun trackTrialClassDetailPageEnter() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                4495
            ).isSupported
        ) return

        PrekTrackDelegate.onEventV3("enter_trail_class_detail_page")
    }

    fun trackSysClassDetailPageEnter() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                4496
            ).isSupported
        ) return

        PrekTrackDelegate.onEventV3("enter_sys_class_detail_page")
    }

    fun trackBannerDetailEnter(
        bannerId: String,
        bannerName: String
    ) {
        if (PatchProxy.proxy(
                arrayOf(bannerId, bannerName),
                this,
                changeQuickRedirect,
                false,
                4497
            ).isSupported
        ) return

        // A fresh object on each call; the keys go out as banner_id and bannerName exactly as
        // written.
        val params = JSONObject()
        params.put("banner_id", bannerId)
        params.put("bannerName", bannerName)
        PrekTrackDelegate.onEventV3(
            "enter_homepage_banner_detail",
            params
        )
    }

    /**
     * The default params is a new JSONObject on each call, but a caller-supplied one is mutated in
     * place: keys set below overwrite any of the same name, e.g. a passed pve_cur of "/x" becomes
     * "/course_landing_page/0/0", while other keys are sent along.
     */
    fun trackLandingPageEnter(
        pre: String,
        source: String,
        isFirstAction: Boolean,
        params: JSONObject = JSONObject()
    ) {
        // The Boolean enters the proxy argument array as a Byte, 1 for true and 0 for false.
        if (PatchProxy.proxy(
                arrayOf(pre, source, (if (isFirstAction) 1 else 0).toByte(), params),
                this,
                changeQuickRedirect,
                false,
                4498
            ).isSupported
        ) return

        params.put("pve_pre", pre)
        params.put("pve_cur", "/course_landing_page/0/0")
        params.put("source", source)
        params.put("course_package_type", "trail_0yuan")
        // Taken from isFirstAction, not from firstEnterApp.
        params.put("active_type", if (isFirstAction) "first_active" else "no_first_active")
        PrekTrackDelegate.onEventV3("enter_landingpage_detail", params)
    }

    /**
     * Shared builder for the home ad events: pve_pre is fixed to the home page path and
     * active_type comes from firstEnterApp. Example: trackBannerShow("trail_0yuan", "42", 2) sends
     * banner_show with pve_cur /home_page/banner/0, ad_id "42" and rank 2.
     */
    private fun trackHomeAdEvent(
        eventName: String,
        pveCur: String,
        coursePackageType: String,
        adId: String,
        rank: Int
    ) {
        // Carries its own guard in addition to the one in each public caller.
        if (PatchProxy.proxy(
                arrayOf(eventName, pveCur, coursePackageType, adId, rank),
                this,
                changeQuickRedirect,
                false,
                4500
            ).isSupported
        ) return

        val params = JSONObject()
        params.put("pve_pre", "/home_page/0/0")
        params.put("pve_cur", pveCur)
        params.put("course_package_type", coursePackageType)
        params.put("ad_id", adId)
        // rank is stored as a JSON number, not a string.
        params.put("rank", rank)
        params.put("active_type", if (firstEnterApp) "first_active" else "no_first_active")
        PrekTrackDelegate.onEventV3(eventName, params)
    }

    /**
     * Each show and click pair differs only in the event name and in pve_cur ending with /0 versus
     * /click.
     */
    fun trackBannerShow(coursePackageType: String, adId: String, rank: Int) {
        if (PatchProxy.proxy(
                arrayOf(coursePackageType, adId, rank),
                this,
                changeQuickRedirect,
                false,
                4501
            ).isSupported
        ) return

        trackHomeAdEvent("banner_show", "/home_page/banner/0", coursePackageType, adId, rank)
    }

    fun trackBannerClick(coursePackageType: String, adId: String, rank: Int) {
        if (PatchProxy.proxy(
                arrayOf(coursePackageType, adId, rank),
                this,
                changeQuickRedirect,
                false,
                4502
            ).isSupported
        ) return

        trackHomeAdEvent("banner_click", "/home_page/banner/click", coursePackageType, adId, rank)
    }

    /**
     * The trial goods window events use the popup_ad path segment.
     */
    fun trackTrialGoodsWindowShow(coursePackageType: String, adId: String, rank: Int) {
        if (PatchProxy.proxy(
                arrayOf(coursePackageType, adId, rank),
                this,
                changeQuickRedirect,
                false,
                4503
            ).isSupported
        ) return

        trackHomeAdEvent(
            "show_trial_goods_window",
            "/home_page/popup_ad/0",
            coursePackageType,
            adId,
            rank
        )
    }

    fun trackTrialGoodsWindowClick(coursePackageType: String, adId: String, rank: Int) {
        if (PatchProxy.proxy(
                arrayOf(coursePackageType, adId, rank),
                this,
                changeQuickRedirect,
                false,
                4504
            ).isSupported
        ) return

        trackHomeAdEvent(
            "click_trial_goods_window",
            "/home_page/popup_ad/click",
            coursePackageType,
            adId,
            rank
        )
    }

    /**
     * Brand events use the capsule path segment.
     */
    fun trackBrandShow(coursePackageType: String, adId: String, rank: Int) {
        if (PatchProxy.proxy(
                arrayOf(coursePackageType, adId, rank),
                this,
                changeQuickRedirect,
                false,
                4505
            ).isSupported
        ) return

        trackHomeAdEvent("brand_show", "/home_page/capsule/0", coursePackageType, adId, rank)
    }

    fun trackBrandClick(coursePackageType: String, adId: String, rank: Int) {
        if (PatchProxy.proxy(
                arrayOf(coursePackageType, adId, rank),
                this,
                changeQuickRedirect,
                false,
                4506
            ).isSupported
        ) return

        trackHomeAdEvent("brand_click", "/home_page/capsule/click", coursePackageType, adId, rank)
    }

    fun trackCourseCardShow(coursePackageType: String) {
        if (PatchProxy.proxy(
                arrayOf(coursePackageType),
                this,
                changeQuickRedirect,
                false,
                4507
            ).isSupported
        ) return

        // Course cards carry no ad id, so ad_id goes out empty and rank is fixed at 1.
        trackHomeAdEvent("course_card_ad_show", "/home_page/course_card/0", coursePackageType, "", 1)
    }

    fun trackCourseCardClick(coursePackageType: String) {
        if (PatchProxy.proxy(
                arrayOf(coursePackageType),
                this,
                changeQuickRedirect,
                false,
                4508
            ).isSupported
        ) return

        trackHomeAdEvent("course_card_ad_click", "/home_page/course_card/click", coursePackageType, "", 1)
    }

    /**
     * Same keys and fixed trail_0yuan package as trackLandingPageEnter, but pve_cur points at the
     * login accredit page and the event is app_trial_goods_accredit; a caller's params is mutated
     * the same way.
     */
    fun trackTrialGoodsAccredit(
        pre: String,
        source: String,
        isFirstAction: Boolean,
        params: JSONObject = JSONObject()
    ) {
        if (PatchProxy.proxy(
                arrayOf(pre, source, (if (isFirstAction) 1 else 0).toByte(), params),
                this,
                changeQuickRedirect,
                false,
                4509
            ).isSupported
        ) return

        params.put("pve_pre", pre)
        params.put("pve_cur", "/login_accredit_page/login/login_accredit")
        params.put("source", source)
        params.put("course_package_type", "trail_0yuan")
        params.put("active_type", if (isFirstAction) "first_active" else "no_first_active")
        PrekTrackDelegate.onEventV3("app_trial_goods_accredit", params)
    }

    @Throws(JSONException::class)
    fun trackVeShow(
        source: String,
        isFirstAction: Boolean,
        params: JSONObject = JSONObject()
    ) {
        if (PatchProxy.proxy(
                arrayOf(source, (if (isFirstAction) 1 else 0).toByte(), params),
                this,
                changeQuickRedirect,
                false,
                4513
            ).isSupported
        ) return

        params.put("pve_cur", "/get_0_course_page/0/0")
        params.put("source", source)
        params.put("status", "abnormal")
        params.put("course_package_type", "trail_0yuan")
        params.put("active_type", if (isFirstAction) "first_active" else "no_first_active")
        PrekTrackDelegate.onEventV3("ve_show", params)
    }

    fun trackPayResult(
        source: String,
        isFirstAction: Boolean,
        status: String,
        params: JSONObject = JSONObject()
    ) {
        if (PatchProxy.proxy(
                arrayOf(source, (if (isFirstAction) 1 else 0).toByte(), status, params),
                this,
                changeQuickRedirect,
                false,
                4511
            ).isSupported
        ) return

        // Status "other" is reported as ve_show instead: trackVeShow gets a fresh default object,
        // so keys in the caller's params are not sent and status becomes abnormal. Example:
        // trackPayResult("s", true, "other", p) emits ve_show with active_type first_active and
        // nothing from p.
        if (status == "other") {
            trackVeShow(source, isFirstAction)
            return
        }
        // Any other status value, e.g. "success", is passed through unchanged under
        // enter_pay_result.
        params.put("pve_cur", "/get_0_course_page/0/0")
        params.put("source", source)
        params.put("status", status)
        params.put("course_package_type", "trail_0yuan")
        params.put("active_type", if (isFirstAction) "first_active" else "no_first_active")
        PrekTrackDelegate.onEventV3("enter_pay_result", params)
    }

    fun trackPopupShow(
        source: String,
        isFirstAction: Boolean,
        pay: Boolean,
        params: JSONObject = JSONObject()
    ) {
        // pay enters the argument array as a Byte, the same way isFirstAction does.
        if (PatchProxy.proxy(
                arrayOf(source, (if (isFirstAction) 1 else 0).toByte(), (if (pay) 1 else 0).toByte(), params),
                this,
                changeQuickRedirect,
                false,
                4515
            ).isSupported
        ) return

        // pay selects both the popup path and the status: true gives
        // /course_landing_page/get_success_pop/0 with success, false gives the get_fail_pop path
        // with fail.
        params.put("pve_cur", if (pay) "/course_landing_page/get_success_pop/0" else "/course_landing_page/get_fail_pop/0" )
        params.put("source", source)
        params.put("status", if (pay) "success" else "fail")
        params.put("course_package_type", "trail_0yuan")
        params.put("active_type", if (isFirstAction) "first_active" else "no_first_active")
        PrekTrackDelegate.onEventV3("popup_show", params)
    }

    fun trackPopupClick(
        source: String,
        isFirstAction: Boolean,
        pay: Boolean,
        params: JSONObject = JSONObject()
    ) {
        if (PatchProxy.proxy(
                arrayOf(source, (if (isFirstAction) 1 else 0).toByte(), (if (pay) 1 else 0).toByte(), params),
                this,
                changeQuickRedirect,
                false,
                4517
            ).isSupported
        ) return

        // Same split as trackPopupShow, with the go_class suffix marking the click.
        params.put("pve_cur", if (pay) "/course_landing_page/get_success_pop/go_class" else "/course_landing_page/get_fail_pop/go_class" )
        params.put("source", source)
        params.put("status", if (pay) "success" else "fail")
        params.put("course_package_type", "trail_0yuan")
        params.put("active_type", if (isFirstAction) "first_active" else "no_first_active")
        PrekTrackDelegate.onEventV3("popup_click", params)
    }

    fun trackReportSignUpClick() {
        // Unlike the trial events, this reports course_package_type 49yuan and sets neither source
        // nor active_type.
        if (PatchProxy.proxy(
            arrayOf(),
            this,
            changeQuickRedirect,
            false,
            4519
        ).isSupported
        ) return
        val params = JSONObject()
        params.put("pve_cur", "/report_page/buy_course/click")
        params.put("course_package_type", "49yuan")
        PrekTrackDelegate.onEventV3("click_report_sign_up_now", params)
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
