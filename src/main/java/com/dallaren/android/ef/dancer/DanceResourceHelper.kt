/*
 * Builds the web link for a dance work and the file names and paths for its images and videos,
 * which sit under the ExPathDelegator image and dance-cache directories, and assembles a
 * text-style JSON string. Each function is a stateless string builder. Callers combine them; for
 * example, getImagePath expects a name that already has the extension from getImageFileName.
 */
package com.dallaren.android.ef.dancer

import com.selrirex.android.network.api.HostApiDelegator
import com.selrirex.android.store.api.ExPathDelegator
import com.dallaren.android.ui.view.dpToPx
import org.json.JSONObject
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DanceResourceHelper {

    /**
     * 获得舞达人作品页链接
     */
    fun getArtistUrl(worksId: String): String {
        // worksId is appended as it is, with no URL encoding, so any characters that are reserved
        // in a query must already be escaped.
        return HostApiDelegator.getEfUrl() + "/wx-artist?work_id=$worksId" +
            "&IS_GGL=0"
    }

    /**
     * 获得图片目录
     */
    fun getImageDir(): File {
        return File(ExPathDelegator.IMAGE)
    }

    /**
     * 获得图片文件名
     */
    fun getImageFileName(fileName: String): String {
        return "$fileName.png"
    }

    /**
     * 获得图片路径
     */
    fun getImagePath(fileName: String): String {
        // fileName is joined as given and no ".png" is added here, so pass the result of
        // getImageFileName to get a path with the extension.
        return ExPathDelegator.IMAGE + File.separator + fileName
    }

    /**
     * 舞达人缓存文件目录
     */
    fun getDanceCacheDir(): String {
        return ExPathDelegator.DANCE_CACHE
    }

    /**
     * 获取视频名称
     */
    fun getWorkVideoFileName(workVideoId: String): String {
        return "$workVideoId.mp4"
    }

    /**
     * 获取参考视频视频存储路径
     */
    fun getFollowVideoPath(followVideoId: String): String {
        // The current millisecond time is added to the name, so every call for the same
        // followVideoId gives a new path. Files from earlier calls are not reused.
        return ExPathDelegator.DANCE_CACHE + File.separator + followVideoId + "_" +
            System.currentTimeMillis() + ".mp4"
    }

    /**
     * 获取舞达人视频存储路径
     */
    fun getWorkVideoPath(workVideoId: String): String {
        // Unlike getFollowVideoPath, this path depends only on workVideoId, so a repeated id
        // points to the same cached file.
        return ExPathDelegator.DANCE_CACHE + File.separator + workVideoId +
            ".mp4"
    }

    /**
     * 创建视频文件名
     */
    fun createVideoFileName(videoId: String): String {
        val sFormat = SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.getDefault())

        // The timestamp only goes down to the second, so two calls with the same videoId in the
        // same second give the same name.
        return sFormat.format(Date()) + "_" + videoId + ".mp4"
    }

    /**
     * 创建文字样式
     */
    fun buildTextStyleJson(text: String, textColor: String): String {
        // The result is built by joining fragments. Each fragment ends in a comma, and the final
        // literal closes the object without one.
        val JSON_VERSION = "\"version\" : \"1\",";
        // 文本需转义后才能放入JSON
        val JSON_TEXT = "\"text\": " + JSONObject.quote(text) + ","
        // The font size is in pixels from dpToPx(4), so the value depends on the screen density.
        val JSON_FONTSIZE = "\"fontSize\": " + dpToPx(4) + ","
        val TYPE_SETTING_KIND = "\"typeSettingKind\": " + 0 + ","
        val ALIGN_TYPE = "\"alignType\": 1,"
        // textColor is inserted raw, not quoted, so it must already be valid JSON, such as an
        // array like [1, 1, 1, 1].
        val TEXT_COLOR = "\"textColor\": $textColor,"

        var karaoke = "\"ktvColor\": [0,0,1,1],\"ktvOutlineColor\": [0,0,1,1],\"ktvShadowColor\": [0,0,1,1],"
        var style = "\"background\": false," +
            "\"backgroundColor\": [1, 1, 1, 1],"
        var shadow = "\"shadow\": false,\"shadowColor\": [0, 1, 0, 1],\"shadowSmoothing\": 0.1,\"shadowOffset\": [0.02, -0.02],"
        var outline = "\"outline\": false,\"outlineWidth\": 0,\"outlineColor\": [0, 0, 1, 1],"
        var textLayout = "\"boldWidth\": 0.02,\"italicDegree\": 0,\"underline\": false,\"underlineWidth\": 0.04,\"underlineOffset\": 0.15,\"lineGap\": 0.15,\"charSpacing\": 0,\"innerPadding\": 0,\"lineMaxWidth\": 0.89,"
        var other = "\"fontPath\": \"\",\"fallbackFontPath\": \"\",\"fallbackFontPathList\": [\"\", \"\", \"\"],\"effectPath\": \"/path\",\"useEffectDefaultColor\": true,"
        var flip = "\"shapePath\": \"/path\",\"shapeFlipX\": false,\"shapeFlipY\": false,"

        return "{$JSON_VERSION" +
            JSON_TEXT +
            JSON_FONTSIZE +
            TYPE_SETTING_KIND +
            ALIGN_TYPE +
            TEXT_COLOR +
            style +
            shadow +
            outline +
            textLayout +
            other +
            flip +
            karaoke +
            "\"oneLineTruncated\": false,\"truncatedPostfix\": \"...\"}"
    }
}
