/*
 * Serves the JavaScript bridge calls of a web page inside the app. Each annotated method receives
 * the page's BridgeContext plus named parameters and answers through bridgeContext.callback; the
 * methods marked SYNC also return that same result. Simple calls are forwarded to a shared
 * CommonBridgeModuleBase instance, while app info, page navigation, HTTP fetch, dialogs,
 * permission checks, sharing, tracking and code-based login are handled here. Navigation goes
 * through openExtension, which chooses between the wechat host, a login redirect for the routes in
 * needLoginUrl, and ordinary routing. Later results come back through nested listener and callback
 * classes that each hold the BridgeContext they must answer.
 */
package com.selrirex.android.common.jsbridge.ef

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.webkit.URLUtil
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.common.utility.JsonUtils
import com.bytedance.router.SmartRouter
import com.bytedance.router.util.Util
import com.bytedance.rpc.RpcException
import com.bytedance.rpc.a.RpcCallback
import com.bytedance.rpc.b.RpcConfig as ApiCall
import com.bytedance.sdk.account.a.a.ApiResponse as AccountResponse
import com.bytedance.sdk.account.e.a.SmsLoginData as AuthCodeLoginData
import com.bytedance.sdk.account.e.a.SendCodeData as AccountData
import com.bytedance.sdk.bridge.a.ContextParam
import com.bytedance.sdk.bridge.a.BridgeMethod
import com.bytedance.sdk.bridge.a.BridgeParam
import com.bytedance.sdk.bridge.model.BridgeContext
import com.bytedance.sdk.bridge.model.BridgeResult
import com.selrirex.android.account.api.AccountManagerDelegator
import com.selrirex.android.common.jsbridge.api.CommonBridgeModuleApi
import com.selrirex.android.common.jsbridge.base.BridgeResultFactory
import com.selrirex.android.common.jsbridge.base.CommonBridgeModuleBase
import com.selrirex.android.login.api.ILoginService
import com.selrirex.android.login.api.LoginServiceDelegator
import com.selrirex.android.monitor.api.PrekTrackDelegate
import com.selrirex.android.share.api.IShareApi
import com.selrirex.android.share.api.ShareCallback
import com.selrirex.android.share.api.ShareData
import com.selrirex.android.share.api.ShareReturn
import com.selrirex.android.standard.ui.ExToastUtil
import com.selrirex.android.webview.api.webx.VisibilityCallback
import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.ef.ui.dialog.ExCommonDialog
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.ui.BitmapUtil
import com.dallaren.android.ui.ScreenUtils
import com.dallaren.android.util.AppUtils2
import java.net.URL
import org.json.JSONException
import org.json.JSONObject
import pub.devrel.easypermissions.EasyPermissions

class CommonBridgeModuleEf : CommonBridgeModuleApi {

    /**
     * Receives the calls this module only forwards: network info, third-party apps, clipboard,
     * back, log, toast and payment. One instance is created per module object and is shared by all
     * those calls.
     */
    private val base = CommonBridgeModuleBase()

    /**
     * Pending success answer for share. It is set when the share result reports code 10000, and
     * the lifecycle observer runs and clears it on the first resume after a pause. It holds at
     * most one answer, so a later success result replaces an earlier one that has not run yet.
     */
    private var shareCallbackRunnable: Runnable? = null

    /**
     * Route paths that need a logged-in user. openExtension compares them with the part of the URL
     * before the first "?", so a query string does not prevent a match.
     */
    private val needLoginUrl = listOf("//login/verifyIdentity", "//login/setPassword")

