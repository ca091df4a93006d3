/*
 * Drives app startup by running InitScheduler periods at fixed points around the super calls in
 * attachBaseContext and onCreate, each period first synchronously and then asynchronously.
 * onCreate also starts SettingManager with an AppSettingsListener and then branches on the current
 * process. The main process registers a logout listener and runs MainProcessInitializer, and the
 * push process releases WsBusinessManager. Every method first asks PatchProxy whether a redirect
 * handles the call, and returns early when it does. registerReceiver sends registrations through a
 * compat helper on Huawei devices below Android 6.0.
 */
package com.dallaren.android.ef

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log
import com.bytedance.apm.agent.v2.instrumentation.AppAgent
import com.bytedance.lego.init.InitScheduler
import com.bytedance.lego.init.config.InitConfig
import com.bytedance.lego.init.model.InitPeriod
import com.bytedance.lego.init.monitor.InitMonitor
import com.bytedance.platform.godzilla.crash.ReceiverRegisterCompat
import com.selrirex.android.account.api.AccountManagerDelegator
import com.selrirex.android.account.api.IAccountManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.device.AndroidVersion
import com.dallaren.android.device.ProcessUtil2
import com.dallaren.android.device.RomUtil
import com.dallaren.android.ef.baseapp.UserInfoHolder
import com.dallaren.android.ef.coursedetail.api.EfCourseDetailDelegator
import com.dallaren.android.ef.impl.AppConfigImpl
import com.dallaren.android.ef.settings.impl.ServerSettingHelper
import com.dallaren.android.ef.settings.impl.SettingManager
import com.dallaren.android.ef.settings.impl.SettingsResponseBody
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.threadpool.PrekThreadUtils
import com.ss.android.edu.wsbusiness.WsBusinessManager

class EFApplication : Application() {
    /**
     * Created in init and handed to SettingManager.init in onCreate, so one listener instance
     * lives as long as the application.
     */
    private final val settingsListener: AppSettingsListener
    /**
     * Registered only when onCreate finds the main process; other processes never register it.
     */
    private final val logOutListener: IAccountManager.LogOutListener

    init {
        // AppAgent.onTrace calls come in pairs, true marking the start and false the end of the
        // traced method.
        AppAgent.onTrace("<init>", true)
        settingsListener = AppSettingsListener()
        logOutListener = UserLogOutListener()
        AppAgent.onTrace("<init>", false)
    }

    override fun attachBaseContext(base: Context) {
        AppAgent.onTrace("attachBaseContext", true)
        // When the PatchProxy result reports isSupported, the whole body is skipped, but the end
        // trace is still recorded before returning so the trace pair stays balanced.
        if (PatchProxy.proxy(arrayOf(base), this, changeQuickRedirect, false, 270).isSupported) {
            AppAgent.onTrace("attachBaseContext", false)
            return
        }
        Log.d("EFApplication", "attachBaseContext")
        AppConfigImpl.setApp(this, base)
        InitMonitor.markAppStart()
        // Process checks use base because the application's own context is not attached until
        // super.attachBaseContext runs.
        val mainProcess: Boolean = ProcessUtil2.isMainProcess(base)
        val currentProcessName: String? = ProcessUtil2.getCurrentProcessName(base)
        // InitScheduler must be initialized before initTasks and runPeriod; a null process name
        // becomes "", and debug mode follows admin mode.
        InitScheduler.initialize(
            InitConfig.Builder(
                base,
                mainProcess,
                if ((currentProcessName != null)) currentProcessName else ""
            )
                .setEnabled(false)
                .setDebug(AppConfigDelegate.isAdminMode())
                .build()
        )
        // Tasks are set up first, then APP_ATTACHBASE2SUPER runs before super.attachBaseContext
        // and APP_SUPER2ATTACHBASEEND runs after it.
        InitScheduler.initTasks()
        InitScheduler.runPeriod(InitPeriod.APP_ATTACHBASE2SUPER)
        InitScheduler.runPeriodAsync(InitPeriod.APP_ATTACHBASE2SUPER)
        super.attachBaseContext(base)
        InitScheduler.runPeriod(InitPeriod.APP_SUPER2ATTACHBASEEND)
        InitScheduler.runPeriodAsync(InitPeriod.APP_SUPER2ATTACHBASEEND)
        AppAgent.onTrace("attachBaseContext", false)
    }

