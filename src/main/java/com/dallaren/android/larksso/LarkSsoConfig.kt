/*
 * Supplies the BaseSSODepend hooks from app services: Lark is always reported as not installed,
 * the network counts as ready only on the local_test channel, and the last check time comes from
 * SsoPreferences.
 */
package com.dallaren.android.larksso

import android.content.Context
import com.bytedance.sso.lark.BaseSSODepend
import com.selrirex.android.network.api.TTNetHandlerDel
import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.threadpool.PrekThreadUtils
import java.io.File

object LarkSsoConfig : BaseSSODepend() {

    override fun isLarkInstalled(context: Context): Boolean {
        return false
    }

    override fun isNetworkReady(context: Context): Boolean {
        return "local_test" == AppConfigDelegate.getChannel()
    }


    /**
     * Returns 0 until a time has been stored through SsoPreferences.setSsoTimestamp.
     */
    override fun getLastCheckTime(): Long {
        return SsoPreferences.getSsoTimestamp()
    }

    /**
     * Calls back once on either path: with the response body, or with null when there is no
     * response or the request throws.
     */
    override fun requestAsync(url: String, callback: BaseSSODepend.ResultCallback) {
        PrekThreadUtils.runOnIo {
            try {
                val res = TTNetHandlerDel.get(url, false, 20480)
                callback.onResult(res?.body())
            } catch (e: Exception) {
                callback.onResult(null)
            }
        }
    }

    override fun getValidationPath(): String {
        return AppConfigDelegate.getApplication().cacheDir.absolutePath + File.separator + "validation.prop"
    }
}
