/*
 * Starts the mini-game module in the main process. run picks a server environment from the app
 * config flags, sets two MiniGameSettings values, and passes the application, the admin-mode flag,
 * that environment and a MiniGameUrlResolver to MiniGameInitializer.initInMainProcess. The
 * resolver turns relative strings into full CDN or base URLs through the network API delegates.
 * Each method first asks PatchProxy whether a hot patch in changeQuickRedirect handles it, and if
 * so returns that result instead of running its body.
 */
package com.ss.android.init.tasks

import com.bytedance.lego.init.model.InitTask
import com.selrirex.android.network.api.AppNetConstDel
import com.selrirex.android.network.api.CDNUrlConvertUtilsDel
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.ef.appcontext.api.AppContext
import com.ss.android.eduminigame.MiniGameSettings
import com.ss.android.ey.eduminigame.init.MiniGameInitializer
import com.ss.android.ey.eduminigame.init.ServerEnv
import com.ss.android.ey.eduminigame.init.dependency.StringMapper

class MiniGameInitTask : InitTask() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }

    /**
     * Null or empty input becomes an empty string without calling the delegates, so the mini-game
     * module always gets a non-null String back.
     */
    private class MiniGameUrlResolver : StringMapper {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun resolveCdnUrl(s: String?): String {
            val result = PatchProxy.proxy(
                arrayOf<Any?>(s),
                this,
                changeQuickRedirect,
                false,
                14007
            )
            if (result.isSupported) {
                return result.result as String
            }
            return if (s.isNullOrEmpty()) {
                ""
            } else {
                CDNUrlConvertUtilsDel.fetchWholeUrlForObj(s)
            }
        }

        override fun resolveBaseUrl(s: String?): String {
            val result = PatchProxy.proxy(
                arrayOf<Any?>(s),
                this,
                changeQuickRedirect,
                false,
                14008
            )
            if (result.isSupported) {
                return result.result as String
            }
            return if (s.isNullOrEmpty()) {
                ""
            } else {
                AppNetConstDel.concatBaseUrl(s)
            }
        }
    }

    override fun run() {
        if (PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                changeQuickRedirect,
                false,
                14006
            ).isSupported
        ) {
            return
        }
        // BOE wins over PPE: when isUseBoe and isUsePPE are both true, IS_BOE is chosen. IS_ONLINE
        // is used only when neither flag is set.
        val env: ServerEnv = if (AppConfigDelegate.isUseBoe) {
            ServerEnv.IS_BOE
        } else if (AppContext.isUsePPE) {
            ServerEnv.IS_PPE
        } else {
            ServerEnv.IS_ONLINE
        }
        MiniGameSettings.setUseEduGamePlatform(1)
        // Online is switched off only for BOE, so a PPE setup still calls setUseOnline(true) while
        // its env is IS_PPE.
        MiniGameSettings.setUseOnline(!AppConfigDelegate.isUseBoe)
        MiniGameInitializer.initInMainProcess(
            AppConfigDelegate.getApplication(),
            AppConfigDelegate.isAdminMode,
            env,
            MiniGameUrlResolver()
        )
    }
}
