/*
 * Sets up the security SDK for the app id and keeps its device and install ids current. init gets
 * the SDK from StcSDKFactory and seeds it with the ids TeaAgent holds at that moment. It then
 * registers a DeviceRegistrationListener that forwards every later registration change to that
 * same SDK. Each method first lets PatchProxy.proxy supply a result.
 */
package com.dallaren.android.account

import android.content.Context

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.appcontext.AppConfigDelegate
import com.ss.android.common.applog.TeaAgent
import com.ss.android.deviceregister.DeviceRegisterManager
import com.ss.sys.ces.out.ISdk
import com.ss.sys.ces.out.StcSDKFactory

class DeviceSdkInitializer : com.ss.android.account.c.DeviceSdkHook {

    override fun init(context: Context): Boolean {
        val patchRedirect = changeQuickRedirect
        val patchInfo = PatchProxy.proxy(arrayOf<Any>(context), this,
                patchRedirect, false, 81)
        if (!patchInfo.isSupported) {
            val stcSdk = StcSDKFactory.getSDK(context, AppConfigDelegate.aid, 0)
            stcSdk.setParams(TeaAgent.getServerDeviceId(), TeaAgent.getInstallId())
            // Each init call adds another listener, so repeated calls push every id change more than
            // once.
            DeviceRegisterManager.addOnDeviceConfigUpdateListener(DeviceRegistrationListener(stcSdk))
            return true
        } else {
            return patchInfo.result as Boolean
        }
    }


    // Keeps the security SDK's device and install ids in sync with device registration.
    private class DeviceRegistrationListener(private val sdk: ISdk) : DeviceRegisterManager.OnDeviceConfigUpdateListener {

        /**
         * Forwards the new device id and install id unchanged to the SDK instance captured when
         * init created this listener.
         */
        override fun onDeviceRegistrationInfoChanged(did: String, iid: String) {
            val patchRedirect = changeQuickRedirect
            val patchInfo = PatchProxy.proxy(arrayOf<Any>(did, iid), this,
                    patchRedirect, false, 82)
            if (!patchInfo.isSupported) {
                sdk.setParams(did, iid)
            }
        }

        /**
         * Left empty, like onRemoteConfigUpdate, so only registration changes update the SDK.
         */
        override fun onDidLoadLocally(success: Boolean) {
        }

        override fun onRemoteConfigUpdate(success: Boolean, noPreviousDid: Boolean) {
        }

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
