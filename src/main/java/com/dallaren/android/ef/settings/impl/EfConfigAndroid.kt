/*
 * Holds Android configuration values as mutable, nullable properties that all start null, so an
 * absent value stays distinguishable from zero or false. Nothing here validates or parses them, so
 * readers must null-check each property before use.
 */
package com.dallaren.android.ef.settings.impl

import com.melbelor.android.CrashRule
import com.google.gson.JsonObject

class EfConfigAndroid {
    /**
     * Kept as a raw Gson JsonObject tree instead of a typed class, so readers pick out its members
     * themselves.
     */
    var qualityStatSettings: JsonObject? = null
    var video_resolution: String? = null
    var live_video_resolution: String? = null
    var lesson_max_cache_size: Int? = null
    /**
     * Map from string keys to string values; null when never set, which differs from an empty map.
     */
    var home_url_dic: Map<String, String>? = null
    var cdnHostSuffix: String? = null
    var geckoMainUrlRegex: String? = null
    var geckoPrekMainUrlRegex: String? = null
    var geckoInteractionUrlRegex: String? = null
    var geckoPrekInteractionUrlRegex: String? = null
    var geckoInteractionUrlRegex2: String? = null
    var geckoInteractionUrlRegex2Online: String? = null
    var geckoMainUrlRegex2: String? = null
    var geckoMainUrlRegex2Online: String? = null
    var CDN_PREFIX_TT_SF: List<String>? = null
    var CDN_PREFIX_TT_LF: List<String>? = null
    var CDN_IMAGEX_DOMAIN: List<String>? = null
    var CDN_IMAGE_BOE_DOMAIN: String? = null
    var IMAGEX_BOE_UPLOAD_DOMAIN: String? = null
    var IMAGEX_UPLOAD_DOMAIN: String? = null
    var IMAGEX_TEMPLETE: String? = null
    var IMAGEX_TEMPLETE_BOE: String? = null
    var SINGSOUND_SCORE_THRESHOLD: Int? = null
    var AILAB_SCORE_THRESHOLD: Int? = null
    var DUB_RECORD_AUTO_STOP_SCORE: Int? = null
    var VOICE_ANSWER_AUTO_STOP_SCORE: Int? = null
    var pinyin_copy_letters: String? = null
    var pinyin_copy_animations: String? = null
    var crashFreeList: List<CrashRule>? = null
    var web_jsb_allow_domain: List<String>? = null
    var record_eval_max_wait_time: Int? = null
    var custom_video_mark: Int? = null
    var vm_shrink_enable: Int? = null
    /**
     * Nullable Boolean: null means not set, distinct from false.
     */
    var upgrade_dialog_jump_guide: Boolean? = null
}
