package com.dallaren.android.larksso

import android.content.Context
import com.bytedance.sso.lark.b
import com.selrirex.android.network.api.TTNetHandlerDel
import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.threadpool.PrekThreadUtils
import java.io.File

object LarkSsoConfig : b() {

    override fun dm(context: Context): Boolean {
        return false
    }

    override fun dn(context: Context): Boolean {
        // True only for the local_test channel.
        return "local_test" == AppConfigDelegate.getChannel()
    }


    override fun ZJ(): Long {
        return SsoPreferences.getSsoTimestamp()
    }

    /**
     * The request and the callback both run on an IO thread, and a null response passes null to
     * the callback.
     */
    override fun a(url: String, callback: b.a) {
        PrekThreadUtils.runOnIo {
            try {
                val res = TTNetHandlerDel.get(url, false, 20480)
                callback.onResult(res?.UE())
            } catch (e: Exception) {
                return@runOnIo
            }
        }
    }

    override fun ZK(): String {
        // Path inside the app cache directory.
        return AppConfigDelegate.getApplication().cacheDir.absolutePath + File.separator + "validation.prop"
    }
}
