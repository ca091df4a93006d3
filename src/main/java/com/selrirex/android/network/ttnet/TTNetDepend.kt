/*
 * Supplies the app's context, app id, fixed host names, logging hooks and preference access to the
 * network library. Monitor logs from its hooks go to CommonLogMonitor once the log type and JSON
 * are non-null, the JSON-only hook using the fixed type ttnet. Preference values are written and
 * read through MultiProcessSharedProvider.
 */
package com.selrirex.android.network.ttnet

import android.content.Context
import com.bytedance.apm.CommonLogMonitor
import com.dallaren.android.appcontext.AppConfigDelegate
import com.ss.android.common.util.MultiProcessSharedProvider
import org.json.JSONObject

class TTNetDepend : com.bytedance.ttnet.ITTNetDepend {
    private val TAG = "TTNetDepend"

    override fun getContext(): Context? {
        return AppConfigDelegate.context
    }

    override fun ZY(): Array<String> {
        return arrayOf("dm.toutiao.com", "dispatch.example", "dm.pstatp.com")
    }

    override fun getAppId(): Int {
        return AppConfigDelegate.getAid()
    }

    override fun ZT(): String {
        return ".snssdk.com"
    }

    override fun ZX(): Boolean {
        return true
    }

    override fun ZZ(): String {
        return "dm.toutiao.com"
    }

    override fun d(context: Context?, json: JSONObject?) {
        if (json == null) return
        CommonLogMonitor.monitorCommonLog("ttnet", json)
    }

    /**
     * Each entry is written according to its runtime type; values of any other type, such as
     * Double or null, are skipped, and commit runs once after the loop.
     */
    override fun e(context: Context?, params: Map<String, *>?) {
        try {
            val preferences = MultiProcessSharedProvider.eR(context)
            // A null map writes nothing and never reaches commit.
            if (params != null) {
                params.forEach { (key, value) ->
                    when (value) {
                        is Int -> preferences.aa(key, value)
                        is Long -> preferences.z(key, value)
                        is Float -> preferences.h(key, value)
                        is Boolean -> preferences.N(key, value)
                        is String -> preferences.cw(key, value)
                        else -> {
                        }
                    }
                }
                preferences.commit()
            }
        } catch (e: Throwable) {
            // Persisting these values is best effort.
        }

    }

    override fun aaa(): ArrayList<String> {
        return arrayListOf()
    }

    /**
     * Context and extra are not used; only logType and json reach the monitor.
     */
    override fun a(context: Context?, logType: String?, extra: String?, json: JSONObject?) {
        if (logType == null || json == null) return
        CommonLogMonitor.monitorCommonLog(logType, json)
    }

    /**
     * A new HashMap is built on every call, so callers may change it without affecting later
     * calls.
     */
    override fun aab(): MutableMap<String, String> {
        return hashMapOf<String, String>().apply {
            this["httpdns"] = "dig.bdurl.net"
            this["netlog"] = "crash.snssdk.com"
            this["boe"] = ".proxy-test.example"
        }
    }

    override fun monitorLogSend(logType: String?, json: JSONObject?) {
        if (logType == null || json == null) return
        CommonLogMonitor.monitorCommonLog(logType, json)
    }

    /**
     * Key and default pass straight through to getInt; r does the same with getString.
     */
    override fun g(context: Context?, key: String?, defaultValue: Int): Int {
        return MultiProcessSharedProvider.eS(context).getInt(key, defaultValue)
    }

    override fun r(context: Context?, key: String?, defaultValue: String?): String? {
        return MultiProcessSharedProvider.eS(context).getString(key, defaultValue)
    }

    override fun onColdStartFinish() {

    }

    companion object
}
