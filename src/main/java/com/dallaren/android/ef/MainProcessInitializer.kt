package com.dallaren.android.ef

import android.app.Application
import com.dallaren.android.ef.baseapp.UserInfoHolder
import com.dallaren.android.image.PreKImageLoader
import com.dallaren.android.log.LogDelegator
import com.selrirex.android.account.api.AccountManagerDelegator

/**
 * The main process's own set-up, after the settings are loaded and before super.onCreate: for a
 * signed-in user the cached user info is fetched; the image loader (Lighten on Glide) is set up for
 * the screens' image views. (The account manager's own init() is left unimplemented in the first
 * commit, so it is not called here.)
 */
object MainProcessInitializer {
    private const val TAG = "MainProcessInitializer"

    @JvmStatic
    fun initialize(application: Application) {
        PreKImageLoader.init(application)
        if (AccountManagerDelegator.isLogin()) {
            UserInfoHolder.fetchUserInfo()
        }
        LogDelegator.d(TAG, "main process initialized: " + application.packageName)
    }
}
