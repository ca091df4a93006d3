/*
 * Adapts an RpcCallback of String to a DanceTrackReporter. A body that parses as JSON is reported
 * as a success with its err_no. A parse failure or RPC failure is reported as a failure carrying
 * the callbackRes object given at construction.
 */
package com.ss.android.ey.eduminigame.bridge.common

import com.bytedance.rpc.RpcException
import org.json.JSONException
import org.json.JSONObject

class FetchResponseCallback internal constructor(
        private val callback: DanceTrackReporter,
        private val callbackRes: JSONObject) : com.bytedance.rpc.a.RpcCallback<String> {

    override fun onSuccess(result: String) {
        try {
            val resJson = JSONObject(result)
            // err_no defaults to -1 when absent, and success is true for any parseable body
            // whatever its err_no.
            callback.onResult(true, resJson.optInt("err_no", -1), resJson)
        } catch (e: JSONException) {
            e.printStackTrace()
            try {
                callback.onResult(false, 0, callbackRes)
            } catch (ex: JSONException) {
                ex.printStackTrace()
            }
        }

    }

    override fun onFailure(e: RpcException) {
        try {
            callback.onResult(false, 0, callbackRes)
        } catch (ex: JSONException) {
            ex.printStackTrace()
        }

    }
}
