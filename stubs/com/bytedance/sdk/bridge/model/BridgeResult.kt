// Stand-in for the JS bridge SDK (com.bytedance.sdk.bridge, not served): the answer of a bridge method to the page: a code (1 success, 0 error,
// -1 no privilege, -2 no such method, -3 bad params), a message and data.
package com.bytedance.sdk.bridge.model

import org.json.JSONObject

class BridgeResult private constructor(private val code: Int, private val message: String?, private val data: JSONObject?) {

    /** The object the page receives: {code, msg, data}. */
    fun toJSON(): JSONObject = JSONObject().apply {
        put("code", code)
        put("msg", message ?: "")
        put("data", data ?: JSONObject())
    }

    override fun toString(): String = toJSON().toString()

    companion object blc {
        const val CODE_SUCCESS = 1
        const val CODE_ERROR = 0
        const val CODE_NO_PRIVILEGE = -1
        const val CODE_NOT_FOUND = -2
        const val CODE_PARAMS_ERROR = -3

        /** Success. */
        fun n(data: JSONObject? = null, message: String? = null): BridgeResult = BridgeResult(CODE_SUCCESS, message, data)

        /** Bad params. */
        @JvmStatic
        fun n(message: String?, data: JSONObject?): BridgeResult = BridgeResult(CODE_PARAMS_ERROR, message, data)

        /** Error. */
        @JvmStatic
        fun k(message: String?, data: JSONObject?): BridgeResult = BridgeResult(CODE_ERROR, message, data)

        /** No such method. */
        @JvmStatic
        fun l(message: String?, data: JSONObject?): BridgeResult = BridgeResult(CODE_NOT_FOUND, message, data)

        /** No privilege. */
        @JvmStatic
        fun m(message: String?, data: JSONObject?): BridgeResult = BridgeResult(CODE_NO_PRIVILEGE, message, data)
    }
}
