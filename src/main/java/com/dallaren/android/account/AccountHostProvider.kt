/*
 * Supplies the account SDK with its configuration: the bare host taken from the ef URL, the
 * application context, the network adapter, the debug flag, and the captcha and device hooks. Each
 * overriding method first passes its arguments to PatchProxy.proxy together with the shared
 * changeQuickRedirect field. When the returned result reports isSupported, that value is returned
 * instead of running the method's own body. The network adapter and both hooks are created as new
 * instances on every call, so no instance is shared between calls here.
 */
package com.dallaren.android.account

import android.content.Context
import com.bytedance.sdk.account.NetworkAdapter
import com.selrirex.android.network.api.HostApiDelegator
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.appcontext.AppConfigDelegate

class AccountHostProvider : com.ss.android.AccountSdkConfig() {

    override fun host(): String {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            105
        )
        if (result.isSupported) {
            return result.result as String
        } else {
            var scheme = "https://"
            if (!HostApiDelegator.getEfUrl().contains(scheme)) {
                scheme = "http://"
            }
            return HostApiDelegator.getEfUrl().replace(scheme, "")
        }
    }

    override fun getApplicationContext(): Context {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            106
        )
        if (result.isSupported) {
            return result.result as Context
        } else {
            return AppConfigDelegate.application
        }
    }

    override fun getNetworkAdapter(): NetworkAdapter {

        val result = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            107
        )
        if (result.isSupported) {
            return result.result as NetworkAdapter
        } else {
            return AccountRequestImpl()
        }
    }

    override fun isLocalTest(): Boolean {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            110
        )
        if (result.isSupported) {
            return result.result as Boolean
        } else {
            // Local test mode follows the app's debug flag rather than a separate setting.
            return AppConfigDelegate.isDebug()
        }
    }

    override fun aAk(): Boolean {
        return true
    }

    override fun getCaptchaHook(): com.ss.android.account.a.CaptchaHook {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            108
        )
        if (result.isSupported) {
            return result.result as com.ss.android.account.a.CaptchaHook
        } else {
            return BdTuringVerifier()
        }
    }

    override fun getDeviceSdkHook(): com.ss.android.account.c.DeviceSdkHook {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            109
        )
        if (result.isSupported) {
            return result.result as com.ss.android.account.c.DeviceSdkHook
        } else {
            return DeviceSdkInitializer()
        }
    }

    override fun aAj(): Boolean {
        return true
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
