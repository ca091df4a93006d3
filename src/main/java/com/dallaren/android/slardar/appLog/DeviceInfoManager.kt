/*
 * Holds a device id that loadDeviceId reads from TelephonyManager and getDeviceId returns. Callers
 * must run loadDeviceId first, and a failed load is only logged.
 */
package com.dallaren.android.slardar.appLog

import android.annotation.SuppressLint
import android.content.Context
import android.telephony.TelephonyManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.log.LogDelegator

object DeviceInfoManager {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    /**
     * Holds its initial value and changes only when loadDeviceId succeeds. It is neither volatile
     * nor guarded by a lock.
     */
    private var deviceId: String=""
    @SuppressLint("MissingPermission")
    fun loadDeviceId(){
        if(PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 12107).isSupported) {
            return
        }
        try {
            val telephonyManager =  AppConfigDelegate.getApplication()
                .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
           deviceId =  telephonyManager.getDeviceId();
        } catch (e:Exception) {
            LogDelegator.e("DeviceInfoManager", "get deviceId error ${e.message}")
        }
    }

    fun getDeviceId(): String {
        return deviceId
    }
}
