/*
 * Builds signed play-API URLs for a video id. The path carries a fixed app name, the current
 * millisecond time and an MD5 signature over those values plus a salt; caller parameters and fixed
 * aid and device_platform fields follow as the query. The assembled string goes through the
 * AppConfig call, and that call's result is returned. baseUrl and aid are read once when a builder
 * is created, so an existing instance does not see later changes to getCurrentEnv.
 */
package com.dallaren.android.mediaplayer.source

import android.net.Uri
import android.text.TextUtils
import com.bytedance.common.utility.DigestUtils
import com.bytedance.ttnet.config.AppConfig
import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.mediaplayer.env.VideoEnvManager

class VideoUrlBuilder {


    private var baseUrl = VideoEnvManager.getCurrentEnv().url


    private val appName: String get() = "toutiao"

    private val signSalt: String get() = "YOUR_SIGN_SALT"

    private val aid = AppConfigDelegate.getAid()

    /**
     * 返回播放视频需要的鉴权信息
     * @param videoId 要播放的视频 Id
     * @param params 额外的参数
     * @return 规范的视频播放 url
     */
    fun buildPlayUrl(videoId: String, params: Map<String, String>?): String {
        if (TextUtils.isEmpty(videoId)) {
            return ""
        }
        val currentTime = System.currentTimeMillis()
        val sign = makeSign(videoId, currentTime)
        val userId = appName

        // The same currentTime goes into both the path and the signature, so the two always agree.
        var url = "$baseUrl" + "video/play/1/$userId/$currentTime/$sign/mp4/$videoId"
        var realParams: MutableMap<String, String> = mutableMapOf()
        if (params != null) {
            realParams = params.toMutableMap()
        }

        val sb = StringBuilder()
        sb.append(url)

        if (url.indexOf('?') < 0) {
            sb.append("?")
        } else {
            sb.append("&")
        }

        // 此处的 "aid"、"device_platform" 为 Meta 字段外默认添加的参数
        for ((key, value) in realParams) {
            // Entries with an empty key or value are dropped. Only values are URI-encoded; keys
            // are appended as given.
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                val encodeValue = Uri.encode(value)
                sb.append(key).append("=").append(encodeValue).append("&")
            }
        }
        sb.append("aid").append("=").append(aid).append("&")
        sb.append("device_platform").append("=").append("android")

        var rawUrl = sb.toString()
        val lastChar = rawUrl.get(rawUrl.length - 1)
        if (lastChar == '?' || lastChar == '&') {
            rawUrl = rawUrl.substring(0, rawUrl.length - 1)
        }
        rawUrl = AppConfig.do__2(AppConfigDelegate.getContext()).fo(rawUrl)
        return rawUrl
    }

    /**
     * ts + user + version + videoId + vtype + signSalt 的 md5 摘要
     * @param vid 要播放的视频 Id
     * @param currentTime 当前时间戳
     * @return md5 摘要
     */
    private fun makeSign(vid: String, currentTime: Long): String? {
        val userId = appName
        val vtype = "mp4"
        val version = "1"
        // For example, vid "abc" at time 1000 hashes "ts1000user" + appName +
        // "version1videoabcvtypemp4" + signSalt.
        return if (TextUtils.isEmpty(vid) || currentTime <= 0) {
            null
        } else md5("ts${currentTime}user${userId}version${version}video${vid}vtype" + vtype + signSalt)
    }

    /**
     * 求 ts + user + version + videoId + vtype + signSalt 的 md5 摘要
     * @param content 需要加密的内容
     * @return md5 摘要
     */
    private fun md5(content: String?): String? {
        return if (!TextUtils.isEmpty(content)) DigestUtils.md5Hex(content) else null
    }
}
