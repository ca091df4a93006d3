/*
 * Serves the "ef_free_course_plugin" Flutter method channel for a free-course screen. It maps each
 * method name from Dart to a native action: a toast, an image URL, login, agreement pages, the
 * trial course or closing the activity. Getting the free course goes through createFreeOrder. That
 * is reached directly when the user is already logged in, after a one-key login followed by a user
 * info fetch, or when a "flutter_login_success" event arrives. Order outcomes are posted on
 * "flutter_show_free_course_dialog", and some of them also finish the host activity. The observer
 * registered in init must be removed through destroy.
 */
package com.dallaren.android.ef.homepage

import android.app.Activity
import android.widget.Toast
import androidx.lifecycle.Observer
import com.bytedance.ef.ef_api_trade_v1_create_free_order.proto.Pb_EfApiTradeV1CreateFreeOrder
import com.bytedance.news.common.service.manager.a.SafeServiceManager
import com.bytedance.router.SmartRouter
import com.selrirex.android.account.api.AccountManagerDelegator
import com.selrirex.android.network.api.HostApiDelegator
import com.selrirex.android.standard.ui.ExToastUtil
import com.jeremyliao.liveeventbus.LiveEventBus
import com.dallaren.android.ef.baseapp.SmartRouteHelper
import com.dallaren.android.ef.flutter.plugin.BasePlugin
import com.dallaren.android.ef.homepage.tracking.HomePageTracker
import com.dallaren.android.ef.login.api.LoginApi
import com.dallaren.android.ef.mine.api.MineApi
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.network.UrlConverterDelegator
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.view.FlutterView

