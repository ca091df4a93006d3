package com.dallaren.android.ef.update.check

import android.content.Context
import android.os.Build
import com.bytedance.app_updater.callback.l
import com.bytedance.app_updater.a_2
import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.safety.Md5Utils
import com.ss.android.common.applog.TeaAgent
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

class UpdateChecker {

    private lateinit var downloadListener : ProgressUpdateCallback

    fun checkUpdate(context: Context?, isAuto: Boolean = false,
                    callback: UpdateCallback? = null,
                    showDialog: Boolean = false,
                    skipIgnore: Boolean = false) {
        // A null context returns before the listener is replaced or any request is made.
        if(context == null) return
        // Reassigned on every call, so each check replaces the listener held by this instance.
        downloadListener = ProgressUpdateCallback(context)
        val params = hashMapOf<String, String>()
        // Missing install or device IDs are sent as empty strings, not left out.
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
        val config = com.bytedance.app_updater.c.a()
            .cn("https://updates.example/check_version/v6/")
            .m(params)
        val builder = a_2.a(context)
        builder.a(config)
            .v(com.bytedance.app_updater.b.a::class.java)
            .a(UpdateDialogListener(context,
                isAuto, showDialog))
            .a(UpdateInfoParser(isAuto))
            .a(UpdateNeedChecker(callback, skipIgnore))
            .a(if (callback != null) null else EfCheckVersionDisplay())
            .ck(apkPath)
            .a(com.bytedance.app_updater.b.e())
            .w(com.bytedance.app_updater.b.d::class.java)
            .a(downloadListener)
            .a(com.bytedance.app_updater.b.c())
        val updater = builder.vp()
        updater.update()
    }

    class UpdateInfoParser(private val isRawData: Boolean): l {
        override fun cm(update: String?): com.bytedance.app_updater.c.b {
            var json: JSONObject? = null
            try {
                // Unparseable text is logged and yields an empty info object instead of throwing.
                json = JSONObject(update)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            val info = com.bytedance.app_updater.c.b()
            if (json == null) {
                return info
            }

            // Outside raw mode, a missing or empty "data" object yields an empty result
            val data = if (isRawData) {
                json.optJSONObject("data")
            } else {
                json.optJSONObject("data")?.let {
                    if (it.length() <= 0) {
                        return info
                    }
                    it
                } ?: return info
            }
            // optString and optInt give "" and 0 for absent keys, so missing fields never throw.
            info.co(data.optString("download_url"))
            info.aU(data.optInt("tip_version_code"))
            info.cp(data.optString("tip_version_name"))
            info.cq(data.optString("title"))
            info.cr(data.optString("whats_new"))
            info.aV(data.optInt("force_update"))
            info.cs(data.optString("md5"))
            return info
        }
    }

    companion object {
        /**
         * Computed once, on first use of the companion, inside the app's private files directory.
         */
        private val apkPath = AppConfigDelegate.context.filesDir.absolutePath + "/ef_update.apk"

        fun getApkPath(): String {
            return apkPath
        }

        // Compares the given hex digest with the MD5 of the downloaded APK file
        fun verifyMd5(hexMD5: String): Boolean {
            val md5 = try {
                Md5Utils.md5File(apkPath)
            } catch (e: Exception) {
                // Any read failure leaves md5 null, so the comparison below fails.
                null
            }
            // apkPath is always built with this suffix.
            val checked = apkPath.endsWith("ef_update.apk")
            // The digest is uppercased before an exact match, so it matches only an uppercase
            // md5File result.
            return checked && hexMD5.uppercase(Locale.getDefault()) == md5
        }
    }
}
