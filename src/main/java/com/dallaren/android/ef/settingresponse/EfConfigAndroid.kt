/*
 * Holds Android configuration values whose field names match the keys they are read from, mixing
 * uppercase and snake-case names. Every field is nullable and starts as null, so a key absent from
 * the source stays null and each reader must supply its own default. Most values are strings, ints
 * or string lists; two keep richer types.
 */
package com.dallaren.android.ef.settingresponse

import com.melbelor.android.CrashRule as CrashFreeItem
import com.google.gson.JsonObject

class EfConfigAndroid {
    var CDN_IMAGEX_DOMAIN: List<String>? = null
    var CDN_PREFIX_TT_LF: List<String>? = null
    var CDN_PREFIX_TT_SF: List<String>? = null
    var IMAGEX_BOE_UPLOAD_DOMAIN: String? = null
    var IMAGEX_UPLOAD_DOMAIN: String? = null
    var DUB_RECORD_AUTO_STOP_SCORE: Int? = null
    var VOICE_ANSWER_AUTO_STOP_SCORE: Int? = null
    var IMAGEX_TEMPLETE: String? = null
    var IMAGEX_TEMPLETE_BOE: String? = null
    var CDN_IMAGE_BOE_DOMAIN: String? = null
    var SINGSOUND_SCORE_THRESHOLD: Int? = null
    var AILAB_SCORE_THRESHOLD: Int? = null
    var live_video_resolution: String? = null
    var video_resolution: String? = null
    var geckoInteractionUrlRegex: String? = null
    var geckoMainUrlRegex: String? = null
    var geckoInteractionUrlRegex2: String? = null
    var geckoMainUrlRegex2: String? = null
    var geckoInteractionUrlRegex2Online: String? = null
    var geckoPrekInteractionUrlRegex: String? = null
    var geckoMainUrlRegex2Online: String? = null
    var geckoPrekMainUrlRegex: String? = null
    /**
     * Typed with CrashRule through the CrashFreeItem import alias.
     */
    var crashFreeList: List<CrashFreeItem>? = null
    /**
     * Kept as a raw Gson JsonObject, not mapped to a typed class.
     */
    var qualityStatSettings: JsonObject? = null
    var lesson_max_cache_size: Int? = null
    var pinyin_copy_letters: String? = null
    var pinyin_copy_animations: String? = null

    /**
     * String-to-string map; null when the key is missing.
     */
    var home_url_dic: Map<String, String>? = null
    var cdnHostSuffix: String? = null
}
