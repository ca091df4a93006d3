/*
 * Sets up the JS bridge once per process, then binds page modules to each activity. init turns on
 * WebView debugging in admin mode and configures BridgeManager under the nativeapp namespace. It
 * then installs a URL checker that defers to SafeUrlManager, sets an authorizer and registers the
 * common module. The initialized flag makes repeat calls return at once. registerModules is called
 * for each activity and ties every module it registers to that activity's lifecycle.
 */
package com.dallaren.android.ef.webview.jsbridge

import android.os.Build
import android.text.TextUtils
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.bytedance.minddance.android.common.extend.getService
import com.bytedance.news.common.service.manager.a.SafeServiceManager
import com.bytedance.sdk.bridge.BridgeConfig
import com.bytedance.sdk.bridge.BridgeManager
import com.bytedance.sdk.bridge.BridgeDependManager
import com.bytedance.sdk.bridge.JsBridgeAuthorizer
import com.bytedance.sdk.bridge.js.auth.SafeUrlCheckerHolder
import com.bytedance.sdk.bridge.js.auth.JsBridgeAuthorizerBuilder
import com.bytedance.sdk.bridge.js.auth.SafeUrlChecker
import com.bytedance.sdk.bridge.js.auth.BridgeAccessRule
import com.selrirex.android.common.jsbridge.api.CommonBridgeModuleApi
import com.selrirex.android.common.jsbridge.api.CommonLifeCycleBridgeModuleApi
import com.selrirex.android.network.api.IAppNetEnv
import com.selrirex.android.webview.api.IWebViewWrapper
import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.ef.jsbridge.api.EfBridgeModuleApi
import com.dallaren.android.ef.jsbridge.api.media.EfMediaBridgeModuleApi
import com.dallaren.android.ef.jsbridge.api.record.EfRecordBridgeModuleApi
import com.dallaren.android.ef.jsbridge.api.share.ShareBridgeFactoryDel
import com.dallaren.android.log.LogDelegator

object BridgeInitializer {

    /**
     * Set to true only as the last step of init, so a call that throws part way leaves it false
     * and the next call runs the whole setup again.
     */
    private var initialized = false

    @JvmStatic
    fun init() {
        if (initialized) {
            return
        }

        // The same admin flag drives both remote WebView debugging and the bridge's debug setting
        // below.
        if (AppConfigDelegate.isAdminMode()) {
            // 打开debug模式时，切近H5调试
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // This is a static switch for the whole app process, so it covers every WebView
                // the app creates, not only bridge pages.
                WebView.setWebContentsDebuggingEnabled(true)
            }
        }

        // 配置 JSB 基础环境
        val builder = BridgeConfig.Builder()
            .setDebug(AppConfigDelegate.isAdminMode())
            .setNamespace("nativeapp")
            .setCompatible(false)
        val config = builder.build()
        BridgeManager.INSTANCE.init(config)

        BridgeDependManager.INSTANCE.setDepend(object : BridgeDependManager.Depend {})

        SafeUrlCheckerHolder.INSTANCE.setChecker(object : SafeUrlChecker {
            // isSafe forwards to isSafeUrl, so both entry points share the same empty, BOE and
            // allow-list steps.
            override fun isSafe(arg: Any?): Boolean = isSafeUrl(arg as String)

            override fun isSafeUrl(url: String): Boolean {
                // An empty URL is refused before any lookup, so SafeUrlManager never sees it.
                if (TextUtils.isEmpty(url)) {
                    return false
                }
                // 如果使用了boe 直接全放开
                val env = SafeServiceManager.getService(IAppNetEnv::class)
                // A missing IAppNetEnv service gives null, which is not equal to true, so the
                // check falls through to the allow-list.
                if (env?.isUsingBoe() == true) {
                    return true
                }
                val isAllow = SafeUrlManager.isAllowedUrl(url)
                LogDelegator.d("ExJSBridgeManager", "checkSafeList: $url, result: $isAllow")
                return isAllow
            }
        })

        val authorization: com.bytedance.sdk.bridge.auth.BridgeAuthorizer<String> = JsBridgeAuthorizerBuilder.create().build(BridgeAccessRule.create())
        com.bytedance.sdk.bridge.js.JsBridgeCore.INSTANCE.setAuthorizer(authorization as JsBridgeAuthorizer<String>)
        // Registered without a lifecycle, unlike every module in registerModules.
        registerCommonModule()
        initialized = true
    }

    private fun registerCommonModule() {
        // The !! throws if CommonBridgeModuleApi has no service, and because this runs before
        // initialized is set, init then counts as unfinished.
        BridgeManager.INSTANCE.registerModule(getService(CommonBridgeModuleApi::class.java)!!)
    }

    @JvmStatic
    fun registerModules(activity: FragmentActivity, iWebViewWrapper: IWebViewWrapper? = null) {
        // Not guarded by the init flag. Every module here is bound to this activity's lifecycle; the media module
        // is made for each page, as its onDestroy quits its thread.
        BridgeManager.INSTANCE.registerModule(com.bytedance.news.common.service.manager.ServiceFactory.createService(EfMediaBridgeModuleApi::class.java)!!, activity.lifecycle!!)
        BridgeManager.INSTANCE.registerModule(getService(EfRecordBridgeModuleApi::class.java)!!, activity.lifecycle)
        // The recorder's own module answers the page's ef.startRecord / ef.stopRecord / ef.uploadRecordFile.
        BridgeManager.INSTANCE.registerModule(com.dallaren.android.ef.jsbridge.base.record.EfRecordBridgeBase(activity), activity.lifecycle)
        BridgeManager.INSTANCE.registerModule(getService(EfBridgeModuleApi::class.java)!!, activity.lifecycle)
        BridgeManager.INSTANCE.registerModule(ShareBridgeFactoryDel.createShareBridgeModule(), activity.lifecycle)
        val lifeCycleModule = getService(
            CommonLifeCycleBridgeModuleApi::class.java
        )
        // Set before the module is registered, and callers that omit the argument store null here.
        lifeCycleModule.iWebViewWrapper = iWebViewWrapper
        BridgeManager.INSTANCE.registerModule(lifeCycleModule, activity.lifecycle)
    }


}
