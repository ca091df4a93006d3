/*
 * Keeps one in-memory settings object and fills it from two sources. init restores the JSON cached
 * in ServerSettingStore, and getServerSettings fetches fresh JSON from the settings endpoint,
 * caches it and replaces the object. Both parse with Gson into the class the caller passes. Both
 * then invoke updateConfig so dependents can re-read values through getServerSettingsBody. Calling
 * init before getServerSettings lets cached values serve until a fetch succeeds.
 */
package com.dallaren.android.ef.settings.impl

import android.annotation.SuppressLint
import com.bytedance.frameworks.baselib.network.http.util.UrlBuilder
import com.selrirex.android.network.api.ITTNetHandler
import com.selrirex.android.network.api.TTNetHandlerDel
import com.google.gson.Gson
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.log.LogDelegator

@SuppressLint("CI_ByteDanceKotlinRules_Static_Names")
object ServerSettingHelper {

    private const val SERVER_SETTING_URL = "https://settings.example/service/settings/v3/"

    /**
     * Set only after a fetch parses to a non-null object, so failed fetches leave it false and the
     * next call tries again.
     */
    private var mHasLoaded = false
    private const val TAG = "ServerSettingHelper"
    private val gson = Gson()
    /**
     * Typed Any? because the caller chooses the target class, so readers must cast it.
     */
    private var mServerSettingsBody: Any? = null

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    fun init(clazz: Class<*>, updateConfig: () -> Unit) {
        if (PatchProxy.proxy(arrayOf<Any>(clazz, updateConfig), this,
                changeQuickRedirect, false, 8156).isSupported) {
            return
        }
        // Restore the last cached settings
        val settings = ServerSettingStore.settings
        try {
            // The cached string is null when ServerSettingStore has no store, and Gson returns
            // null for a null string, which clears the object before updateConfig runs. A parse
            // exception skips both the assignment and updateConfig, leaving the previous object in
            // place.
            mServerSettingsBody = gson.fromJson(settings, clazz)
            updateConfig()
        } catch (e: Exception) {
            e.printStackTrace()
            LogDelegator.d(TAG, e.message ?: e.toString())
        }
    }

    fun getServerSettings(clazz: Class<*>, updateConfig: () -> Unit) {
        if (PatchProxy.proxy(arrayOf<Any>(clazz, updateConfig), this,
                changeQuickRedirect, false, 8157).isSupported) {
            return
        }
        // Fetch from the server only once
        if (mHasLoaded) {
            return
        }
        val accountRequest = UrlBuilder()
        accountRequest.setUrl(SERVER_SETTING_URL)
        accountRequest.addParam(
            "app", "1"
        )
        // A null response makes the parse input below empty, and the save further down likewise
        // falls back to an empty string.
        val settingsBody = ITTNetHandler.GetDefaults.getWithDefaults(
            TTNetHandlerDel,
            accountRequest.build(),
            true,
            102400,
            null,
            null,
            24,
            null)

        var settingsRespBody: Any? = null
        try {
            settingsRespBody =
                gson.fromJson(settingsBody?.body() ?: "", clazz)
            LogDelegator.i(TAG, "response?.body(): ${settingsBody?.body()}")
        } catch (e: Exception) {
            LogDelegator.w(TAG, e.message ?: e.toString())
        }

        // Only a non-null parse result is adopted: the raw body is saved for the next init,
        // updateConfig runs with the new object already in place, and only then is the flag set.
        if (settingsRespBody != null) {
            mServerSettingsBody = settingsRespBody
            ServerSettingStore.saveSettings(settingsBody?.body() ?: "")
            updateConfig()
            mHasLoaded = true
        }

    }

    fun getServerSettingsBody(): Any? {
        return mServerSettingsBody
    }

}
