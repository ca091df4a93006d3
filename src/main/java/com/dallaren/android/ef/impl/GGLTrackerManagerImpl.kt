/*
 * Adapts IGGLTrackerManager to PrekTrackDelegate.onEventV3. Both onEvent overloads forward an
 * event name and one JSON object, after a PatchProxy check that can take over the call.
 */
package com.dallaren.android.ef.impl

import com.selrirex.android.monitor.api.PrekTrackDelegate
import com.selrirex.android.monitor.api.tracker.GGLTrackerSubject
import com.selrirex.android.monitor.api.tracker.IGGLTrackerManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

import org.json.JSONObject

object GGLTrackerManagerImpl : IGGLTrackerManager {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun onEvent(event: String, params: JSONObject, subject: GGLTrackerSubject) {
        if(PatchProxy.proxy(arrayOf(event, params, subject), this, changeQuickRedirect, false, 4968).isSupported) {
            return
        }
        // subject is not used by this overload, unlike the five-argument one.
        PrekTrackDelegate.onEventV3(event, params)
    }

    override fun onEvent(
        event: String,
        category: JSONObject,
        metric: JSONObject?,
        extraLog: JSONObject?,
        subject: GGLTrackerSubject
    ) {
        if(PatchProxy.proxy(arrayOf(event, category, metric, extraLog, subject), this, changeQuickRedirect, false, 4969).isSupported) {
            return
        }
        // GGLTrackerSubjectNone adds nothing. Any other subject writes its getCnName() into the
        // caller's category object under "subject". metric and extraLog are not forwarded.
        if (subject != GGLTrackerSubject.GGLTrackerSubjectNone) {
            category.put("subject", subject.getCnName())
        }
        PrekTrackDelegate.onEventV3(event, category)
    }

    @JvmStatic
    fun getInst() = this
}
