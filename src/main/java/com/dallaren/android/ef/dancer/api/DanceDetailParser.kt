/*
 * Turns the dance content string inside a DanceDetail into a DanceMV with Gson. It returns null
 * when detail or the string is null or empty, and when parsing throws.
 */
package com.dallaren.android.ef.dancer.api

import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.dallaren.android.json.GsonUtils
import com.dallaren.android.ef.song.DanceMV

object DanceDetailParser {
fun parseDanceInfo(detail: Pb_EfApiCommon.DanceDetail?): DanceMV? {
    return try {
        val danceContentJson = detail?.danceContent?.contentInfoStr
        danceContentJson?.let {
            // An empty string is treated the same as missing content.
            val json = if (it.isNotEmpty()) {
                it
            } else {
                null
            }
            json?.let {
                // 解析song json
                GsonUtils.getGson().fromJson(it, DanceMV::class.java)
            }
        }
    } catch (e: Exception) {
        // Any exception, including malformed JSON, is turned into null here.
        null
    }

}
}
