/*
 * Reports a bridge call's outcome: a JSON result, or optional JSON and an error.
 */
package com.ss.android.ey.eduminigame.bridge.base

import org.json.JSONObject

interface BridgeCallback {

    fun onSuccess(data: JSONObject = JSONObject())

    fun onError(data: JSONObject? = null, e: Throwable? = null)
}
