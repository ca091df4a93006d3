/*
 * Builds quality-monitoring events (errors, time costs, abnormal events and a switch snapshot) as
 * category, metric and extra JSON, and sends them to up to two sinks chosen by ReportConfig. Each
 * report call may first emit the switch snapshot, at most once per calendar day. It then either
 * delivers the event or, before ReportConfig.hasInit is set, queues it in a bounded cache that
 * flushCachedEvent replays later. Delivery checks a sub-scene blacklist and a per-service switch
 * before sending.
 */
package com.tt.android.qualitystat.base

import com.bytedance.framwork.core.monitor.MonitorUtils
import com.tt.android.qualitystat.config.ReportConfig
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject

object MonitorWrapper {
    private const val SERVICE_NAME_SWITCH = "user_perceptible_switch"
    const val SERVICE_NAME_TIME_COST = "user_perceptible_time"
    const val SERVICE_NAME_ERROR = "user_perceptible_error"
    private const val SERVICE_NAME_ABNORMAL_TIME_EVENT =
        "user_perceptible_abnormal_time_event"

    private const val FIELD_MAIN_SCENE = "scene"
    private const val FIELD_SUB_SCENE = "sub_scene"
    private const val FIELD_PROCESS = "error_process"
    private const val FIELD_ERROR_TYPE = "reason"
    private const val FIELD_EXTRA = "extra"
    const val FIELD_START_TYPE = "start_type"
    const val FIELD_END_TYPE = "end_type"
    const val FIELD_FOREGROUND_COST = "foreground_cost"
    private const val FIELD_TOTAL_COST = "total_cost"

    private const val MAX_CACHE_EVENT_SIZE = 100

    /**
     * Starting at zero puts the stored day at the epoch, so the first reporting call in a process
     * emits a switch snapshot.
     */
    private var lastReportSwitchTimestamp = 0L

