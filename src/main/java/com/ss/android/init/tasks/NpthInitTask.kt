/*
 * Sets up crash reporting at startup and links it to ALog and cloud commands. run initialises Npth
 * with a CrashConfigProvider that supplies user, device, session and header values, starts
 * Godzilla's exception registration, and adds a crash listener that logs the thread name and
 * message. When ALog.aVv() is true, it also gives Npth the ALog directory and LogFlushCallback.
 * registerCloudHandlers then installs a log-command handler, whose two methods share the
 * cachedLogs field, and a websocket observer that forwards each non-empty cloud_commands entry to
 * CloudCommandManager. Each method first defers to a hot patch in changeQuickRedirect when one
 * supports it.
 */
package com.ss.android.init.tasks

import com.bytedance.common.wschannel.model.WsChannelMsg
import com.bytedance.crash.CrashType
import com.bytedance.crash.a.LogCollectConfig
import com.bytedance.crash.a.LogFlusher
import com.bytedance.crash.CrashConfig
import com.bytedance.crash.CrashListener
import com.bytedance.crash.Npth
import com.bytedance.lego.init.model.InitTask
import com.bytedance.platform.godzilla.Godzilla
import com.bytedance.platform.godzilla.plugin.StartType
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.websocket.CoreWsBusiness
import com.ss.android.agilelogger.ALog
import com.ss.android.common.applog.AppLog
import com.ss.android.common.applog.TeaAgent
import com.ss.android.edu.wsbusiness.base.WsMsgListener
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class NpthInitTask : InitTask() {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Supplies the identity and header values for crash reports; getAppPackages and getPluginVersions always return new empty
     * collections.
     */
    private class CrashConfigProvider : CrashConfig {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun getAppPackages(): List<String> {
            val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 14015)
            if (result.isSupported) {
                return result.result as List<String>
            }
            return ArrayList()
        }

        override fun getPluginVersions(): Map<String, Int> {
            val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 14016)
            if (result.isSupported) {
                return result.result as Map<String, Int>
            }
            return LinkedHashMap()
        }

        override fun getUserId(): Long {
            val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 14017)
            if (result.isSupported) {
                return result.result as Long
            }
            return AppLog.getUserId().toLong()
        }

        override fun getDeviceId(): String {
            val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 14018)
            if (result.isSupported) {
                return result.result as String
            }
            return TeaAgent.getServerDeviceId()
        }

        /**
         * Builds a new HashMap on every call with six keys read from AppConfigDelegate. Although
         * the return type is nullable, this body never returns null.
         */
        override fun getCommonHeader(): Map<String, Any>? {
            val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 14019)
            if (result.isSupported) {
                return result.result as Map<String, Any>
            }
            val header: MutableMap<String, Any> = HashMap()
            header["aid"] = AppConfigDelegate.getAid()
            header["update_version_code"] = AppConfigDelegate.getUpdateVersionCode()
            header["version_code"] = AppConfigDelegate.getVersionCode()
            header["app_version"] = AppConfigDelegate.getVersionName()
            header["channel"] = AppConfigDelegate.getChannel()
            // release_build is always sent as an empty string, whatever the build type.
            header["release_build"] = ""
            return header
        }

        override fun getSessionId(): String {
            val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 14020)
            if (result.isSupported) {
                return result.result as String
            }
            return TeaAgent.getSessionKey()
        }
    }

    /**
     * Shared tag for the crash listener, both cloud handlers and getTag(), so all of this task's
     * log lines group under one name.
     */
    private val TAG = "Npth"

    override fun run() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 14010).isSupported) {
            return
        }
        val config = CrashConfigProvider()
        // Npth is initialised here, before the crash listener and the log collector are attached
        // to it below.
        Npth.init(
            AppConfigDelegate.getContext(),
            config, true, true, true
        )
        Godzilla.getInstance().start(StartType.REGISTER_EXCEPTION)
        //添加监听崩溃事件
        Npth.addCrashListener(object : CrashListener {
            // Logs at error level. With a null thread, Kotlin's nullable string concatenation
            // gives "null crash :<message>", and a null message likewise prints as "null".
            override fun onCrash(type: CrashType, s: String?, thread: Thread?) {
                if (PatchProxy.proxy(arrayOf<Any?>(type, s, thread), this, changeQuickRedirect, false, 14021)
                        .isSupported
                ) {
                    return
                }
                LogDelegator.e(TAG, thread?.name + " crash :" + s)
            }
        }, CrashType.ALL)
        //将 npth日志保存功能绑定 alog
        if (ALog.aVv()) {
            // Set only when ALog.aVv() is true. Otherwise Npth gets no ALog directory and no
            // flusher.
            Npth.setLogCollector(
                ALog.cZl.getLogDirPath(),
                LogFlushCallback, LogCollectConfig()
            )
        }
        registerCloudHandlers()
    }

    /**
     * 注册NPTH云控消息
     */
    private fun registerCloudHandlers() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 14011).isSupported) {
            return
        }
        // getLastResult reports only on what the most recent getLogFiles call stored in
        // cachedLogs, so the two methods must be used in that order on this one handler object.
        com.monitor.cloudmessage.CloudCommandManager.registerLogHandler(object : com.monitor.cloudmessage.a.LogCommandHandler {
            // Last fetched file list, shared by getLogFiles() and getLastResult(); getLogFiles() resets it on each
            // request.
            private var cachedLogs: List<String>? = null
            override fun getLastResult(): com.monitor.cloudmessage.b.CommandResult {
                val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 14012)
                if (result.isSupported) {
                    return result.result as com.monitor.cloudmessage.b.CommandResult
                }
                // Success needs at least one file from the last request. An empty list or null,
                // including after a request with startTime not before endTime, gives a failure
                // result carrying the not-found message.
                val cache: Boolean = cachedLogs != null && cachedLogs!!.size > 0
                return com.monitor.cloudmessage.b.CommandResult.create(cache, if (cache) "" else "本地未找到该时间段的ALog日志文件", null)
            }

            override fun getLogFiles(startTime: Long, endTime: Long, cmdParamsObj: JSONObject?): List<String>? {
                val result = PatchProxy.proxy(
                    arrayOf<Any?>(startTime, endTime, cmdParamsObj),
                    this,
                    changeQuickRedirect,
                    false,
                    14013
                )
                if (result.isSupported) {
                    return result.result as List<String>?
                }
                LogDelegator.d(TAG, "handleAlogData startTime " + startTime + " endTime " + endTime)
                // When startTime is not before endTime, nothing is fetched and null is
                // returned.
                cachedLogs = null
                if (startTime < endTime) {
                    // Runs the same flush pair as LogFlushCallback, so the read below sees recent
                    // entries. The calling thread then blocks for about a second.
                    ALog.flush()
                    ALog.aVx()
                    try { // 等待1秒钟，确保日志flush完成。
                        Thread.sleep(1000)
                    } catch (e: InterruptedException) {
                        // An interrupt only shortens the wait; it is not rethrown, and the file
                        // read below still runs.
                        e.printStackTrace()
                    }
                    // The value from ALog.w for this window is both stored for getLastResult and
                    // returned to the caller.
                    cachedLogs = ALog.w(startTime, endTime)
                }
                return cachedLogs
            }
        })
        // 监听云控命令
        CoreWsBusiness.addObserver(object : WsMsgListener {
            // Every message delivered to this observer is decoded and scanned. A message without a
            // configs object or a cloud_commands array is dropped with no error.
            override fun onMessage(wsChannelMsg: WsChannelMsg) {
                if (PatchProxy.proxy(arrayOf<Any?>(wsChannelMsg), this, changeQuickRedirect, false, 14014)
                        .isSupported
                ) {
                    return
                }
                LogDelegator.d(TAG, "onReceiveMsg msg  $wsChannelMsg")
                val payload = wsChannelMsg.payload
                // The payload goes through com.bytedance.apm.util.PayloadDecoder.decode before parsing; JSONObject
                // throws JSONException when the result is not a JSON object.
                val json = com.bytedance.apm.util.PayloadDecoder.decode(payload)
                // A payload that fails to parse yields null configs, which skips the loop.
                // optJSONObject also gives null when the configs key is missing or is not an
                // object.
                val configs = try {
                    JSONObject(json).optJSONObject("configs")
                } catch (e: JSONException) {
                    LogDelegator.e(TAG, "onReceiveMsg invalid payload")
                    null
                }
                var commands: JSONArray?
                if (configs != null) {
                    commands = configs.optJSONArray("cloud_commands")
                    if (commands != null) {
                        var i = 0
                        val len = commands.length()
                        while (i < len) {
                            // optString turns each entry into text and returns an empty string for
                            // a missing index. For example, ["a", "", 5] dispatches "a" and "5"
                            // but skips the empty entry.
                            val cmds = commands.optString(i)
                            if (cmds.isNotEmpty()) {
                                com.monitor.cloudmessage.CloudCommandManager.getInstance().handleCommand(cmds)
                            }
                            i++
                        }
                    }
                }
            }
        })
    }

    /**
     * Returns the same TAG used by every log line in this task.
     */
    fun getTag(): String {
        return TAG
    }

    /**
     * Flushes ALog with the same two calls that getLogFiles() makes before reading log files.
     */
    object LogFlushCallback : LogFlusher {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        override fun flush() {
            if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 14022).isSupported) {
                return
            }
            ALog.flush()
            ALog.aVx()
        }
    }
}