    /**
     * Builds the app description and returns it directly; unlike open, it does not also call
     * bridgeContext.callback. An exception from any getter or put becomes an error result whose
     * message carries the exception text, so the page gets either the whole object or none of it.
     */
    @BridgeMethod(value = "getAppInfo", sync = "SYNC")
    override fun getAppInfo(@ContextParam bridgeContext: BridgeContext): BridgeResult {
        val data = JSONObject()
        return try {
            data.put("appName", AppConfigDelegate.getAppName())
            data.put("aid", AppConfigDelegate.getAid())
            data.put("appVersion", AppConfigDelegate.getVersionName())
            data.put("versionCode", AppConfigDelegate.getVersionCode())
            data.put("netType", NetworkUtils.at(AppConfigDelegate.getContext()))
            // A null server device id is turned into an empty string so that one isEmpty test
            // covers both cases. In either case the device_id key is left out rather than sent
            // empty.
            var device_id = AppConfigDelegate.getServerDeviceId()
            if (device_id == null) {
                device_id = ""
            }
            if (!TextUtils.isEmpty(device_id)) {
                data.put("device_id", device_id)
            }
            // user_id is present only for a logged-in account, so the page can read its absence as
            // logged out.
            if (AccountManagerDelegator.isLogin()) {
                data.put("user_id", AccountManagerDelegator.getUserId())
            }
            // The status bar height is read in pixels and converted to dp before it is sent.
            data.put("statusBarHeight", ScreenUtils.pxToDp(ScreenUtils.getStatusBarHeight().toFloat()))
            data.put("channel_id", AppConfigDelegate.getChannelId())
            BridgeResultFactory.createSuccessDataResult(data)
        } catch (e: Exception) {
            BridgeResultFactory.createErrorEmptyDataResult("getAppInfo error ${e.message}")
        }
    }

    @BridgeMethod(value = "getNetInfo")
    override fun getNetInfo(@ContextParam bridgeContext: BridgeContext) {
        base.getNetInfo(bridgeContext)
    }

    /**
     * Calls the callback and also returns the same result object, so it answers callers that read
     * either one. The target is opened before the current activity finishes, so with close_self
     * true the new route replaces the page. When the activity is null, the result is the error
     * "activity is null" and nothing is opened.
     */
    @BridgeMethod(value = "open", sync = "SYNC")
    override fun open(
        @ContextParam bridgeContext: BridgeContext,
        @BridgeParam("url") url: String?,
        @BridgeParam(value = "close_self", defaultBoolean = false) closeSelf: Boolean
    ): BridgeResult {
        LogDelegator.i(CommonBridgeModuleBase.TAG, url ?: "")
        return if (bridgeContext.activity != null) {
            openExtension(bridgeContext.activity!!, url)
            if (closeSelf) {
                bridgeContext.activity!!.finish()
            }
            val result = BridgeResultFactory.createSuccessDataResult()
            bridgeContext.callback(result)
            result
        } else {
            val result = BridgeResultFactory.createErrorDataResult("activity is null")
            bridgeContext.callback(result)
            result
        }
    }

    /**
     * Opens the route //webview/webview and passes the URL and the title bar settings as route
     * parameters. With refresh_after_back true, the route is opened with request code 101 so the
     * calling activity can receive a result when the web view returns; otherwise it is opened
     * plainly. Success is reported as soon as the route is launched, not when the new page loads.
     */
    @BridgeMethod(value = "openWebView", sync = "ASYNC")
    override fun openWebView(
        @ContextParam bridgeContext: BridgeContext,
        @BridgeParam("url") url: String?,
        @BridgeParam("show_title_bar") show_title_bar: Boolean,
        @BridgeParam("title_bar_text") title_bar_text: String?,
        @BridgeParam("refresh_after_back") refreshAfterBack: Boolean
    ) {
        LogDelegator.i(CommonBridgeModuleBase.TAG, url ?: "")
        if (bridgeContext.activity != null) {
            val route =
                SmartRouter.buildRoute(bridgeContext.activity!!, "//webview/webview")
                    .withParam("uri", url)
                    .withParam("show_title_bar", show_title_bar)
                    .withParam("title_bar_text", title_bar_text)
            if (refreshAfterBack) {
                route.open(101)
            } else {
                route.open()
            }
            bridgeContext.callback(BridgeResultFactory.createSuccessDataResult())
        } else {
            bridgeContext.callback(BridgeResultFactory.createErrorDataResult("activity is null"))
        }
    }

    @BridgeMethod(value = "close", sync = "ASYNC")
    override fun close(@ContextParam bridgeContext: BridgeContext) {
        // finish() is requested before the success callback is sent, so the page may already be
        // closing when the answer arrives.
        if (bridgeContext.activity != null) {
            bridgeContext.activity!!.finish()
            bridgeContext.callback(BridgeResultFactory.createSuccessDataResult())
        } else {
            bridgeContext.callback(BridgeResultFactory.createErrorDataResult("activity is null"))
        }
    }

