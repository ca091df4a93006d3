/*
 * Sends developer monitoring events straight to PrekTrackDelegate.onEventV3, passing the negation
 * of the success flag as its third argument. trackDevEventApi first writes result fields onto the
 * payload.
 */
package com.dallaren.android.ef.coursedetail.monitor

import com.selrirex.android.monitor.api.PrekTrackDelegate
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import org.json.JSONObject

object DevEventTracker {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Overwrites success, err_no and err_tips on the caller's extras object; the default creates a
     * new object for each call.
     */
    fun trackDevEventApi(
        event: String,
        success: Boolean,
        errNo: Int,
        errTip: String,
        extras: JSONObject = JSONObject(),
    ) {
        if (PatchProxy.proxy(arrayOf(event, success, errNo, errTip, extras), this, changeQuickRedirect, false, 2475).isSupported) {
            return
        }
        extras.apply {
            put("success", if (success) 1 else 0)
            put("err_no", errNo)
            put("err_tips", errTip)
        }
        PrekTrackDelegate.onEventV3(
            event,
            extras,
            !success
        )
    }

    /**
     * Sends extras unchanged, so only the third onEventV3 argument depends on success.
     */
    fun trackDevEvent(
        event: String,
        extras: JSONObject = JSONObject(),
        success: Boolean = true,
    ) {
        if (PatchProxy.proxy(arrayOf(event, extras, success), this, changeQuickRedirect, false, 2477).isSupported) {
            return
        }
        PrekTrackDelegate.onEventV3(
            event,
            extras,
            !success
        )
    }
}
