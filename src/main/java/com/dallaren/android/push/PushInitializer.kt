/*
 * Sets up the push SDK from app configuration. init ignores its context and builds an AppInfo from
 * AppConfigDelegate. It then builds a Configuration with the current process name, PushOpenHandler
 * and a new PushEventReporter, and passes it to PushSdk.init. syncDeviceIds separately copies the
 * ids that TeaAgent reports into the SDK.
 */
package com.dallaren.android.push

import android.content.Context
import com.bytedance.push.Configuration
import com.bytedance.push.AppInfo
import com.bytedance.push.PushSdk
import com.selrirex.android.network.api.HostApiDelegator
import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.device.ProcessUtil2
import com.ss.android.common.applog.TeaAgent
import java.util.HashMap

object PushInitializer {
    fun init(context: Context) {
        initPushSdk()
    }

    // 同步 deviceId 相关的信息到 Push
    fun syncDeviceIds() {
        val map = HashMap<String, String>()
        // TeaAgent fills the map in place, and the isUseBoe flag is passed along with it.
        TeaAgent.getSSIDs(map)
        PushSdk.getInstance().run {
            updateDeviceIds(map, AppConfigDelegate.isUseBoe)
        }
    }

    private fun initPushSdk() {
        val appInfo = AppInfo().apply {
            setAid(AppConfigDelegate.aid)
            setAppName(AppConfigDelegate.appName)
            setChannel(AppConfigDelegate.channel)
            setUpdateVersionCode(AppConfigDelegate.updateVersionCode)
            setVersionCode(AppConfigDelegate.versionCode)
            setVersionName(AppConfigDelegate.versionName)
        }

        // When isUseBoe is off, an empty string is passed instead of HostApiDelegator.efUrl.
        val deliverBoeUrl = if (AppConfigDelegate.isUseBoe) HostApiDelegator.efUrl else ""
        val builder = Configuration.Builder(AppConfigDelegate.application, appInfo)
            .bP(false)
            .it(deliverBoeUrl)
            .bQ(false)
            .`is`(ProcessUtil2.getCurrentProcessName(AppConfigDelegate.application))
            .a(PushOpenHandler)
            .a(PushEventReporter())

        PushSdk.getInstance().init(builder.build())
    }
}