    override fun onCreate() {
        AppAgent.onTrace("onCreate", true)
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 271).isSupported) {
            AppAgent.onTrace("onCreate", false)
            return
        }
        InitScheduler.runPeriod(InitPeriod.APP_ONCREATE2SUPER)
        InitScheduler.runPeriodAsync(InitPeriod.APP_ONCREATE2SUPER)
        // SettingManager starts in every process, before the process branch below.
        SettingManager.init(this, SettingsResponseBody::class.java, settingsListener)
        // A process that is neither the main nor the push process gets no process-specific setup.
        if (ProcessUtil2.isMainProcess(applicationContext)) {
            initMainProcess()
        } else {
            if (ProcessUtil2.isPushProcess(
                        applicationContext,
                        ProcessUtil2.getCurrentProcessName(applicationContext)
                    )
            ) {
                initSubProcess()
            }
        }
        // super.onCreate runs only after the process setup, and the APP_SUPER2ONCREATEEND period
        // follows it.
        super.onCreate()
        InitScheduler.runPeriod(InitPeriod.APP_SUPER2ONCREATEEND)
        InitScheduler.runPeriodAsync(InitPeriod.APP_SUPER2ONCREATEEND)
        Log.e("EFApplication", "channel: " + AppConfigDelegate.getChannel())
        AppAgent.onTrace("onCreate", false)
    }

    /**
     * A patched call returns the redirect's result cast to Intent?. On a Huawei ROM below
     * Marshmallow (API 23), registration goes through ReceiverRegisterCompat with this as context,
     * and otherwise through the platform method.
     */
    override fun registerReceiver(
        receiver: BroadcastReceiver?,
        filter: IntentFilter?
    ): Intent? {
        val patchRedirect: PatchProxyResult =
            PatchProxy.proxy(arrayOf(receiver, filter), this, changeQuickRedirect, false, 272)
        return if (patchRedirect.isSupported) {
            patchRedirect.result as Intent?
        } else if (RomUtil.isHuawei && !AndroidVersion.isAtLeastMarshmallow()) ReceiverRegisterCompat.registerReceiver(
            receiver,
            filter,
            this
        ) else super.registerReceiver(
            receiver, filter
        )
    }

    private fun initMainProcess() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 274).isSupported) {
            return
        }
        // The logout listener is registered before MainProcessInitializer runs.
        AccountManagerDelegator.registerLogOutListener(logOutListener)
        MainProcessInitializer.initialize(this)
    }

    private fun initSubProcess() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 275).isSupported) {
            return
        }
        WsBusinessManager.release(this)
    }

    /**
     * Receives SettingManager's callbacks, first when local settings are loaded and then when
     * server settings are loaded.
     */
    class AppSettingsListener : SettingManager.SettingsListener {
        override fun onLocalSettingLoaded() {
            if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 278).isSupported) {
                return
            }
            LogDelegator.d("EFApplication", "onLocalSettingLoaded")
            // The block runs on PrekThreadUtils' common pool. The as? cast yields null instead of
            // throwing when the body is not a SettingsResponseBody.
            PrekThreadUtils.runOnCommon {
                // Reads the server settings body on the thread pool
                val serverSettingsBody: SettingsResponseBody? = ServerSettingHelper.getServerSettingsBody() as? SettingsResponseBody
            }
        }

        override fun onServerSettingLoaded() {
            if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 279).isSupported) {
                return
            }
            // The pinyin resource preload starts only once server settings have arrived.
            EfCourseDetailDelegator.preloadPinyinCopyResource()
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * Clears the cached user in UserInfoHolder when the account manager reports a logout.
     */
    class UserLogOutListener : IAccountManager.LogOutListener {
        override fun onLogOut() {
            if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 277).isSupported) {
                return
            }
            UserInfoHolder.userInfo = null
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * Each class has its own changeQuickRedirect field, and its PatchProxy calls pass it to check
     * for a redirect.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
