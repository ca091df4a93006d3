/*
 * Bridges the push SDK's event reporting to app logging: onEvent passes every argument unchanged
 * to TeaAgent.onEvent, and reportEvent forwards the name and params to AppLogNewUtils.onEventV3.
 */
package com.dallaren.android.push

import android.content.Context
import com.bytedance.push.d.EventReporter
import com.ss.android.common.applog.TeaAgent
import org.json.JSONObject

class PushEventReporter : EventReporter {
    override fun onEvent(
        context: Context,
        category: String,
        tag: String,
        label: String,
        value: Long,
        ext_value: Long,
        ext_json: JSONObject
    ) {
        TeaAgent.onEvent(context, category, tag, label, value, ext_value, ext_json)
    }

    override fun reportEvent(eventName: String, params: JSONObject) {
        com.ss.android.common.b.AppLogNewUtils.onEventV3(eventName, params)
    }
}
