/*
 * Opens a route string inside the app: network URLs, as judged by URLUtil.isNetworkUrl (http or
 * https), go to the "//webview/webview" route with the address and display options attached as
 * params, and any other string is handed to SmartRouter as a route itself. The public entry points
 * differ only in whether they start from a Context or a Fragment's context and whether they add
 * title-bar params. All of them send web pages through buildShareParams before open() is called.
 * Each method first offers its call to the patch hook and returns early if a patch handled it.
 */
package com.dallaren.android.ef.baseapp

import android.content.Context
import android.webkit.URLUtil
import androidx.fragment.app.Fragment
import com.bytedance.ef.ef_api_goods_v1_get_homepage_material.proto.Pb_EfApiGoodsV1GetHomepageMaterial
import com.bytedance.router.SmartRoute
import com.bytedance.router.SmartRouter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import java.io.Serializable

object SmartRouteHelper {
    /**
     * Patch hook shared by every method of this object; while it is null, PatchProxy.proxy reports
     * the call as unsupported and the normal body runs.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Defaults let callers pass only context and uri; the boolean options reach the patch hook as
     * bytes, 1 for true and 0 for false.
     */
    @JvmStatic
    fun openUri(
        context: Context, uri: String,
        showLoading: Boolean = false,
        showShare: Boolean = false,
        shareConfig: Pb_EfApiGoodsV1GetHomepageMaterial.ShareConfig? = null,
        source: String = "",
        activityId: String = ""
    ) {
        if (PatchProxy.proxy(arrayOf<Any?>(context, uri, (if (showLoading) 1 else 0).toByte(), (if (showShare) 1 else 0).toByte(), shareConfig, source, activityId), null, changeQuickRedirect, true, 529).isSupported) {
            return
        }
        // This entry point always passes showTitleBar false, so an https address opens the webview
        // route with show_title_bar=false, while a non-network string is opened directly and every
        // option argument is ignored.
        if (URLUtil.isNetworkUrl(uri)) {
            buildShareParams(SmartRouter.buildRoute(context, "//webview/webview"), uri, false, showLoading, showShare, shareConfig, source, activityId).open()
        } else {
            SmartRouter.buildRoute(context, uri).open();
        }
    }

    /**
     * Same as the Context overload, but the route is resolved against fragment.context, which is
     * null once the fragment is detached.
     */
    @JvmStatic
    fun openUri(
        fragment: Fragment, uri: String,
        showLoading: Boolean = false,
        showShare: Boolean = false,
        shareConfig: Pb_EfApiGoodsV1GetHomepageMaterial.ShareConfig? = null,
        source: String = "",
        activityId: String = ""
    ) {
        if (PatchProxy.proxy(arrayOf<Any?>(fragment, uri, (if (showLoading) 1 else 0).toByte(), (if (showShare) 1 else 0).toByte(), shareConfig, source, activityId), null, changeQuickRedirect, true, 533).isSupported) {
            return
        }
        if (URLUtil.isNetworkUrl(uri)) {
            buildShareParams(SmartRouter.buildRoute(fragment.context, "//webview/webview"), uri, false, showLoading, showShare, shareConfig, source, activityId).open()
        } else {
            SmartRouter.buildRoute(fragment.context, uri).open()
        }
    }

    /**
     * Web pages open with show_title_bar true, plus the title text and back-icon flag; by default
     * the title is an empty string and the back icon is shown. Non-network strings ignore all of
     * these.
     */
    @JvmStatic
    fun openUriWithTitle(
        fragment: Fragment, uri: String,
        titleBarText: String = "",
        showBackIcon: Boolean = true,
        showLoading: Boolean = false,
        showShare: Boolean = false,
        shareConfig: Pb_EfApiGoodsV1GetHomepageMaterial.ShareConfig? = null,
        source: String = "",
        activityId: String = ""
    ) {
        if (PatchProxy.proxy(arrayOf<Any?>(fragment, uri, titleBarText, (if (showBackIcon) 1 else 0).toByte(), (if (showLoading) 1 else 0).toByte(), (if (showShare) 1 else 0).toByte(), shareConfig, source, activityId), null, changeQuickRedirect, true, 535).isSupported) {
            return
        }
        if (URLUtil.isNetworkUrl(uri)) {
            buildShareParams(SmartRouter.buildRoute(fragment.context, "//webview/webview")
                .withParam("title_bar_text", titleBarText)
                .withParam("show_back_icon", showBackIcon), uri, true, showLoading, showShare, shareConfig, source, activityId).open()
        } else {
            SmartRouter.buildRoute(fragment.context, uri).open()
        }
    }

    /**
     * Adds the same two params as the Fragment overload in the other order, which changes nothing
     * because the keys are distinct.
     */
    @JvmStatic
    fun openUriWithTitle(
        context: Context, uri: String,
        titleBarText: String = "",
        showBackIcon: Boolean = true,
        showLoading: Boolean = false,
        showShare: Boolean = false,
        shareConfig: Pb_EfApiGoodsV1GetHomepageMaterial.ShareConfig? = null,
        source: String = "",
        activityId: String = ""
    ) {
        if (PatchProxy.proxy(arrayOf<Any?>(context, uri, titleBarText, (if (showBackIcon) 1 else 0).toByte(), (if (showLoading) 1 else 0).toByte(), (if (showShare) 1 else 0).toByte(), shareConfig, source, activityId), null, changeQuickRedirect, true, 537).isSupported) {
            return
        }
        if (URLUtil.isNetworkUrl(uri)) {
            buildShareParams(SmartRouter.buildRoute(context, "//webview/webview")
                .withParam("show_back_icon", showBackIcon)
                .withParam("title_bar_text", titleBarText), uri, true, showLoading, showShare, shareConfig, source, activityId).open()
        } else {
            SmartRouter.buildRoute(context, uri).open()
        }
    }

    /**
     * Writes the seven shared keys onto the given route and returns that same smartRoute so
     * callers can chain open(). A null shareConfig is stored as a null Serializable. When a patch
     * handles the call, the SmartRoute it returns is used instead.
     */
    @JvmStatic
    private fun buildShareParams(
        smartRoute: SmartRoute, uri: String,
        showTitleBar: Boolean,
        showLoading: Boolean,
        showShare: Boolean,
        shareConfig: Pb_EfApiGoodsV1GetHomepageMaterial.ShareConfig?,
        source: String,
        activityId: String
    ): SmartRoute {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(smartRoute, uri, (if (showTitleBar) 1 else 0).toByte(), (if (showLoading) 1 else 0).toByte(), (if (showShare) 1 else 0).toByte(), shareConfig, source, activityId), null, changeQuickRedirect, true, 539)
        if (result.isSupported) {
            return result.result as SmartRoute
        }
        smartRoute.withParam("uri", uri)
            .withParam("show_title_bar", showTitleBar)
            .withParam("show_loading", showLoading)
            .withParam("show_share", showShare)
            .withParam("share_config", shareConfig as Serializable?)
            .withParam("source", source)
            .withParam("activity_id", activityId)
        return smartRoute
    }
}
