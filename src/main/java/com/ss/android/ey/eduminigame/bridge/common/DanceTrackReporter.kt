package com.ss.android.ey.eduminigame.bridge.common

/** The answer of a game's fetch: success, the reply's err_no and the reply (or status/response on failure). */
abstract class DanceTrackReporter {
    abstract fun onResult(success: Boolean, errNo: Int, data: org.json.JSONObject)
}
