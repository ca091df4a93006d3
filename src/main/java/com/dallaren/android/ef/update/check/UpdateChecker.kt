/*
 * Runs an update check. checkUpdate collects install and device ids, app config values and OS
 * build details into query parameters. It passes them, with a fixed check endpoint, to an
 * AppUpdater builder together with parser, dialog, notification, download and install objects,
 * then builds and starts it. UpdateInfoParser turns the server's JSON reply into an UpdateInfo.
 * The companion keeps one fixed APK path in the app's files directory and offers checks that a
 * file there is non-empty and matches a given MD5.
 */
package com.dallaren.android.ef.update.check

import android.content.Context
import android.os.Build
import com.bytedance.app_updater.AppUpdater
import com.bytedance.app_updater.download.DownloadListener
import com.bytedance.app_updater.impl.DefaultApkInstaller
import com.bytedance.app_updater.impl.DefaultNotificationFactory
import com.bytedance.app_updater.impl.HttpCheckTask
import com.bytedance.app_updater.impl.HttpDownloadThread
import com.bytedance.app_updater.model.UpdateInfo
import java.io.File
import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.safety.Md5Utils
import com.ss.android.common.applog.TeaAgent
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

class UpdateChecker {

    /**
     * Replaced on every checkUpdate call before the builder uses it; reading it before the first
     * call throws UninitializedPropertyAccessException.
     */
    private lateinit var downloadListener : ProgressUpdateCallback

    fun checkUpdate(context: Context?, isAuto: Boolean = false,
                    callback: UpdateCallback? = null,
                    showDialog: Boolean = false,
                    skipIgnore: Boolean = false) {
        // A null context ends the call silently, so the callback is never invoked.
        if(context == null) return
        downloadListener = ProgressUpdateCallback(context)
        val params = hashMapOf<String, String>()
        // Missing install or device ids are sent as empty strings rather than left out of the
        // request.
        params["iid"] = TeaAgent.getInstallId() ?: ""
        params["device_id"] = TeaAgent.getServerDeviceId() ?: ""
        params["channel"] = AppConfigDelegate.channel
        params["aid"] = AppConfigDelegate.aid.toString()
        params["app_name"] = AppConfigDelegate.appName
        params["version_code"] = AppConfigDelegate.versionCode.toString()
        params["version_name"] = AppConfigDelegate.versionName
        params["device_platform"] = "android"
        params["os_api"] = Build.VERSION.SDK_INT.toString()
        params["os_version"] = Build.VERSION.RELEASE
        params["update_version_code"] = AppConfigDelegate.updateVersionCode.toString()
        params["package_name"] = context.packageName
        // The object named DownloadListener here carries the check URL and the query parameters
        // built above.
        val config = DownloadListener()
            .setUrl("https://updates.example/check_version/v6/")
            .setParams(params)
        val builder = AppUpdater.Builder(context)
        builder.setDownloadListener(config)
            .setTaskClass(HttpCheckTask::class.java)
            .setDownloadConfig(UpdateDialogListener(context,
                isAuto, showDialog))
            .setChecker(UpdateInfoParser(isAuto))
            .setDialogProvider(UpdateNeedChecker(callback, skipIgnore))
            .setHandler(if (callback != null) null else EfCheckVersionDisplay())
            .setServerUrl(apkPath)
            .setInterceptor(DefaultNotificationFactory())
            .setServiceClass(HttpDownloadThread::class.java)
            .setNotifier(downloadListener)
            .setListener(DefaultApkInstaller())
        // Every setter must run before build(), since update() works from the built instance.
        val updater = builder.build()
        updater.update()
    }

    /**
     * Receives isAuto from checkUpdate as isRawData, which controls how strictly the "data" object
     * is checked.
     */
    class UpdateInfoParser(private val isRawData: Boolean): com.bytedance.app_updater.callback.UpdateInfoParser {
        override fun parseUpdateInfo(update: String?): UpdateInfo {
            var json: JSONObject? = null
            try {
                json = JSONObject(update)
            } catch (e: JSONException) {
                // A parse failure is only logged and then falls through to the empty UpdateInfo
                // below.
                e.printStackTrace()
            }
            val info = UpdateInfo()
            if (json == null) {
                return info
            }

            // Outside raw mode, a missing or empty "data" object yields an empty result
            val data = if (isRawData) {
                // Raw mode skips the emptiness check and uses whatever optJSONObject returns.
                json.optJSONObject("data")
            } else {
                json.optJSONObject("data")?.let {
                    // length() counts keys, so {"data":{}} returns the empty UpdateInfo.
                    if (it.length() <= 0) {
                        return info
                    }
                    it
                } ?: return info
            }
            // optString gives "" and optInt gives 0 for absent keys, so
            // {"data":{"tip_version_code":5}} yields versionCode 5 and an empty downloadUrl.
            info.downloadUrl = data.optString("download_url")
            info.versionCode = data.optInt("tip_version_code")
            info.latestVersionName = data.optString("tip_version_name")
            info.releaseTitle = data.optString("title")
            info.releaseNotes = data.optString("whats_new")
            info.updateType = data.optInt("force_update")
            info.md5 = data.optString("md5")
            return info
        }
    }

    companion object {
        /**
         * Evaluated once, when the class is first initialized, so AppConfigDelegate.context must
         * already be available at that point.
         */
        private val apkPath = AppConfigDelegate.context.filesDir.absolutePath + "/ef_update.apk"

        fun getApkPath(): String {
            return apkPath
        }

        /**
         * File.length() is 0 for a missing file, so both an empty path and an absent or empty file
         * give false.
         */
        fun isApkDownloaded(path: String): Boolean = path.isNotEmpty() && File(path).length() > 0

        // Compares the given hex digest with the MD5 of the downloaded APK file
        fun verifyMd5(hexMD5: String): Boolean {
            // Any exception while hashing becomes null, which makes the comparison below return
            // false.
            val md5 = try {
                Md5Utils.md5File(apkPath)
            } catch (e: Exception) {
                null
            }
            val checked = apkPath.endsWith("ef_update.apk")
            // The argument is uppercased first, e.g. "ab12" becomes "AB12", so it matches only
            // when md5File yields that same uppercase form.
            return checked && hexMD5.uppercase(Locale.getDefault()) == md5
        }
    }
}
