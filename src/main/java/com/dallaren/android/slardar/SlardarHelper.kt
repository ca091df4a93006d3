/*
 * Starts crash, log and performance monitoring in two phases. init snapshots app settings, stores
 * the caller's callbacks, configures TeaAgent, registers a device-registration listener and then
 * asks DeviceInfoManager to load the device id. Once that listener sees a non-empty server device
 * id, initOnce runs initSlardar at most once. initSlardar reports the id, registers the remote
 * log-fetch handler, arms the ALog collector and, on the main thread, initializes and then starts
 * Apm. All shared state lives in this singleton's fields, which init fills before any listener
 * callback can read them, and most methods first skip their body when PatchProxy reports the call
 * as supported.
 */
package com.dallaren.android.slardar

import android.app.Activity
import android.app.Application
import android.os.Handler
import android.os.Looper
import com.bytedance.common.utility.NetworkClient
import com.bytedance.crash.Npth
import com.bytedance.memory.MemoryWidget
import com.bytedance.memory.model.MemoryWidgetConfig
import com.bytedance.tailor.Tailor
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.monitor.cloudmessage.CloudCommandHandler
import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.slardar.appLog.AppLogInfoProvider
import com.dallaren.android.slardar.appLog.DeviceInfoManager
import com.dallaren.android.threadpool.PrekThreadUtils
import com.ss.android.agilelogger.ALog
import com.ss.android.common.applog.AppLog
import com.ss.android.common.applog.TeaAgent
import com.ss.android.common.applog.TeaConfigBuilder
import com.ss.android.common.applog.UrlConfig
import com.ss.android.common.applog.NetUtil
import com.ss.android.deviceregister.DeviceRegisterManager
import java.io.File
import org.json.JSONObject

object SlardarHelper {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Read when the object is first touched, so AppConfigDelegate must already hold the
     * Application by then; only initMonitor uses it.
     */
    private var application: Application = AppConfigDelegate.getApplication()
    /**
     * Null until init runs; initAppLog does nothing while it is null.
     */
    private var appConfig: SlardarAppConfig? = null
    /**
     * Copied from init; when true, initSlardar turns on LogCollectionSwitch.
     */
    private var logCollectionEnabled = false
    /**
     * Checked by initApmConfig to turn on heap dumps in the report config.
     */
    private var enableHeapDump = false

    /**
     * Guarded by the class lock in initOnce and never reset, so initSlardar runs at most once per
     * process.
     */
    private var initialized = false

    /**
     * Installed as NetworkClient's default in initAppLog.
     */
    private var deviceInfoProvider: NetworkClient? = null

    /**
     * These callbacks are stored by init and read later, when initSlardar runs or a report
     * arrives; any of them may be null, and that notification is then dropped.
     */
    private var serverDeviceIdListener: ServerDeviceIdListener? = null

    private var startupCallback: StartupCallback? = null

    private var reportCallback: ReportCallback? = null

    /**
     * A single instance, registered in initAppLog; its callbacks are what trigger initOnce.
     */
    private val iDeviceListener: DeviceRegisterManager.OnDeviceConfigUpdateListener = DeviceRegistrationListener()

