/*
 * Bundles one bridge call: an optional Context, event id and name, JSON arguments and the result
 * callback.
 */
package com.ss.android.ey.eduminigame.bridge.base

import android.content.Context
import org.json.JSONObject

data class BridgeInvokerContext(
    val context: Context?,
    val eventId: Int,
    val eventName: String?,
    val data: JSONObject,
    val callback: BridgeCallback
)
