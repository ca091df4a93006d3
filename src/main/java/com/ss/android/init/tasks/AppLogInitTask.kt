/*
 * Configures event reporting at startup. run first consults PatchProxy and returns if it reports
 * the call handled. Otherwise it sets h's default network client, builds a SlardarConfig from
 * PrekAppInfo and PrekConfigure, registers a device-config listener on e, and finally calls
 * TeaAgent.init. The nested AppLogEncryptConfig supplies the switches that TeaAgent reads through
 * setEncryptConfig. Each class keeps its own changeQuickRedirect field and passes it to
 * PatchProxy.proxy.
 */
package com.ss.android.init.tasks

import com.bytedance.common.utility.h
import com.bytedance.lego.init.model.InitTask
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.dallaren.android.appcontext.AppContext
import com.dallaren.android.appcontext.PrekAppInfo
import com.dallaren.android.appcontext.PrekConfigure
import com.dallaren.android.ef.monitor.slardar.SlardarConfig
import com.dallaren.android.ef.monitor.slardar.SlardarDeviceListenerProvider
import com.dallaren.android.ef.monitor.slardar.applog.SlardarAppLogConfigFactory
import com.dallaren.android.network.NetworkClientFactory
import com.ss.android.common.applog.AppLog
import com.ss.android.common.applog.TeaAgent
import com.ss.android.common.applog.TeaConfigBuilder
import com.ss.android.common.applog.UrlConfig
import com.ss.android.deviceregister.e

class AppLogInitTask : InitTask() {

    override fun run() {
        // Robust hot-patch hook
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 13449).isSupported) {
            return
        }
        // This runs before TeaAgent.init below, so the default is already set when init executes.
        h.setDefault(NetworkClientFactory.getSlardarNetworkClient())
        // The update version code fills two positions in a row, and channel is passed by name. The
        // result is used only as input to SlardarAppLogConfigFactory.create below.
        val initResult = SlardarConfig(
            PrekAppInfo.getPid(),
            PrekAppInfo.getAid(),
            PrekConfigure.APP_NAME_STANDARD,
            PrekConfigure.FEEDBACK_APPKEY,
            PrekAppInfo.getVersionName(),
            PrekAppInfo.getUpdateVersionCode(),
            PrekAppInfo.getUpdateVersionCode(),
            channel = PrekAppInfo.getChannel()
        )
        // The listener is registered before TeaAgent.init, so it is in place before init runs.
        e.addOnDeviceConfigUpdateListener(SlardarDeviceListenerProvider.getDeviceListener())
        TeaAgent.init(
            TeaConfigBuilder.create(
                AppContext.getContext(),
                true,
                // BOE is the offline test environment with its own endpoints
                if (AppContext.isUseBoe) BoeUrlConfig.getUrlConfig() else UrlConfig.CHINA,
                SlardarAppLogConfigFactory.create(AppContext.getContext(), initResult)
            ).setEncryptConfig(AppLogEncryptConfig()).build()
        )
    }

    /**
     * The internal constructor keeps instances inside this module, and run creates a new one for
     * each init.
     */
    class AppLogEncryptConfig internal constructor() : AppLog.ILogEncryptConfig {
        override fun getEncryptSwitch(): Boolean {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 13450)
            // When a patch handles the call, its result is cast to Boolean and returned. Otherwise
            // encryption is on exactly when admin mode is off, so isAdminMode true gives false.
            return if (result.isSupported) {
                result.result as Boolean
            } else {
                !PrekAppInfo.isAdminMode()
            }
        }

        /**
         * This switch and the recovery switch below are constant true and never consult
         * PatchProxy.
         */
        override fun getEventV3Switch(): Boolean = true

        override fun getRecoverySwitch(): Boolean = true

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
