/*
 * Exposes app identity, config and logging to Cronet through its dependency interfaces.
 * initCronetAdapters registers this instance with both Cronet managers, after which Cronet pulls
 * device ids, version data and environment settings through the getters here. Identity values come
 * from AppLog and app metadata from AppConfigDelegate, numbers converted to String. Monitor events
 * from Cronet are filtered to the ws_all type and forwarded to the APM agent.
 */
package com.selrirex.android.network.ttnet

import com.bytedance.common.utility.Logger
import com.bytedance.frameworks.baselib.network.http.cronet.ICronetDepend
import com.bytedance.services.apm.api.IApmAgent
import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.log.LogDelegator
import com.ss.android.common.applog.AppLog
import org.chromium.CronetAppProviderManager
import org.chromium.CronetDependManager
import org.json.JSONObject

class CronetDependAdapter(private val depend: TTNetDepend) : com.bytedance.ttnet.b.BaseCronetDepend() {
    /**
     * Cronet debug logging follows the app's admin mode flag.
     */
    override fun loggerDebug(): Boolean {
        return AppConfigDelegate.isAdminMode
    }

    override fun loggerD(tag: String?, info: String?) {
        LogDelegator.d(tag, info)
    }

    fun initCronetAdapters() {
        // Failures are logged and then rethrown, so a registration error still reaches and aborts
        // the caller's init.
        try {
            CronetDependManager.inst().setAdapter(this)
            CronetAppProviderManager.inst().setAdapter(this)
        } catch (e: Throwable) {
            Logger.w(TAG, "load CronetDependManager exception: $e")
            throw e
        }
    }

    override fun sendAppMonitorEvent(logJson: String, logType: String?) {
        try {
            if (Logger.debug()) {
                Logger.d(TAG, "Get monitor json = $logJson logType = $logType")
            }
            // A null logType returns early and every type other than ws_all is dropped. Malformed
            // JSON throws inside the try and is only printed.
            val validTyped = (logType ?: return).takeIf { it == "ws_all" }
            if (validTyped != null) {
                logMonitorEvent(validTyped, JSONObject(logJson))
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Logs the event at error level, then hands it to the IApmAgent obtained from ServiceManager.
     */
    private fun logMonitorEvent(logType: String, jsonObj: JSONObject) {
        val apmService = com.bytedance.news.common.service.manager.ServiceManager.getService(IApmAgent::class.java)
        LogDelegator.e("SpeechDefines", "Cronet logType: $logType content: $jsonObj")
        apmService!!.monitorCommonLog(logType, jsonObj)
    }

    override fun getIId(): String {
        return AppLog.getInstallId()
    }

    override fun getDeviceId(): String {
        return AppLog.getServerDeviceId()
    }

    override fun getUserId(): String {
        return AppLog.getUserId()
    }

    override fun getAppId(): String {
        return AppLog.getAppId().toString()
    }

    override fun getAppName(): String {
        return AppConfigDelegate.getAppName()
    }

    override fun getChannel(): String {
        return AppConfigDelegate.getChannel()
    }

    override fun getVersionCode(): String {
        return AppConfigDelegate.getVersionCode().toString()
    }

    override fun getVersionName(): String {
        return AppConfigDelegate.getVersionName()
    }

    override fun getUpdateVersionCode(): String {
        return AppConfigDelegate.getUpdateVersionCode().toString()
    }

    override fun getManifestVersionCode(): String {
        // The manifest version code reuses the plain version code rather than the update version
        // code.
        return AppConfigDelegate.getVersionCode().toString()
    }

    override fun getUUID(): String {
        // The UUID given to Cronet is the server device id, the same value getDeviceId returns.
        return AppLog.getServerDeviceId()
    }

    override fun getOpenUdid(): String {
        // AppLog fills the map with its ids; only the openudid entry is read, and a missing or
        // empty one becomes an empty string.
        val header = hashMapOf<String, String>()
        AppLog.getSSIDs(header)
        return header["openudid"]?.takeIf { it.isNotEmpty() } ?: ""
    }

    /**
     * All four A/B values are reported as empty strings.
     */
    override fun getAbClient(): String {
        return ""
    }

    override fun getAbFeature(): String {
        return ""
    }

    override fun getAbFlag(): String {
        return ""
    }

    override fun getAbVersion(): String {
        return ""
    }

    /**
     * A fixed raw JSON string with a path list and a host list; any edit must keep the escaping
     * and JSON valid.
     */
    override fun getBypassBOEJSON(): String {
        return "{\"bypass_boe_path_list\":[\"/ws/v2\"], \"bypass_boe_host_list\":[\"push-test.example\", \"staging-api.example\",\"api.example\",\"gecko.snssdk.com\",\"lf1-hscdn-tos.pstatp.com\",\"lf3-hscdn-tos.pstatp.com\",\"lf6-hscdn-tos.pstatp.com\",\"sf1-hscdn-tos.pstatp.com\",\"sf3-hscdn-tos.pstatp.com\",\"sf6-hscdn-tos.pstatp.com\",\"lf1-geckocdn-tos.pstatp.com\",\"lf3-geckocdn-tos.pstatp.com\",\"lf6-geckocdn-tos.pstatp.com\",\"lf9-geckocdn-tos.pstatp.com\",\"open.feishu.cn\",\"is.snssdk.com\",\"i.snssdk.com\",\"i-boe.snssdk.com\",\"ichannel.snssdk.com\",\"static-test.example\",\"lessons-test.example\",\"stats.example\",\"site.example\",\"play-console-test.example\",\"play.example\",\"func1.example\",\"func2.example\",\"func3-test.example\",\"marketing-test.example\",\"voice.example\"]}"
    }

    override fun getSsCookieKey(): String {
        return "X-SS-Cookie"
    }

    /**
     * Registration is done in initCronetAdapters, so an adapter passed here is ignored.
     */
    override fun setAdapter(adapter: ICronetDepend?) {

    }

    companion object {
        private const val TAG = "CronetDependAdapter"
    }


}