    /**
     * Sends an HTTP request on behalf of the page. The URL is normalised and split into base and
     * path, then sent as GET when method equals "get" (ignoring case) and as POST for anything
     * else; the answer arrives later through FetchCallback. A URL that is not a network URL after
     * normalisation, or whose base cannot be built, gets an immediate "url error" result.
     */
    @BridgeMethod(value = "fetch")
    override fun fetch(
        @ContextParam bridgeContext: BridgeContext, @BridgeParam("url") url: String,
        @BridgeParam("method") method: String?,
        @BridgeParam("header") header: String?,
        @BridgeParam("params") paramsStr: String?,
        @BridgeParam("data") dataStr: String?,
        @BridgeParam("needCommonParams") needCommonParams: Boolean
    ) {
        // apiUrl stays empty unless URL parsing succeeds. The isNetworkUrl check on it further
        // down is what sends a parse failure to the url error branch.
        var apiUrl = ""
        var apiPath = ""

        val callbackRes = JSONObject()
        var callbackUrl = url
        if (callbackUrl.startsWith("//")) {
            callbackUrl = "https:$callbackUrl"
        }
        if (URLUtil.isNetworkUrl(callbackUrl)) {
            val headerParams = HashMap<String,String>()
            //拆分出域名与路径
            try {
                val tmpUrl = URL(callbackUrl)
                // URL.port is -1 when the URL names no port, which gives an empty suffix. An
                // explicit port 8080 gives ":8080", so apiUrl ends in the host followed by
                // ":8080/".
                val defaultPort = if (tmpUrl.port >= 0) ":${tmpUrl.port}" else ""
                apiUrl = "${tmpUrl.protocol}://${tmpUrl.host}${defaultPort}/"
                apiPath = tmpUrl.path
                // The query string stays on the path, so path /a with query b=1 becomes /a?b=1.
                if (tmpUrl.query != null) {
                    apiPath += "?${tmpUrl.query}"
                }
                // A null or malformed header string throws here and is swallowed by the empty
                // catch. apiUrl and apiPath are already set by then, so a bad header does not stop
                // the request.
                val headerJson = JSONObject(header)
                for (key in headerJson.keys()) {
                    headerParams[key] = headerJson.optString(key)
                }
            } catch (e: Exception) {
            }


            val paramsMap = HashMap<String, String>()
            // GET takes its fields from params and every other method takes them from data. A null
            // or malformed string throws and leaves json null, and the request is then sent with a
            // null body.
            var json = try {
                if ("get".equals(method, true)) {
                    JSONObject(paramsStr)
                } else {
                    JSONObject(dataStr)
                }.also {
                    for (key in it.keys()) {
                        paramsMap[key] = it.optString(key)
                    }
                }
            } catch (e: Exception) {
                null
            }

            if (URLUtil.isNetworkUrl(apiUrl)) {
                if ("get".equals(method, true)) {
                    // Both branches send the full normalised callbackUrl, query included, together
                    // with the parsed json.
                    ApiCall.get(callbackUrl, json, FetchCallback(callbackRes, bridgeContext))
                } else {
                    ApiCall.post(callbackUrl, json, FetchCallback(callbackRes, bridgeContext))
                }
                // Returning here skips the url error answer below, leaving FetchCallback to send
                // the only answer.
                return
            }
        }
        // Reached for non-network URLs and for URLs whose base could not be parsed. response is
        // set to null so the page sees the same error and response keys as on a network failure.
        try {
            callbackRes.put("error", "url error")
            callbackRes.put("response", null)
            bridgeContext.callback(BridgeResultFactory.createErrorDataResult("url error", callbackRes))
        } catch (e: Exception) {
        }
    }

    @BridgeMethod(value = "openThird")
    override fun openThird(
        @ContextParam bridgeContext: BridgeContext,
        @BridgeParam("appName") appName: String?
    ) {
        base.openThird(bridgeContext, appName)
    }

    @BridgeMethod(value = "copyToClipboard")
    override fun copyToClipboard(
        @ContextParam bridgeContext: BridgeContext,
        @BridgeParam("content") content: String?,
        @BridgeParam("showToast") showToast: Boolean,
        @BridgeParam("toastText") toastText: String?
    ) {
        base.copyToClipboard(bridgeContext, content, showToast, toastText)
    }

    /**
     * Acts only when the hosting activity implements VisibilityCallback, passing the flag on to
     * setLoadingVisible. A null context, a null activity or any other activity type does nothing,
     * and no callback is sent in any case.
     */
    @BridgeMethod("setBackIconVisibility")
    override fun setBackIconVisibility(
        @ContextParam bridgeContext: BridgeContext?,
        @BridgeParam("visible") visible: Boolean
    ) {
        val activity = bridgeContext?.activity
        if (activity is VisibilityCallback) {
            activity.setLoadingVisible(visible)
        }
    }

