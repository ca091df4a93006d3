/*
 * Answers app configuration queries for the business and common settings interfaces by reading
 * fields from the settings object that ServerSettingHelper holds. Most getters first call
 * PatchProxy with the shared changeQuickRedirect and a distinct number, and return the proxy's
 * result when it reports isSupported. Otherwise they read the ef_config_android section of that
 * object. Because the object is typed Any?, each getter narrows it with a safe cast to
 * SettingsResponseBody, and any null along the chain falls back to a built-in default. Server
 * values therefore appear only after ServerSettingHelper has loaded an object parsed as
 * SettingsResponseBody; until then these getters return the proxy result or their default.
 */
package com.dallaren.android.ef.settings.impl

import com.selrirex.android.settings.api.EfBusinessSettings
import com.selrirex.android.settings.api.EfCommonSettings
import com.google.gson.JsonObject
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class EfSettingsImpl : EfBusinessSettings, EfCommonSettings {

    /**
     * When the proxy reports isSupported, its result replaces the whole method body and is cast to
     * Int, so the proxy must supply an Int or the cast throws ClassCastException; the getters
     * below repeat this shape with their own return types.
     */
    override fun getSingSoundScoreThreshold(): Int {
        val result = PatchProxy.proxy(arrayOf<Any>(), this,
            changeQuickRedirect, false, 8146)
        if (result.isSupported) {
            return result.result as Int
        }
        // Example: with no object loaded, or one of another class, the as? cast yields null, the
        // chain short-circuits and 40 is returned; a loaded config with SINGSOUND_SCORE_THRESHOLD
        // set to 55 returns 55.
        return (ServerSettingHelper.getServerSettingsBody() as? SettingsResponseBody)?.data?.settings?.ef_config_android?.SINGSOUND_SCORE_THRESHOLD
            ?: 40
    }

    override fun getAILabScoreThreshold(): Int {
        val result = PatchProxy.proxy(arrayOf<Any>(), this,
            changeQuickRedirect, false, 8140)
        if (result.isSupported) {
            return result.result as Int
        }
        return (ServerSettingHelper.getServerSettingsBody() as? SettingsResponseBody)?.data?.settings?.ef_config_android?.AILAB_SCORE_THRESHOLD
            ?: 31
    }

    override fun getDubRecordAutoStopScore(): Int {
        val result = PatchProxy.proxy(arrayOf<Any>(), this,
            changeQuickRedirect, false, 8141)
        if (result.isSupported) {
            return result.result as Int
        }
        return (ServerSettingHelper.getServerSettingsBody() as? SettingsResponseBody)?.data?.settings?.ef_config_android?.DUB_RECORD_AUTO_STOP_SCORE
            ?: 60
    }

    override fun getVoiceAnswerAutoStopScore(): Int {
        val result = PatchProxy.proxy(arrayOf<Any>(), this,
            changeQuickRedirect, false, 8147)
        if (result.isSupported) {
            return result.result as Int
        }
        return (ServerSettingHelper.getServerSettingsBody() as? SettingsResponseBody)?.data?.settings?.ef_config_android?.VOICE_ANSWER_AUTO_STOP_SCORE
            ?: 80
    }

    override fun getSongBuyTrialClassUrl(): String {
        return ""
    }

    override fun getSongBuySystemClassUrl(): String {
        return ""
    }

    override fun getImageXUploadDomain(): String {
        val result = PatchProxy.proxy(arrayOf<Any>(), this,
            changeQuickRedirect, false, 8149)
        if (result.isSupported) {
            return result.result as String
        }
        return (ServerSettingHelper.getServerSettingsBody() as? SettingsResponseBody)?.data?.settings?.ef_config_android?.IMAGEX_UPLOAD_DOMAIN
            ?: "imagex.example"
    }

    override fun getImageXBoeUploadDomain(): String {
        val result = PatchProxy.proxy(arrayOf<Any>(), this,
            changeQuickRedirect, false, 8148)
        if (result.isSupported) {
            return result.result as String
        }
        return (ServerSettingHelper.getServerSettingsBody() as? SettingsResponseBody)?.data?.settings?.ef_config_android?.IMAGEX_BOE_UPLOAD_DOMAIN
            ?: "staging-openapi.example"
    }

    override fun getCourseResourceVersion(): JsonObject? {
        return null
    }

    override fun getVideoResolution(): String {
        val result = PatchProxy.proxy(arrayOf<Any>(), this,
            changeQuickRedirect, false, 8151)
        if (result.isSupported) {
            return result.result as String
        }
        return (ServerSettingHelper.getServerSettingsBody() as? SettingsResponseBody)?.data?.settings?.ef_config_android?.video_resolution
            ?: "720p"
    }

    override fun getLiveVideoResolution(): String {
        val result = PatchProxy.proxy(arrayOf<Any>(), this,
            changeQuickRedirect, false, 8143)
        if (result.isSupported) {
            return result.result as String
        }
        return (ServerSettingHelper.getServerSettingsBody() as? SettingsResponseBody)?.data?.settings?.ef_config_android?.live_video_resolution
            ?: "480p"
    }

    override fun getRecordEvalWaitTime(): Int {
        val result = PatchProxy.proxy(arrayOf<Any>(), this,
            changeQuickRedirect, false, 8152)
        if (result.isSupported) {
            return result.result as Int
        }
        return (ServerSettingHelper.getServerSettingsBody() as? SettingsResponseBody)?.data?.settings?.ef_config_android?.record_eval_max_wait_time
            ?: 500
    }

    override fun getLessonMaxCacheSize(): Int {
        val result = PatchProxy.proxy(arrayOf<Any>(), this,
            changeQuickRedirect, false, 8142)
        if (result.isSupported) {
            return result.result as Int
        }
        return (ServerSettingHelper.getServerSettingsBody() as? SettingsResponseBody)?.data?.settings?.ef_config_android?.lesson_max_cache_size
            ?: 1024
    }

    /**
     * Type erasure means the List<String> cast cannot be checked at runtime, hence the
     * suppression; a proxy list of other element types passes here and fails only when an element
     * is read as String.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getWebJsbAllowDomain(): List<String> {
        val result = PatchProxy.proxy(arrayOf<Any>(), this,
            changeQuickRedirect, false, 8150)
        if (result.isSupported) {
            return result.result as List<String>
        }
        // Missing config yields an empty list rather than null, so callers can iterate without a
        // null check.
        return (ServerSettingHelper.getServerSettingsBody() as? SettingsResponseBody)?.data?.settings?.ef_config_android?.web_jsb_allow_domain
            ?: emptyList()
    }

    override fun customVideoMark(): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any>(), this,
            changeQuickRedirect, false, 8153)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Only a value equal to 1 gives true; a missing object, a missing field or any other
        // number gives false, since a null chain compared with 1 is false.
        return (ServerSettingHelper.getServerSettingsBody() as? SettingsResponseBody)?.data?.settings?.ef_config_android?.custom_video_mark == 1
    }

    override fun getVmShrinkEnable(): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any>(), this,
            changeQuickRedirect, false, 8154)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Same rule as customVideoMark: only 1 means enabled.
        return (ServerSettingHelper.getServerSettingsBody() as? SettingsResponseBody)?.data?.settings?.ef_config_android?.vm_shrink_enable == 1
    }

    override fun getPinyinCopyAnimations(): String {
        val result = PatchProxy.proxy(arrayOf<Any>(), this,
            changeQuickRedirect, false, 8144)
        if (result.isSupported) {
            return result.result as String
        }
        return (ServerSettingHelper.getServerSettingsBody() as? SettingsResponseBody)?.data?.settings?.ef_config_android?.pinyin_copy_animations
            ?: "edux-data/ef_facsimile_android_animations_202101072020.zip"
    }

    override fun getPinyinCopyLetters(): String {
        val result = PatchProxy.proxy(arrayOf<Any>(), this,
            changeQuickRedirect, false, 8145)
        if (result.isSupported) {
            return result.result as String
        }
        return (ServerSettingHelper.getServerSettingsBody() as? SettingsResponseBody)?.data?.settings?.ef_config_android?.pinyin_copy_letters
            ?: "edux-data/ef_facsimile_characters_202101072020.zip"
    }

    override fun getUpgradeDialogJumpGuide(): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any>(), this,
            changeQuickRedirect, false, 8155)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Unlike the two flags above, this field is read as a nullable Boolean directly and falls
        // back to false.
        return (ServerSettingHelper.getServerSettingsBody() as? SettingsResponseBody)?.data?.settings?.ef_config_android?.upgrade_dialog_jump_guide
            ?: false
    }

    /**
     * Every PatchProxy.proxy call in this class receives this field, and because it lives in the
     * companion, all instances share one value.
     */
    companion object {
        // Hotfix redirect hook used by PatchProxy
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
