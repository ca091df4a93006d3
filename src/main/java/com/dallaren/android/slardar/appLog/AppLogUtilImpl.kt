/*
 * Forwards analytics events to AppLogNewUtils.onEventV3 through the IAppLogUtil interface, unless
 * a Robust patch takes over the call.
 */
package com.dallaren.android.slardar.appLog

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.IAppLogUtil
import org.json.JSONObject

object AppLogUtilImpl : IAppLogUtil {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun onEvent(event: String, params: JSONObject) {
        // When a patch handles the call, this method does not forward the event.
        if(PatchProxy.proxy(arrayOf(event, params), this, changeQuickRedirect, false, 12106).isSupported) {
            return
        }
        com.ss.android.common.b.AppLogNewUtils.onEventV3(event, params)
    }

    /**
     * Lets Java callers reach the singleton object through a static method.
     */
    @JvmStatic
    fun getInst(): AppLogUtilImpl {
        return this
    }
}
