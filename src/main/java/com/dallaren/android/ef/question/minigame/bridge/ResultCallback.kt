/*
 * Reports a GameFetch outcome: success flag, err_no, and the JSON payload.
 */
package com.dallaren.android.ef.question.minigame.bridge

import org.json.JSONObject

interface ResultCallback {

    fun onResult(success: Boolean, errNo: Int, response : JSONObject?)
}
