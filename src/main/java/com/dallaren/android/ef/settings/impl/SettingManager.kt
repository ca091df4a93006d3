/*
 * Runs settings loading through ServerSettingHelper and passes each completion to one optional
 * listener. init stores the listener and asks the helper to load settings for the given body
 * class, then reports onLocalSettingLoaded. getServerSettings fetches settings and reports
 * onServerSettingLoaded. The listener is shared state: each init replaces it, and before init
 * callbacks find no listener.
 */
package com.dallaren.android.ef.settings.impl

import android.app.Application
import android.content.Context
import com.ss.android.common.util.AppProcessUtils

object SettingManager {
    private const val TAG = "SettingManager"

    private var settingListener: SettingsListener? = null


    fun init(
        application: Application,
        responseBodyClazz: Class<out Any>,
        settingListener: SettingsListener? = null
    ) {
        this.settingListener = settingListener
        // Outside the main process the listener is still stored, but init starts no local load.
        if (AppProcessUtils.isMainProcess(application)) {
            ServerSettingHelper.init(responseBodyClazz) {
                onLocalSettingLoaded(application)
            }
        }
    }


    fun getServerSettings(context: Context, responseBodyClazz: Class<out Any>) {
        ServerSettingHelper.getServerSettings(responseBodyClazz) {
            onServerSettingLoaded(context)
        }
    }

    /**
     * The settings body last loaded (restored by init or fetched), as the caller's body class;
     * null before any load or when it is of another class.
     */
    inline fun <reified T> getSettings(): T? = ServerSettingHelper.getServerSettingsBody() as? T

    private fun onLocalSettingLoaded(context: Context) {
        settingListener?.onLocalSettingLoaded()
    }

    private fun onServerSettingLoaded(context: Context) {
        settingListener?.onServerSettingLoaded()
    }

    interface SettingsListener {
        fun onLocalSettingLoaded()
        fun onServerSettingLoaded()
    }

}