    /**
     * The fields are assigned before initAppLog because the listener registered there can reach
     * initSlardar, which reads the callbacks and logCollectionEnabled. Calling init again rebuilds
     * the config and re-runs initAppLog, but initSlardar still runs only once.
     */
    fun init(
        deviceInfoProvider: NetworkClient,
        logCollectionEnabled: Boolean,
        serverDeviceIdListener: ServerDeviceIdListener?,
        startupCallback: StartupCallback?,
        reportCallback: ReportCallback?
    ) {

        // Booleans travel in the PatchProxy argument array as the bytes 1 and 0.
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    deviceInfoProvider,
                    (if (logCollectionEnabled) 1 else 0).toByte(),
                    serverDeviceIdListener,
                    startupCallback,
                    reportCallback
                ), this, changeQuickRedirect, false, 12045
            ).isSupported
        ) {
            return
        }
        // A snapshot taken at call time, so later changes in AppConfigDelegate are not seen;
        // manifestVersion and manifestVersionCode come from the same getters as versionName and
        // versionCode.
        appConfig = AppConfigDelegate.run {
            SlardarAppConfig(
                pid = getPid(),
                aid = getAid(),
                appName = getAppName(),
                feedBackAppKey = getFeedBackAppKey(),
                versionName = getVersionName(),
                versionCode = getVersionCode(),
                updateVersionCode = getUpdateVersionCode(),
                manifestVersion = getVersionName(),
                manifestVersionCode = getVersionCode(),
                channel = getChannel()
            )
        }
        this.logCollectionEnabled = logCollectionEnabled
        this.deviceInfoProvider = deviceInfoProvider
        this.serverDeviceIdListener = serverDeviceIdListener
        this.startupCallback = startupCallback
        this.reportCallback = reportCallback

        // The listener is already registered when loadDeviceId starts.
        initAppLog()
        DeviceInfoManager.loadDeviceId()
    }

    /**
     * Enables the collector at once if ALog.aVv() is true; otherwise it retries exactly once,
     * 10000 ms later on the main looper, and if the check fails again there is no further attempt.
     */
    private fun scheduleALogCollector() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 12047)
                .isSupported
        ) {
            return
        }
        if (ALog.aVv()) {
            enableALogCollector()
        } else {
            val mainHandler = Handler(Looper.getMainLooper())
            mainHandler.postDelayed(object : Runnable {
                override fun run() {
                    if (PatchProxy.proxy(
                            arrayOfNulls<Any>(0),
                            this,
                            changeQuickRedirect,
                            false,
                            12069
                        ).isSupported
                    ) {
                        return
                    }
                    enableALogCollector()
                }
            }, 10000)
        }
    }

    private fun enableALogCollector() {
        if (PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this, changeQuickRedirect, false, 12048
            ).isSupported
        ) {
            return
        }
        // Both ALog.aVv() and Npth.isInit() must be true, otherwise the collector is silently
        // skipped.
        if (ALog.aVv()) {
            if (Npth.isInit()) {
                LogDelegator.d("SlardarHelper", "ALogCollector initALogCollectorImpl enableALogCollector")
                // Npth gets ALog's log directory and a flusher that runs ALog.flush() and then
                // ALog.aVx(), the same pair getLogFiles runs before it looks up files;
                // LogCollectConfig is used with its defaults.
                Npth.setLogCollector(ALog.cZl.getLogDirPath(), object :
                    com.bytedance.crash.a.LogFlusher {
                    override fun flush() {
                        if (PatchProxy.proxy(
                                arrayOfNulls<Any>(
                                    0
                                ), this, changeQuickRedirect, false, 12068
                            ).isSupported
                        ) {
                            return
                        }
                        ALog.flush()
                        ALog.aVx()
                    }
                }, com.bytedance.crash.a.LogCollectConfig())
            }
        }
    }

    /**
     * Configures TeaAgent and registers iDeviceListener, but only when init has already set
     * appConfig.
     */
    private fun initAppLog() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 12049)
                .isSupported
        ) {
            return
        }
        // Inside run, this is the SlardarAppConfig handed to AppLogInfoProvider, while
        // deviceInfoProvider still resolves to SlardarHelper's field.
        appConfig?.run {
            NetworkClient.setDefault(deviceInfoProvider)
            DeviceRegisterManager.addOnDeviceConfigUpdateListener(
                iDeviceListener
            )
            TeaAgent.init(
                TeaConfigBuilder.create(
                    AppConfigDelegate.getContext(),
                    true,
                    UrlConfig.CHINA,
                    AppLogInfoProvider.getInstance(AppConfigDelegate.getContext(), this)
                ).setEncryptConfig(object :
                    AppLog.ILogEncryptConfig {
                    // Returns false in admin mode and true otherwise, unless PatchProxy supplies
                    // the value.
                    override fun getEncryptSwitch(): Boolean {
                        val result = PatchProxy.proxy(
                            arrayOfNulls<Any>(0),
                            this,
                            changeQuickRedirect,
                            false,
                            12072
                        )
                        if (result.isSupported) {
                            return result.result as Boolean
                        }
                        return !AppConfigDelegate.isAdminMode()
                    }


                    // This and getRecoverySwitch are fixed at true and skip the PatchProxy check.
                    override fun getEventV3Switch(): Boolean {
                        return true
                    }


                    override fun getRecoverySwitch(): Boolean {
                        return true
                    }
                }).build()
            )
        }
    }

    /**
     * Turns device-registration events into a call to initOnce, but only when TeaAgent already
     * holds a non-empty server device id.
     */
    private class DeviceRegistrationListener :
        DeviceRegisterManager.OnDeviceConfigUpdateListener {

        /**
         * Only logs; remote config updates never trigger initialization.
         */
        override fun onRemoteConfigUpdate(success: Boolean, noPreviousDid: Boolean) {
            if (PatchProxy.proxy(
                    arrayOf<Any>(
                        (if (success) 1 else 0).toByte(),
                        (if (noPreviousDid) 1 else 0).toByte()
                    ), this, changeQuickRedirect, false, 12063
                ).isSupported
            ) {
                return
            }
            LogDelegator.d(
                "SlardarHelper",
                "onRemoteConfigUpdate success = " + success + ",noPreviousDid = " + noPreviousDid
            )
        }

        override fun onDidLoadLocally(success: Boolean) {
            if (PatchProxy.proxy(
                    arrayOf<Any>(
                        (if (success) 1 else 0).toByte()
                    ), this, changeQuickRedirect, false, 12064
                ).isSupported
            ) {
                return
            }
            LogDelegator.d("SlardarHelper", "onDidLoadLocally success = " + success)
            val serverDeviceId = TeaAgent.getServerDeviceId()
            // Both conditions must hold: for example, success = true with a null or empty id does
            // nothing, which leaves onDeviceRegistrationInfoChanged to start things once an id
            // exists.
            if (success && !serverDeviceId.isNullOrEmpty()) {
                initOnce()
            }
        }

        override fun onDeviceRegistrationInfoChanged(did: String, iid: String) {
            if (PatchProxy.proxy(
                    arrayOf<Any>(
                        did,
                        iid
                    ), this, changeQuickRedirect, false, 12065
                ).isSupported
            ) {
                return
            }
            LogDelegator.d(
                "SlardarHelper",
                "onDeviceRegistrationInfoChanged did = $did, iid = $iid"
            )
            // The did and iid arguments are only logged; the decision uses TeaAgent's server
            // device id, so a change that arrives before that id is set does nothing.
            val serverDeviceId = TeaAgent.getServerDeviceId()
            if (!serverDeviceId.isNullOrEmpty()) {
                initOnce()
            }
        }
    }

    /**
     * Builds the trace, collect and leak-detection settings and calls Apm.init; initSlardar runs
     * it on the main thread just before initApmConfig, so init comes before start.
     */
    private fun initMonitor() {
        if (PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this, changeQuickRedirect, false, 12050
            ).isSupported
        ) {
            return
        }
        try {
            val builder = com.bytedance.apm.trace.TraceConfig()
            // Tracing is enabled with a maximum duration of 1200, and the returned config is
            // attached through setTraceConfig below.
            val traceConfig = builder.setEnabled(true).setMaxDuration(
                1200
            )
            val innerConfigBuilder = com.bytedance.apm.f.CollectConfig.newBuilder().rv().ru()
                .rw().setInterval(10000)
            val configBuilder = com.bytedance.apm.config.ApmInitConfig.newBuilder().setCollectConfig(
                innerConfigBuilder.build()
            )
            configBuilder.aE(1000)
            configBuilder.aF(1)
            configBuilder.ai(30000)
            configBuilder.af(true)
            configBuilder.ah(1000)
            configBuilder.setDebug(AppConfigDelegate.isDebug())
            // Leak checks use a delay of 60000 and report through the listener below.
            configBuilder.setLeakConfig(
                com.bytedance.apm.config.LeakDetectConfig.newBuilder().aa(false).ab(false).setDelay(
                    60000
                ).ac(true).setListener(object : com.bytedance.apm.perf.a.ActivityLeakListener {
                    override fun onActivityLeaked(activity: Activity) {
                        if (PatchProxy.proxy(
                                arrayOf<Any>(
                                    activity
                                ), this, changeQuickRedirect, false, 12073
                            ).isSupported
                        ) {
                            return
                        }
                        // Leaks are escalated only in admin mode, with a message such as
                        // "2.1.0-beta onActivityLeaked:  com.example.MainActivity"; in any other
                        // mode the leak is ignored here.
                        if (AppConfigDelegate.isAdminMode()) {
                            com.bytedance.services.apm.api.Ensure.ensureNotReachHere(
                                (AppConfigDelegate.getVersionName() + "-"
                                        + AppConfigDelegate.getChannel()
                                        + " onActivityLeaked:  "
                                        + activity.javaClass.name)
                            )
                        }
                    }
                }
                ).build()
            )
            com.bytedance.apm.Apm.getInstance().setTraceConfig(traceConfig).init(application, configBuilder.build())
        } catch (t: Throwable) {
            // Debug builds rethrow so setup errors surface at once; other builds log the message,
            // or an empty string when it is null, and carry on.
            if (AppConfigDelegate.isDebug()) {
                throw t
            } else {
                LogDelegator.e("SlardarHelper", t.message?:"")
            }
        }
    }

    /**
     * Lets remote commands fetch the ALog files for a time window through the handler below.
     */
    private fun registerCloudMessageListener() {
        if (PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                changeQuickRedirect,
                false,
                12052
            ).isSupported
        ) {
            return
        }
        com.monitor.cloudmessage.CloudCommandManager.registerLogHandler(object : com.monitor.cloudmessage.a.LogCommandHandler {
            // Shared between getLogFiles and getLastResult. getLastResult reports on whatever the most
            // recent getLogFiles left here.
            private var logFiles: List<String>? = null
            override fun getLastResult(): com.monitor.cloudmessage.b.CommandResult {
                val result = PatchProxy.proxy(
                    arrayOfNulls<Any>(
                        0
                    ), this, changeQuickRedirect, false, 12070
                )
                if (result.isSupported) {
                    return result.result as com.monitor.cloudmessage.b.CommandResult
                }
                // Success means a non-null, non-empty list; a failure result carries a fixed
                // explanatory message, and a success carries an empty one.
                val isSuccess = logFiles != null && logFiles!!.size > 0
                return com.monitor.cloudmessage.b.CommandResult.create(isSuccess, if (isSuccess) "" else "本地未找到该时间段的ALog日志文件", null)
            }

            override fun getLogFiles(startTime: Long, endTime: Long, json: JSONObject): List<String>? {
                val result = PatchProxy.proxy(
                    arrayOf<Any>(java.lang.Long.valueOf(startTime), java.lang.Long.valueOf(endTime),
                        json), this, changeQuickRedirect, false, 12071
                )
                if (result.isSupported) {
                    @Suppress("UNCHECKED_CAST")
                    return result.result as List<String>?
                }
                // Only a window whose start is before its end triggers a fresh lookup. For
                // example, startTime 500 with endTime 500 skips it and returns the list the
                // previous call stored, which is null if no call ever stored one.
                if (startTime < endTime) {
                    // Flushes with the same pair as the Npth flusher and waits 1000 ms before
                    // ALog.w; an interrupted sleep is only printed, and the lookup still runs.
                    ALog.flush()
                    ALog.aVx()
                    try {
                        Thread.sleep(1000)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }

                    logFiles = ALog.w(startTime, endTime)
                }
                return logFiles
            }
        })
    }

    /**
     * Fills a report config with AppLog identity, query params, dynamic params and the memory
     * widget, then hands it to Apm.start.
     */
    private fun initApmConfig() {
        if (PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                changeQuickRedirect,
                false,
                12053
            ).isSupported
        ) {
            return
        }
        // Must be fully configured, including the memory widget, before build() builds it at the end.
        val apmConfigBuilder = com.bytedance.apm.config.ReportConfig.newBuilder()
        // The header is copied at this moment; numeric query values are sent as strings, so an
        // update version code of 120 is sent as "120".
        apmConfigBuilder.setHeader(AppLog.getHeaderCopy())
        apmConfigBuilder.addQueryParam("aid", AppLog.getAppId().toString())
        apmConfigBuilder.addQueryParam("app_version", AppConfigDelegate.getVersionName())
        apmConfigBuilder.addQueryParam("update_version_code", AppConfigDelegate.getUpdateVersionCode().toString())
        apmConfigBuilder.a(CloudCommandHandler())
        apmConfigBuilder.setDeviceId(AppLog.getServerDeviceId())
        apmConfigBuilder.ah(true)
        // The value passed is 2500, from 5000 / 2.
        apmConfigBuilder.aj(5000L / 2)
        apmConfigBuilder.aj(true)
        // Heap dumps stay at the builder's default unless enableHeapDump is true.
        if (enableHeapDump) {
            apmConfigBuilder.setHeapDumpEnabled(true)
        }
        // These are callbacks rather than fixed values, so each call reads the current AppLog
        // state.
        apmConfigBuilder.setDynamicParams(object : com.bytedance.apm.core.DynamicParams {
            override fun getUserId(): Long {
                val result = PatchProxy.proxy(
                    arrayOfNulls<Any>(0),
                    this, changeQuickRedirect, false, 12075
                )
                if (result.isSupported) {
                    return result.result as Long
                }
                return AppLog.getUserId().toLong()
            }

            override fun getCommonHeader(): Map<String, String> {
                val result = PatchProxy.proxy(
                    arrayOfNulls<Any>(0),
                    this, changeQuickRedirect, false, 12076
                )
                if (result.isSupported) {
                    @Suppress("UNCHECKED_CAST")
                    return result.result as Map<String, String>
                }
                // A fresh map on each call, so no caller can change a header that another caller
                // receives.
                val header: MutableMap<String, String> = HashMap()
                NetUtil.putCommonParams(header, true)
                return header
            }

            override fun getSessionId(): String {
                val result = PatchProxy.proxy(
                    arrayOfNulls<Any>(0),
                    this, changeQuickRedirect, false, 12077
                )
                if (result.isSupported) {
                    return result.result as String
                }
                return AppLog.getSessionKey()
            }
        })

        // Passes false in admin mode and true otherwise, matching the encrypt switch.
        apmConfigBuilder.ak(!AppConfigDelegate.isAdminMode())
        configureMemoryWidget(apmConfigBuilder)

        com.bytedance.apm.Apm.getInstance()
            .start(apmConfigBuilder.build())
    }

    /**
     * Adds a memory widget whose dump callback writes an hprof file, and a report listener that
     * forwards reports to reportCallback; both go onto the caller's builder, which initApmConfig
     * builds afterwards.
     */
    private fun configureMemoryWidget(configBuilder: com.bytedance.apm.config.ReportConfig.Builder) {
        if (PatchProxy.proxy(
                arrayOf<Any>(configBuilder),
                this,
                changeQuickRedirect,
                false,
                12054
            ).isSupported
        ) {
            return
        }
        val configBuilder2 = MemoryWidgetConfig.newBuilder()
        if (AppConfigDelegate.isDebug()) {
            configBuilder2.buildDebug(true)
        }
        configBuilder2.dumpAndShrinkConfig(object : MemoryWidgetConfig.a {
            override fun `as`(file: File): Boolean {
                val result = PatchProxy.proxy(
                    arrayOf<Any>(
                        file
                    ), this, changeQuickRedirect, false, 12066
                )
                if (result.isSupported) {
                    return result.result as Boolean
                }
                // Returns true once Tailor has written the dump to the file's absolute path, and
                // false on any Throwable, which is printed rather than rethrown.
                return try {
                    Tailor.dumpHprofData(file.absolutePath, true)
                    true
                } catch (t: Throwable) {
                    t.printStackTrace()
                    false
                }
            }
        })
        configBuilder.setMemoryWidget(MemoryWidget(configBuilder2.build(), null))
        configBuilder.setReportListener(object : com.bytedance.apm.g.ReportListener {
            override fun onReport(report: String) {
                if (PatchProxy.proxy(
                        arrayOf<Any>(
                            report
                        ), this, changeQuickRedirect, false, 12067
                    ).isSupported
                ) {
                    return
                }
                // Dropped when init received a null reportCallback.
                reportCallback?.onMonitorReport(report)
            }
        })
    }

    private fun initOnce() {
        if (PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                changeQuickRedirect,
                false,
                12055
            ).isSupported
        ) {
            return
        }
        // Only the check-and-set runs under the class lock, so a second caller returns at once
        // even while the first is still inside initSlardar. Because the flag is set first, a throw
        // from initSlardar is not retried.
        synchronized(SlardarHelper::class.java) {
            if (initialized) {
                return
            }
            initialized = true
        }
        initSlardar()
    }

    /**
     * Every step runs on the calling thread except initMonitor and initApmConfig, which are handed
     * to the main thread in that order.
     */
    private fun initSlardar() {
        if (PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                changeQuickRedirect,
                false,
                12056
            ).isSupported
        ) {
            return
        }
        LogDelegator.d("SlardarHelper", "initSlardar start in thread ${Thread.currentThread().name}")
        // Reports the server device id once, before any monitoring is configured.
        serverDeviceIdListener?.onDeviceIdReady(AppLog.getServerDeviceId())
        registerCloudMessageListener()
        scheduleALogCollector()
        // A false flag leaves LogCollectionSwitch untouched rather than turning it off.
        if (logCollectionEnabled) {
            com.ss.android.common.util.LogCollectionSwitch.getInstance().setEnabled(true)
        }
        PrekThreadUtils.runOnMainThread {
            initMonitor()
            initApmConfig()
        }
        // Called once the block has been handed to runOnMainThread; whether Apm is running by then
        // depends on that call.
        startupCallback?.onStartupFinished()
        LogDelegator.d("SlardarHelper", "initSlardar end")
    }

    /**
     * Receives the server device id once, when initSlardar starts.
     */
    interface ServerDeviceIdListener {
        fun onDeviceIdReady(deviceId: String)
    }

    /**
     * Notified once, near the end of initSlardar.
     */
    interface StartupCallback {
        fun onStartupFinished()
    }

    /**
     * Receives each report string passed to the Apm report listener.
     */
    interface ReportCallback {
        fun onMonitorReport(report: String)
    }

}