    /**
     * SimpleDateFormat is not thread-safe, so every use below locks on it.
     */
    private val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)

    private data class MonitorEvent(
        val serviceName: String,
        val category: JSONObject?,
        val metric: JSONObject?,
        val extra: JSONObject?
    )

    /**
     * Holds events raised before init, at most MAX_CACHE_EVENT_SIZE of them; any beyond that are
     * dropped with an error log.
     */
    private val mCachedMonitorEvent = CopyOnWriteArrayList<MonitorEvent>()

    internal fun reportError(mainScene: String, subScene: String, process: String, errorType: String, extra: JSONObject?) {
        LogWrapper.i("** reportError", "mainScene=$mainScene, subScene=$subScene, process=$process, errorType=$errorType, extra=$extra")
        JSONObject().apply {
            this.put(FIELD_MAIN_SCENE, mainScene)
            this.put(FIELD_SUB_SCENE, subScene)
            this.put(FIELD_PROCESS, process)
            this.put(FIELD_ERROR_TYPE, errorType)
            // The daily check runs before the event is queued, so a day's snapshot goes out ahead
            // of that day's first event.
            reportMonitorSwitchIfNeed()
            reportOrCacheMonitorEvent(MonitorEvent(SERVICE_NAME_ERROR, this, null, extra))
        }
    }

    internal fun reportTimeCost(mainScene: String, subScene: String, foregroundCost: Int, startEvent: String, endEvent: String, extra: JSONObject?) {
        LogWrapper.i("** reportTimeCost", "scene=$subScene, foregroundCost=$foregroundCost, startEvent=$startEvent, endEvent=$endEvent,  extra=$extra\n")
        val category = JSONObject().apply {
            this.put(FIELD_MAIN_SCENE, mainScene)
            this.put(FIELD_SUB_SCENE, subScene)
            this.put(FIELD_START_TYPE, startEvent)
            this.put(FIELD_END_TYPE, endEvent)
        }
        val metric = JSONObject().apply {
            this.put(FIELD_FOREGROUND_COST, foregroundCost)
            // Only the foreground cost is measured here; the total cost is always sent as 0.
            this.put(FIELD_TOTAL_COST, 0)
        }
        reportMonitorSwitchIfNeed()
        reportOrCacheMonitorEvent(MonitorEvent(SERVICE_NAME_TIME_COST, category, metric, extra))
    }

    internal fun reportAbnormalEvent(mainScene: String, subScene: String, eventType: String, eventStatus: String, extra: JSONObject?) {
        LogWrapper.i("** reportAbnormalEvent", "scene=$subScene, eventType=$eventType, eventStatus=$eventStatus,  extra=$extra")
        val category = JSONObject().apply {
            this.put(FIELD_MAIN_SCENE, mainScene)
            this.put(FIELD_SUB_SCENE, subScene)
            this.put("event_type", eventType)
            this.put("event_status", eventStatus)
        }
        reportMonitorSwitchIfNeed()
        // The extra parameter is only logged; the event sent carries no metric and no extra.
        reportOrCacheMonitorEvent(MonitorEvent(SERVICE_NAME_ABNORMAL_TIME_EVENT, category, null, null))
    }

    private fun reportMonitorSwitchIfNeed() {
        // 总开关关闭时，不用参与打点
        if (!ReportConfig.sConfig.enable) {
            return
        }
        val currentTimestamp = System.currentTimeMillis()
        // Both timestamps become day strings, so comparing them compares calendar days. For
        // example, 23:59 and 00:01 the next day differ and trigger a snapshot, while two calls
        // hours apart on the same day do not.
        val lastReportDate = synchronized(sdf) { sdf.format(Date(lastReportSwitchTimestamp)) }
        val currentDate = synchronized(sdf) { sdf.format(Date(currentTimestamp)) }

        if (lastReportDate != currentDate) {
            // 日期不同
            LogWrapper.i("reportMonitorSwitchIfNeed, last=$lastReportDate, current=$currentDate")
            reportMonitorSwitch()
            lastReportSwitchTimestamp = System.currentTimeMillis()
        }
    }

    /**
     * Records the switches ReportConfig computes next to the raw sConfig flags as one
     * category-only event; calling it directly skips the once-a-day check.
     */
    internal fun reportMonitorSwitch() {
        JSONObject().apply {
            this.put(SERVICE_NAME_ERROR, ReportConfig.errorStatSlardarSwitch())
            this.put(SERVICE_NAME_TIME_COST, ReportConfig.timingStatSlardarSwitch())

            this.put("setting_enable", ReportConfig.sConfig.enable)
            this.put("setting_errorStatEnable", ReportConfig.sConfig.errorStatEnable)
            this.put("setting_timingStatEnable", ReportConfig.sConfig.timingStatEnable)

            this.put("main_errorStatEnable", ReportConfig.errorStatSwitch())
            this.put("main_timingStatEnable", ReportConfig.timingStatSwitch())
            LogWrapper.i("** reportMonitorSwitch", " content = $this")
            reportOrCacheMonitorEvent(MonitorEvent(SERVICE_NAME_SWITCH, this, null, null))
        }
    }

    /**
     * Events are reported only after ReportConfig.hasInit is set; until then they wait in the
     * cache.
     */
    private fun reportOrCacheMonitorEvent(event: MonitorEvent) {
        if (ReportConfig.hasInit.get()) {
            doReportByConfig(event)
        } else {
            if (mCachedMonitorEvent.size < MAX_CACHE_EVENT_SIZE) {
                mCachedMonitorEvent.add(event)
                LogWrapper.i("** reportOrCacheMonitorEvent,add to cache list,  current cache size = ${mCachedMonitorEvent.size}")
            } else {
                LogWrapper.e("** reportOrCacheMonitorEvent, cached event size is more than $MAX_CACHE_EVENT_SIZE , do not cache!")
            }
        }
    }

    private fun doReportByConfig(event: MonitorEvent) {
        // Abnormal and time-cost events share the timing switch, errors use the error switch, and
        // switch snapshots follow the master enable flag.
        val isValidEvent = when (event.serviceName) {
            SERVICE_NAME_ABNORMAL_TIME_EVENT -> ReportConfig.timingStatSwitch()
            SERVICE_NAME_TIME_COST -> ReportConfig.timingStatSwitch()
            SERVICE_NAME_ERROR -> ReportConfig.errorStatSwitch()
            SERVICE_NAME_SWITCH -> ReportConfig.sConfig.enable
            else -> {
                // unlikely to reach here
                LogWrapper.e("*** doReportByConfig,UNKNOW switch name: ${event.serviceName}")
                false
            }
        }

        val subScene = event.category?.optString(FIELD_SUB_SCENE)
        // The blacklist is matched against the category's sub_scene for every service, not only
        // errors. Because it runs before the switch check, a blacklisted event logs this warning,
        // not the switch-off error.
        if (ReportConfig.sConfig.errorStatBlackList.contains(subScene)) {
            // 在黑名单中的打点事件不予上报
            LogWrapper.w("*** doReportByConfig,subScene ($subScene) is in BlackList !  drop this event: $event \n")
            return
        }

        if (isValidEvent) {

            // The two sinks are independent: with both flags set the event goes to both, and with
            // neither it passes every check but is sent nowhere.
            if (ReportConfig.sConfig.sendToSlardar) {
                MonitorUtils.monitorEvent(event.serviceName, event.category, event.metric, event.extra)
            }

            if (ReportConfig.sConfig.sendToTea) {
                // The analytics sink takes one flat object. Category and metric keys are merged,
                // with metric winning on a clash, and extra is nested as its JSON string, or left
                // out when null. For example, category {scene:a} and metric {foreground_cost:120}
                // give {scene:a, foreground_cost:120}.
                val result = JSONObject()
                result.putJSONObject(event.category)
                result.putJSONObject(event.metric)
                result.putOpt("extra", event.extra?.toString())
                com.ss.android.common.b.AppLogNewUtils.onEventV3(event.serviceName, result)
            }
        } else {
            LogWrapper.e("*** doReportByConfig,switch (${event.serviceName}) off !  drop this event: $event \n")
        }
    }

    /**
     * Replays each cached event through the same checks, using the config at flush time rather
     * than the config when the event was raised, then empties the cache. Before init it only logs
     * an error and keeps the cache.
     */
    internal fun flushCachedEvent() {
        if (ReportConfig.hasInit.get()) {
            LogWrapper.i("** flushCachedEvent, cached event size = ${mCachedMonitorEvent.size}")
            mCachedMonitorEvent.forEach {
                doReportByConfig(it)
            }
            mCachedMonitorEvent.clear()
        } else {
            LogWrapper.e("** flushCachedEvent fail, SDK has not init ! (Should NEVER reach here!)")
        }
    }
}