class FreeCourseMethodChannelPlugin private constructor(activity: Activity, channel: MethodChannel) :
    BasePlugin(activity, channel) {

    private val TAG = "FreeCourseMethodChannelPlugin"

    // Creates the free order once a login from Flutter has succeeded
    private val observer = Observer<Boolean> { createFreeOrder() }

    /**
     * observeForever is not tied to a lifecycle, so this observer stays active until destroy
     * removes it. Every event on the key, whatever its value, triggers createFreeOrder.
     */
    init {
        LiveEventBus.get("flutter_login_success", Boolean::class.java).observeForever(observer)
    }

    companion object {
        // Builds the plugin on the "ef_free_course_plugin" channel and registers it as the call handler
        val factory: (Activity, FlutterView?) -> FreeCourseMethodChannelPlugin = { activity, flutterView ->
            val channel = MethodChannel(flutterView, "ef_free_course_plugin")
            val plugin = FreeCourseMethodChannelPlugin(activity, channel)
            channel.setMethodCallHandler(plugin)
            plugin
        }
    }

    override fun onMethodCall(methodCall: MethodCall, result: MethodChannel.Result) {
        LogDelegator.d(TAG, "onMethodCall(), method:${methodCall.method}, arguments:${methodCall.arguments?.toString()}")
        when (methodCall.method) {
            "send" -> {
                result.success("MethodChannelPlugin收到：" + methodCall.arguments)
                // Kotlin's nullable toString turns a missing argument into the text null.
                Toast.makeText(activity, "" + methodCall.arguments.toString(), Toast.LENGTH_SHORT).show()
            }
            "getImageURLs" -> {
                // The argument is passed as a string with a size of 0.
                result.success(UrlConverterDelegator.fetchWholeUrlForImageWithSize(methodCall.arguments.toString(), 0))
            }
            "quickLogin" -> {
                // If LoginApi is not available, no login is attempted. A failed login shows its
                // message, or an empty toast when there is none.
                SafeServiceManager.getService(LoginApi::class)?.loginWithOneKey(activity) { success, message ->
                    if (success) onLoginSuccess() else ExToastUtil.showToast(message ?: "")
                }
                // Posted right after the login starts, without waiting for its callback.
                LiveEventBus.get("flutter_quick_login", Boolean::class.java).post(true)
            }
            "clickUserAgreement" -> SmartRouteHelper.openUri(activity, "${HostApiDelegator.getEfUrl()}/agreement/user")
            "clickPrivacyAgreement" -> SmartRouteHelper.openUri(activity, "${HostApiDelegator.getEfUrl()}/agreement/privacy")
            "clickGetFreeCourse" -> {
                // Users who are not logged in are sent to the auth-code login route flagged
                // from_free_course, and no order is made in this branch.
                if (AccountManagerDelegator.isLogin()) {
                    createFreeOrder()
                } else {
                    SmartRouter.buildRoute(activity, "//login/authCodeLogin")
                        .withParam("from_free_course", true)
                        .open()
                }
                LiveEventBus.get("flutter_quick_login", Boolean::class.java).post(true)
            }
            "clickAgreementText" -> {
                val url = methodCall.argument<String>("agreementURL")
                val title = methodCall.argument<String>("agreementText")
                // Without a URL nothing opens, and a missing title becomes empty.
                url?.let { SmartRouteHelper.openUriWithTitle(activity, it, title ?: "") }
            }
            "clickOtherLogin" -> SmartRouter.buildRoute(activity, "//login/authCodeLogin")
                .withParam("from_free_course", true)
                .open()
            "clickCloseFreeCourseLogin" -> activity.finish()
            "clickBuy49YuanCourse" -> openTrialCourse()
            else -> result.notImplemented()
        }
    }

    private fun onLoginSuccess() {
        // The order is created only inside the fetchUserInfo callback, so it runs after the user
        // info request completes.
        SafeServiceManager.getService(MineApi::class)!!.fetchUserInfo {
            createFreeOrder()
        }
    }

    private fun createFreeOrder() {
        FreeCourseLauncher.instance.requestFreeOrder { data ->
            if (null != data) {
                // For example, errNo 0 posts the server data and closes the activity, while errNo
                // 300028 posts a built result with alreadyBought true and an empty classId and
                // also closes it.
                if (data.errNo == 0) {
                    LiveEventBus.get<Any>("flutter_show_free_course_dialog").post(data.data)
                    activity.finish()
                } else if (data.errNo == 300028) {
                    // Course already bought
                    val createdData = Pb_EfApiTradeV1CreateFreeOrder.CreateFreeOrderResult()
                    createdData.alreadyBought = true
                    createdData.classId = ""
                    LiveEventBus.get<Any>("flutter_show_free_course_dialog").post(createdData)
                    activity.finish()
                } else {
                    // Any other errNo except 100012 posts a result with alreadyBought false and
                    // classId "-100". Every error case here, 100012 included, shows the busy toast
                    // and leaves the activity open.
                    if (data.errNo != 100012) {
                        val createdData = Pb_EfApiTradeV1CreateFreeOrder.CreateFreeOrderResult()
                        createdData.alreadyBought = false
                        createdData.classId = "-100"
                        LiveEventBus.get<Any>("flutter_show_free_course_dialog").post(createdData)
                    }
                    activity.runOnUiThread { ExToastUtil.showToast(R.string.class_report_busy_retry_later) }
                }
            } else {
                // A null response only shows the network error toast; nothing is posted.
                activity.runOnUiThread { ExToastUtil.showToast(R.string.ef_uikit_global_network_err) }
            }
        }
    }

    private fun openTrialCourse() {
        val url = "${HostApiDelegator.getEfUrl()}/trial-course?source=report_page"
        SmartRouteHelper.openUri(activity, url)
        // The click is tracked after the page is opened, and then the activity closes.
        HomePageTracker.trackReportSignUpClick()
        activity.finish()
    }

    /**
     * Undoes the init registration and detaches the handler, so a plugin that is not destroyed
     * keeps reacting to login events.
     */
    override fun destroy() {
        LiveEventBus.get("flutter_login_success", Boolean::class.java).removeObserver(observer)
        channel.setMethodCallHandler(null)
    }
}
