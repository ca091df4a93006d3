/*
 * Routes a schema URL either to an ordinary page or, for the free-course links, to a Flutter
 * free-course page that may need login first, and separately creates a free order over EfApi.
 * launch picks the branch; openAfterLogin checks the account and, when logged out, asks LoginApi
 * whether to show a Flutter login page or go straight to openFreeCoursePage. requestFreeOrder
 * reports the response, or null on error, through the two consumer classes.
 */
package com.dallaren.android.ef.homepage

import android.annotation.SuppressLint
import android.content.Context
import com.bytedance.ef.ef_api_goods_v1_get_homepage_material.proto.Pb_EfApiGoodsV1GetHomepageMaterial.ShareConfig
import com.bytedance.ef.ef_api_trade_v1_create_free_order.proto.Pb_EfApiTradeV1CreateFreeOrder.TradeV1CreateFreeOrderRequest
import com.bytedance.ef.ef_api_trade_v1_create_free_order.proto.Pb_EfApiTradeV1CreateFreeOrder.TradeV1CreateFreeOrderResponse
import com.bytedance.news.common.service.manager.a.SafeServiceManager
import com.selrirex.android.account.api.AccountManagerDelegator
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.api.EfApi
import com.dallaren.android.ef.baseapp.SmartRouteHelper
import com.dallaren.android.ef.flutter.api.FlutterRouterApi
import com.dallaren.android.ef.login.api.LoginApi
import com.dallaren.android.log.LogDelegator
import io.reactivex.schedulers.Schedulers
import java.util.HashMap

object FreeCourseLauncher {
    val instance get() = this

    /**
     * Stored only through setCachedValue and read only through getCachedValue; launch and the
     * order methods do not use it.
     */
    private var cachedValue: Int = 0
    fun setCachedValue(value:Int){
        cachedValue = value
    }
    fun getCachedValue():Int = cachedValue

    fun launch(context: Context?, schemaUrl:String, showShare: Boolean = false, config:ShareConfig? = null, source:String = "", activityId:String = "") {
        if (PatchProxy.proxy(arrayOf(context, schemaUrl, showShare, config, source, activityId), this, changeQuickRedirect, false, 4256).isSupported) {
            return
        }
        LogDelegator.d("FreeCourseLauncher", "FreeCourseLauncher url:$schemaUrl")
        // An empty URL is logged above and then ignored.
        if (schemaUrl.isEmpty()) {
            return
        }
        // Only URLs containing one of these two path fragments take the login-aware path; e.g. a
        // URL containing //home/free_course goes to openAfterLogin, anything else is resolved by
        // UrlResolver and opened directly.
        if (!schemaUrl.contains("//home/free_course") && !schemaUrl.contains("//ggl/home/tab_course")) {
            //普通路由跳转
            if (context != null) {
                // A null context skips the ordinary route silently; the share, source and activity
                // arguments pass through unchanged.
                SmartRouteHelper.openUri(context, UrlResolver.resolveUrl(schemaUrl), showShare = showShare, shareConfig = config, source = source, activityId = activityId)
            }
        } else {
            openAfterLogin(context,showShare,config,source,activityId)
        }
    }

    private fun openAfterLogin(context: Context?, showShare: Boolean, config: ShareConfig?, source: String,activityId: String) {
        if (PatchProxy.proxy(arrayOf(context, showShare, config, source, activityId), this, changeQuickRedirect, false, 4258).isSupported) {
            return
        }
        // Both the logged-in and logged-out branches need a context, so a null one ends here.
        if (context == null) {
            return
        }
        if (AccountManagerDelegator.isLogin()) {
            openFreeCoursePage(context, showShare, config, source, activityId)
        } else {
            // If no LoginApi service is registered, loginApi is null and nothing opens.
            var loginApi: LoginApi? = SafeServiceManager.getService(LoginApi::class)
            loginApi?.isSupportOneKeyLogin(context) { showLogin, operator, phoneNumber, agreementText, agreementUrl ->
                if (PatchProxy.proxy(arrayOf(showLogin, operator, phoneNumber,
                        agreementText, agreementUrl), this, changeQuickRedirect, false, 4265).isSupported) {
                    return@isSupportOneKeyLogin
                }
                // When showLogin is true the Flutter login page opens with whichever one-key login
                // details are non-null; otherwise the free-course page opens without login.
                if (showLogin) {
                    val flutterRouterApi =
                        SafeServiceManager.getService(FlutterRouterApi::class)
                    val param: MutableMap<String, String> = HashMap()
                    if (phoneNumber != null) {
                        param["phoneNumber"] = phoneNumber
                    }

                    if (operator != null) {
                        param["operator"] = operator
                    }

                    if (agreementText != null) {
                        param["agreementText"] = agreementText
                    }
                    if (agreementUrl != null) {
                        param["agreementURL"] = agreementUrl
                    }
                    // The login page receives no share config and empty source and activity, so
                    // those values are not carried into the login flow.
                    flutterRouterApi?.open(context, "/ef_free_course_login", param, null, "", "")
                } else {
                    dispatchOpenFreeCourse(
                        context,
                        showShare,
                        config,
                        source, activityId
                    )
                }
            }
        }
    }

    private fun openFreeCoursePage(context: Context, showShare: Boolean, config: ShareConfig?, source: String,activityId: String) {
        if (PatchProxy.proxy(arrayOf(context, showShare, config, source, activityId),
                this, changeQuickRedirect, false, 4260).isSupported) {
            return
        }
        val param: MutableMap<String, String> = HashMap()
        param["show_share"] = if (showShare) "1" else "0"

        val flutterRouterApi = SafeServiceManager.getService(FlutterRouterApi::class)
        flutterRouterApi?.open(context, "/ef_free_course_get", param,config,source,activityId)
    }

    @SuppressLint("CheckResult")
    fun requestFreeOrder(callback: (response: TradeV1CreateFreeOrderResponse?) -> Unit) {
        if (PatchProxy.proxy(arrayOf<Any>(callback), this, changeQuickRedirect, false, 4255).isSupported) {
            return
        }
        val request =  TradeV1CreateFreeOrderRequest()
        // A fresh, unpopulated request is sent on Schedulers.io with no observeOn, so the callback
        // may run on a background thread.
        EfApi.createFreeOrder(request)
            .subscribeOn(Schedulers.io())
            .subscribe( CreateOrderSuccessConsumer(callback),  CreateOrderErrorConsumer(callback))
    }

    private fun dispatchOpenFreeCourse(ctx: Context, showShare: Boolean, config: ShareConfig?, source: String,activityId: String) {
        if (PatchProxy.proxy(arrayOf(this, ctx, showShare, config, source, activityId), null, changeQuickRedirect, true, 4262).isSupported) {
            return
        }
        // Forwards to openFreeCoursePage, so a logged-out user who gets no login page sees the
        // same page as a logged-in one.
        openFreeCoursePage(ctx, showShare,config,source, activityId)
    }

    /**
     * Robust patch slot checked by each PatchProxy.proxy call in this object; when null, each
     * method runs its own body.
     */
    var changeQuickRedirect: ChangeQuickRedirect? = null

}
