/*
 * Starts SlardarHelper with a NetworkHttpClient, the value of AppContext.logToET(), and two
 * callbacks that this task owns. AppLogInitListener runs the startup steps that depend on the
 * server device ID once SlardarHelper reports it. ReachTopListener clears the Glide memory cache
 * and the Lottie cache when a reach_top_java event is reported. SlardarHelper decides when each
 * callback runs, and every method checks a patch redirect before doing its own work.
 */
package com.ss.android.init.tasks

import android.annotation.SuppressLint
import android.content.Context
import com.airbnb.lottie.model.LottieCompositionCache
import com.bumptech.glide.Glide
import com.bytedance.common.utility.NetworkClient
import com.bytedance.lego.init.model.InitTask
import com.selrirex.android.monitor.api.http.NetworkHttpClient
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.device.ProcessUtil2
import com.dallaren.android.ef.AdminInitializer
import com.dallaren.android.ef.appcontext.api.AppContext
import com.dallaren.android.ef.impl.AppContextImpl
import com.dallaren.android.ef.settings.impl.SettingManager
import com.dallaren.android.ef.settings.impl.SettingsResponseBody
import com.dallaren.android.ef.webview.gecko.GeckoResourceInterceptor
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.push.PushInitializer
import com.dallaren.android.slardar.SlardarHelper
import com.dallaren.android.threadpool.PrekThreadUtils
import com.ss.android.edu.wsbusiness.WsBusinessManager

class SlardarInitTask : InitTask() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Each listener is created once per task instance and held for the task's lifetime.
     */
    private val appLogInitListener = AppLogInitListener()
    private val reachTopListener = ReachTopListener()

    override fun run() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 14039).isSupported) {
            return
        }
        // Arguments are positional: the device-ID listener goes third and the report callback
        // fifth, with null passed in the fourth slot.
        SlardarHelper.init(
            NetworkHttpClient() as NetworkClient,
            AppContext.logToET(),
            appLogInitListener as SlardarHelper.ServerDeviceIdListener?,
            null,
            reachTopListener as SlardarHelper.ReportCallback?
        )
    }

    class AppLogInitListener internal constructor() : SlardarHelper.ServerDeviceIdListener {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        /**
         * Runs in this order: FrankieInitTask is told app log is ready, then the websocket
         * business layer gets the ID, then admin init runs in the main process only. Settings and
         * Gecko interception follow, but are skipped when AppContextImpl.isX86 is true. Push
         * device IDs are synced last.
         */
        override fun onDeviceIdReady(serverDeviceId: String) {
            val invokeResult1 =
                PatchProxy.proxy(arrayOf<Any>(serverDeviceId), this, changeQuickRedirect, false, 14040)
            if (invokeResult1.isSupported) {
                return
            }
            LogDelegator.d("EFApplication", "AppLogInitListener onInitComplete $serverDeviceId")

            FrankieInitTask.onAppLogInitComplete()

            // 设备激活之后拿到 appLog deviceID
            WsBusinessManager.updateDeviceId(serverDeviceId)
            // In any process other than the main one, AdminInitializer is not started.
            if (ProcessUtil2.isMainProcess(AppConfigDelegate.getApplication() as Context)) {
                AdminInitializer.init(AppConfigDelegate.getContext())
            }

            // settings放到 appLog deviceID 初始化以后进行
            if (!AppContextImpl.isX86) {
                // The fetched settings are parsed as SettingsResponseBody, using the application
                // context.
                SettingManager.getServerSettings(
                    AppConfigDelegate.getApplication() as Context,
                    SettingsResponseBody::class.java
                )


                // 使用gecko化通用离线包
                GeckoResourceInterceptor.init()
            }

            // Runs whatever the process or isX86, so push always gets the sync after a device ID
            // arrives.
            PushInitializer.syncDeviceIds()
        }
    }

    class ReachTopListener internal constructor() : SlardarHelper.ReportCallback {
        @SuppressLint("RestrictedApi")
        override fun onMonitorReport(eventName: String) {
            val invokeResult1 = PatchProxy.proxy(arrayOf(eventName), this, changeQuickRedirect, false, 14041)
            if (invokeResult1.isSupported) {
                return
            }
            // Any other event name is ignored.
            if ("reach_top_java" == eventName) {
                // Glide's clearMemory must run on the main thread, so it is posted there. The
                // Lottie cache is cleared at once on the calling thread, so the two clears may
                // finish in either order.
                PrekThreadUtils.runOnMainThread {
                    val invokeResult =
                        PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 14042)
                    if (invokeResult.isSupported) {
                        return@runOnMainThread
                    }
                    Glide.get(AppConfigDelegate.getContext()).clearMemory()
                }
                LottieCompositionCache.getInstance().clear()
            }
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }
}