    @BridgeMethod("back", sync = "ASYNC")
    override fun back(@ContextParam bridgeContext: BridgeContext) {
        base.back(bridgeContext)
    }

    @BridgeMethod("onBack")
    override fun onBack(@ContextParam bridgeContext: BridgeContext) {
    }

    @BridgeMethod("log", sync = "ASYNC")
    override fun log(
        @ContextParam bridgeContext: BridgeContext,
        @BridgeParam("tag") tag: String?,
        @BridgeParam("msg") msg: String?,
        @BridgeParam("level") level: Int,
    ) {
        base.log(bridgeContext, tag, msg, level)
    }

    /**
     * Answers the alert with index 0 when the positive (left) button is pressed, then dismisses
     * the dialog. CancelClickListener sends index 1, so the page can tell which button was chosen
     * from the index alone.
     */
    class ConfirmClickListener(
        private val bridgeContext: BridgeContext,
    ) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            val data = JSONObject()
            JsonUtils.put(data, "index", 0)
            bridgeContext.callback(BridgeResult.n(data, "success"))
            dialog.dismiss()
        }
    }

    /**
     * Counterpart for the negative (right) button: it reports index 1, then dismisses the dialog.
     */
    class CancelClickListener(
        private val bridgeContext: BridgeContext
    ) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            val data = JSONObject()
            JsonUtils.put(data, "index", 1)
            bridgeContext.callback(BridgeResult.n(data, "success"))
            dialog.dismiss()
        }
    }

    /**
     * Shows a two-button dialog and leaves the normal answer to the click listeners. This method
     * answers only on failure: with "Activity is null" when there is no activity, or with the
     * exception message when building the dialog throws.
     */
    @BridgeMethod(value = "alert")
    override fun alert(
        @ContextParam bridgeContext: BridgeContext,
        @BridgeParam("title") title: String?,
        @BridgeParam("content") content: String?,
        @BridgeParam("left_btn_text") leftBtnText: String?,
        @BridgeParam("right_btn_text") rightBtnText: String?,
    ) {
        var message: String
        try {
            if (bridgeContext.activity != null) {
                showAlertDlg(
                    bridgeContext,
                    title,
                    content,
                    leftBtnText,
                    rightBtnText
                )
                // Returning here skips the error callback below, because a button listener will
                // answer later.
                return
            }
            message = "Activity is null"
        } catch (e: Exception) {
            message = e.message!!
        }
        bridgeContext.callback(
            BridgeResultFactory.createErrorEmptyDataResult(
                message
            )
        )
    }


    override fun loadMedia(
        bridgeContext: BridgeContext,
        mediaId: String?,
        mediaType: String?,
        mediaUrl: String?,
        mediaTag: String?
    ) {
    }

    @BridgeMethod("onPageVisible")
    override fun onPageVisible(@ContextParam bridgeContext: BridgeContext) {
    }

    @BridgeMethod("onPageInvisible")
    override fun onPageInvisible(@ContextParam bridgeContext: BridgeContext) {
    }

    override fun playMedia(
        bridgeContext: BridgeContext,
        mediaId: String?,
        mediaType: String?,
        mediaUrl: String?,
        mediaTag: String?
    ) {
    }

    override fun pauseMedia(
        bridgeContext: BridgeContext,
        mediaId: String?,
        mediaType: String?,
        mediaUrl: String?,
        mediaTag: String?
    ) {
    }


    override fun stopMedia(
        bridgeContext: BridgeContext,
        mediaId: String?,
        mediaType: String?,
        mediaUrl: String?,
        mediaTag: String?
    ) {
    }

    override fun stopAllMedia(@ContextParam bridgeContext: BridgeContext) {
    }
    
    
    /**
     * 弹出确认弹窗
     */
    private fun showAlertDlg(
        bridgeContext: BridgeContext,
        title: String?,
        content: String?,
        leftBtnText: String?,
        rightBtnText: String?,
    ) {
        // Empty or null button labels default to the global confirm and cancel strings. The left
        // label goes on the positive button and the right label on the negative button.
        val activity = bridgeContext.activity ?: return
        var left = leftBtnText
        var right = rightBtnText
        if (TextUtils.isEmpty(leftBtnText)) {
            left = activity.getString(R.string.global_confirm)
        }
        if (TextUtils.isEmpty(rightBtnText)) {
            right = activity.getString(R.string.global_cancle)
        }
        // cancelable(false) stops back presses and outside touches from closing the dialog, so it
        // ends through one of the two buttons and the page receives an index.
        ExCommonDialog.create(activity)
            .setTitle(title)
            .setMessage(content)
            .setPositiveButton(left ?: "")
            .setNegativeButton(right ?: "")
            .setPositiveListener(ConfirmClickListener(bridgeContext))
            .setNegativeListener(CancelClickListener(bridgeContext))
            .cancelable(false)
            .show()
    }

    /**
     * Only the name "record" is handled, checked against RECORD_AUDIO. The status is sent as the
     * string "1" when granted and "0" otherwise. Any other name gets the error "permissionName:
     * error".
     */
    @Throws(JSONException::class)
    override fun hasPermission(
        @ContextParam bridgeContext: BridgeContext,
        @BridgeParam("permissionName") permissionName: String?
    ) {
        LogDelegator.d(CommonBridgeModuleBase.TAG, "hasPermission $permissionName")
        if ("record" == permissionName) {
            val activity = bridgeContext.activity
            if (activity != null) {
                val data = JSONObject()
                if (EasyPermissions.hasPermissions(activity, Manifest.permission.RECORD_AUDIO)) {
                    data.put("permission_status", "1")
                } else {
                    data.put("permission_status", "0")
                }
                bridgeContext.callback(BridgeResultFactory.createSuccessDataResult(data))
            }
        } else {
            bridgeContext.callback(BridgeResultFactory.createErrorDataResult("permissionName: error"))
        }
    }

    @BridgeMethod("app.toast")
    override fun toast(
        @ContextParam bridgeContext: BridgeContext,
        @BridgeParam("text") text: String?
    ) {
        base.toast(bridgeContext, text)
    }

    @BridgeMethod("payOrder")
    override fun payOrder(
        @ContextParam bridgeContext: BridgeContext,
        @BridgeParam("payInfo") payInfo: String?,
        @BridgeParam("platform") platform: String?
    ) {
        base.payOrder(bridgeContext, payInfo, platform)
    }

    /**
     * Shares through the IShareApi service and reports the platform with the outcome. Cancel
     * (10001) and every other code except success answer at once with succeed 0. Success (10000)
     * is stored in shareCallbackRunnable and sent with succeed 1 only after the page comes back
     * into view.
     */
    @BridgeMethod(value = "share")
    override fun share(
        @ContextParam bridgeContext: BridgeContext,
        @BridgeParam("platform") shareType: String?,
        @BridgeParam("title") title: String?,
        @BridgeParam("desc") desc: String?,
        @BridgeParam("imageUrl") imageUrl: String?,
        @BridgeParam("h5Url") h5Url: String?,
        @BridgeParam("imageBase64") imageBase64: String?
    ) {
        val activity = bridgeContext.activity ?: return
        // The observer is registered before the share starts, so the pause caused by leaving for
        // the share target is seen. On the first ON_RESUME after a pause it runs whatever runnable
        // is stored, clears the field and removes itself, even if nothing has been stored yet.
        if (activity is LifecycleOwner) {
            // 分享返回页面后再回调成功结果
            activity.lifecycle.addObserver(object : LifecycleEventObserver {
                var hasPause = false
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    when (event) {
                        Lifecycle.Event.ON_PAUSE -> hasPause = true
                        Lifecycle.Event.ON_RESUME -> if (hasPause) {
                            shareCallbackRunnable?.run()
                            shareCallbackRunnable = null
                            activity.lifecycle.removeObserver(this)
                        }
                        else -> {}
                    }
                }
            })
        }
        // The base64 image is decoded into a bitmap and passed in ShareData alongside imageUrl.
        val shareImage = BitmapUtil.base64ToBitmap(imageBase64)
        val shareData = ShareData(
            activity,
            shareType,
            title,
            desc,
            imageUrl,
            shareImage,
            h5Url
        )
        val iShareApi =
            com.bytedance.news.common.service.manager.a.SafeServiceManager.getService(IShareApi::class) ?: return
        iShareApi.share(shareData, object : ShareCallback {
            override fun onShareResult(result: ShareReturn) {
                val data = JSONObject()
                JsonUtils.put(data, "platform", shareType)
                // 10000 and 10001 are the result codes this method treats as success and cancel.
                // Any other code is reported as a plain error result with succeed 0.
                when (result.errorCode) {
                    10000 -> {
                        shareCallbackRunnable = Runnable {
                            JsonUtils.put(data, "succeed", 1)
                            bridgeContext.callback(BridgeResultFactory.createSuccessDataResult(data))
                        }
                    }
                    10001 -> {
                        JsonUtils.put(data, "succeed", 0)
                        bridgeContext.callback(
                            BridgeResultFactory.createErrorDataResult(
                                "cancel",
                                data
                            )
                        )

                    }
                    else -> {
                        JsonUtils.put(data, "succeed", 0)
                        bridgeContext.callback(
                            BridgeResultFactory.createErrorDataResult(
                               data = data
                            )
                        )
                    }
                }
            }
        })
    }

    override fun broadcast(
        bridgeContext: BridgeContext,
        event: String?,
        data: JSONObject?
    ) {
    }

    override fun onBroadcast(bridgeContext: BridgeContext) {
    }

    /**
     * A null event becomes an empty name and null params become an empty object before the event
     * is recorded. Success is answered right away, without waiting on the tracker.
     */
    @BridgeMethod("track", sync = "ASYNC")
    override fun track(
        @ContextParam bridgeContext: BridgeContext,
        @BridgeParam("event")
        event: String?,
        @BridgeParam("params")
        params: JSONObject?
    ) {
        PrekTrackDelegate.onEventV3(event ?: "", params ?: JSONObject(), false)
        bridgeContext.callback(BridgeResultFactory.createSuccessDataResult())
    }

    @BridgeMethod("saveImage")
    override fun saveImage(
        @ContextParam bridgeContext: BridgeContext,
        @BridgeParam("url") url: String?,
        @BridgeParam("imageBase64") imageBase64: String?
    ) {

    }

    override fun setWebviewOptions(bridgeContext: BridgeContext, options: JSONObject?) {
    }

    override fun onLoginStateChanged(@ContextParam bridgeContext: BridgeContext) {
    }

    override fun appLogin(@ContextParam bridgeContext: BridgeContext) {
    }

    //登录相关接口

    @BridgeMethod("sendCode")
    override fun sendCode(
        @ContextParam bridgeContext: BridgeContext?,
        @BridgeParam("mobile")
        mobile: String?
    ) {
       // Asks the login service to send a code to the given mobile, with a null mobile sent as an
       // empty string. Nothing is requested when the context has no activity, and SendCodeCallback
       // answers the page.
       bridgeContext!!.activity?.let {
           LoginServiceDelegator.sendCode(it, mobile ?: "", "", 24, SendCodeCallback(bridgeContext))
       }
    }

    /**
     * Maps the send-code outcome for the page: resultCode 0 with an empty errorMessage on success,
     * or the service's errorCode plus the error text from the response data on failure.
     */
    class SendCodeCallback(
        private val bridgeContext: BridgeContext
    ): ILoginService.SendCodeCallback() {

        override fun onSuccess(response: AccountResponse<AccountData>?) {
            val result = JSONObject()
            JsonUtils.put(result, "resultCode", 0)
            JsonUtils.put(result, "errorMessage", "")
            bridgeContext.callback(BridgeResult.n(result))
        }

        override fun onError(response: AccountResponse<AccountData>, errorCode: Int) {
            val result = JSONObject()
            JsonUtils.put(result, "resultCode", errorCode)
            JsonUtils.put(result, "errorMessage", response.data?.mErrorMsg)
            bridgeContext.callback(BridgeResult.k("", result))
        }
    }

    @BridgeMethod("loginWithCode")
    override fun loginWithCode(
        @ContextParam bridgeContext: BridgeContext?,
        @BridgeParam("mobile")
        mobile: String?,
        @BridgeParam("code")
        code: String?
    ) {
        // Logs in with mobile and code, sending each null value as an empty string.
        // LoginWithCodeCallback answers with resultCode only: 0 on success, or the service's error
        // code on failure.
        bridgeContext!!.activity?.let {
            LoginServiceDelegator.loginWithAuthCode(it, mobile ?: "", code ?: "", "", LoginWithCodeCallback(bridgeContext))
        }
    }


    class LoginWithCodeCallback(private val bridgeContext: BridgeContext): ILoginService.LoginAuthCodeCallback() {
        override fun onSuccess(response: AccountResponse<AuthCodeLoginData>?) {
            val result = JSONObject()
            JsonUtils.put(result, "resultCode", 0)
            bridgeContext.callback(BridgeResult.n(result))
        }

        override fun onError(response: AccountResponse<AuthCodeLoginData>?, errorCode: Int) {
            val result = JSONObject()
            JsonUtils.put(result, "resultCode", errorCode)
            bridgeContext.callback(BridgeResult.k("", result))
        }
    }

    /**
     * 打开链接：微信链接拉起微信，需登录的页面未登录时先去登录，其余走路由
     */
    private fun openExtension(context: Context, url: String?, fromBanner: Boolean = false) {
        // Nothing happens for URLs that Util.isLegalUrl rejects. The branches are tested in order,
        // so the wechat host is handled before the login check, and any other URL goes to the
        // router.
        if (Util.isLegalUrl(url)) {
            val uri = Uri.parse(url)
            val host = uri.host
            // params is the URL up to its first "?", or the whole URL when there is none. For
            // example, "//login/setPassword?x=1" gives "//login/setPassword", which matches
            // needLoginUrl.
            val params = url?.split("?")?.let {
                if (it.isNotEmpty()) {
                    it[0]
                } else {
                    null
                }
            }
            when {

                "wechat" == host -> {
                    // The wechat branch stops with a toast when the app with that package is not
                    // installed. Given a wechat_no query value, it copies the value to the
                    // clipboard, picks the toast text by whether the last path segment is
                    // addFriend, and starts the app's launch intent. Without wechat_no, nothing is
                    // opened.
                    if (!AppUtils2.isAppInstalled("com.tencent.mm")) {
                        ExToastUtil.showToast("未安装微信，请安装后再试")
                        return
                    }
                    val wechatNo = uri.getQueryParameter("wechat_no")
                    if (!TextUtils.isEmpty(wechatNo)) {
                        AppUtils2.copyToClipboard(AppConfigDelegate.getContext(), wechatNo)
                        if ("addFriend" == uri.lastPathSegment) {
                            ExToastUtil.showToast("已复制微信号，正在打开微信")
                        } else {
                            ExToastUtil.showToast("已复制公众号，正在打开微信")
                        }

                        val launchIntent: Intent? =
                            context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm")
                        if (null != launchIntent) {
                            ContextCompat.startActivity(context, launchIntent, null)
                        }
                    }
                }
                // A listed route opened while logged out goes to //login/router instead of the
                // requested page. Once the user is logged in, the same URL falls through to normal
                // routing.
                needLoginUrl.contains(params) && !AccountManagerDelegator.isLogin() -> {
                    val intent =
                        SmartRouter.buildRoute(context, "//login/router")
                            .buildIntent()
                    if (null != intent) {
                        // Starting an activity from a context that is not an Activity needs
                        // FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
                        if (context !is Activity) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        context.startActivity(intent)
                    }
                }
                else -> {
                    // fromBanner defaults to false, and open() calls openExtension without passing
                    // it.
                    SmartRouter.buildRoute(context, url).withParam("from_banner", fromBanner).open()
                }
            }
        }
    }

    /**
     * Completes a request started by fetch(), writing into the callbackRes object created there so
     * each answer it sends has error and response keys.
     */
    class FetchCallback(
        private val callbackRes: JSONObject,
        private val bridgeContext: BridgeContext
    ) : RpcCallback<String> {
        /**
         * A network failure is reported as "network error" with response set to null, matching the
         * shape of the url error answer.
         */
        override fun onFailure(e: RpcException?) {
            try {
                callbackRes.put("error", "network error")
                callbackRes.put("response", null)
                bridgeContext.callback(
                    BridgeResultFactory.createErrorDataResult(
                        "network error",
                        callbackRes
                    )
                )
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * The body must parse as a JSON object. A JSON array or plain text throws before
         * callbackRes is touched, so the "response error" answer carries an empty object.
         */
        override fun onSuccess(string: String) {
            try {
                val response = JSONObject(string)
                callbackRes.put("error", "")
                callbackRes.put("response", response)
                bridgeContext.callback(BridgeResultFactory.createSuccessDataResult(callbackRes))
            } catch (e: JSONException) {
                e.printStackTrace()
                bridgeContext.callback(BridgeResultFactory.createErrorDataResult("response error", callbackRes))
            }
        }
    }
}
