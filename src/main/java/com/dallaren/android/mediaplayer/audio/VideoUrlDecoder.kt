/*
 * Turns a play-API URL into a final media URL. decodeUrl fetches the response text through the
 * given UrlResolver and parses it as JSON; pickVideoUrl then selects one quality's main_url, and
 * base64Decode decodes it as UTF-8. Every failure (null response, bad JSON, missing keys, bad
 * Base64) ends as an empty string rather than an exception. One stateless Decoder is shared
 * through the companion object.
 */
package com.dallaren.android.mediaplayer.audio

import android.text.TextUtils
import android.util.Base64
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.mediaplayer.resolver.UrlResolver
import org.json.JSONObject

class VideoUrlDecoder {
    companion object {
        val decoder: Decoder = Decoder()
    }

    class Decoder {
        /**
         * The downgrade flag only changes which quality pickVideoUrl prefers. resolve runs on the
         * calling thread, so this call blocks for as long as the resolver does.
         */
        fun decodeUrl(
            url: String,

            downgrade: Boolean,
            requestCallback: UrlResolver,
        ): String {
            var realUrl: String? = ""
            try {
                val responseText: String? = requestCallback.resolve(url)
                if (responseText != null) {
                    val jsonObject = JSONObject(responseText)
                    val main_url = pickVideoUrl(jsonObject, downgrade)
                    realUrl = base64Decode(main_url)

                } else {
                    LogDelegator.e("TranformVidUtils", "response = null")
                }
            } catch (error: Throwable) {
                LogDelegator.e("TranformVidUtils", error.message + " ")
            }

            return realUrl ?: ""
        }


        /**
         * Empty input is returned as empty without decoding, and invalid Base64 also yields an
         * empty string.
         */
        private fun base64Decode(string: String): String? {
            var value: String? = ""
            if (!TextUtils.isEmpty(string)) {
                try {
                    value =
                        Base64.decode(string, Base64.DEFAULT).toString(Charsets.UTF_8)
                } catch (error: Throwable) {
                    return ""
                }
            }
            return value
        }

        private fun pickVideoUrl(
            result: JSONObject?,
            downgrade: Boolean,
        ): String {
            var res = ""
            var data: JSONObject? = null
            var videoInfo: JSONObject? = null
            if (result != null) {
                videoInfo = result.optJSONObject("video_info")
            }
            if (videoInfo != null) {
                data = videoInfo.optJSONObject("data")
            }
            var videoList: JSONObject? = null
            if (data != null) {
                videoList = data.optJSONObject("video_list")
            }
            // With downgrade, video_3 is tried first; otherwise the order is video_2, then
            // video_1, then video_3. For example, a list holding video_2 and video_3 gives video_3
            // when downgrade is true and video_2 when it is false.
            if (downgrade && videoList != null && videoList.has("video_3")) {
                res = videoList.getJSONObject("video_3").optString("main_url")
            } else if (videoList != null && videoList.has("video_2")) {
                res = videoList.getJSONObject("video_2").optString("main_url")
            } else if (videoList != null && videoList.has("video_1")) {
                res = videoList.getJSONObject("video_1").optString("main_url")
            } else if (videoList != null && videoList.has("video_3")) {
                res = videoList.getJSONObject("video_3").optString("main_url")
            }
            return res
        }
    }
}
