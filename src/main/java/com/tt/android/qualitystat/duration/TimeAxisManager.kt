/*
 * Times user scenes by recording START, PAUSE, CONTINUE and END events on one timeline and pairing
 * them into durations. The public calls stamp each event with a rising index and the current time,
 * then hand it to one background thread. That thread appends the event to a bounded queue, prunes
 * old or excess entries and tries a match. Matching pairs the latest unmatched END with an earlier
 * START, subtracts a paused stretch between them, and reports the result if it reaches the
 * configured minimum. currentScene is set by startEvent and continueEvent and decides whether
 * endEvent and pauseEvent are accepted.
 */
package com.tt.android.qualitystat.duration

import com.tt.android.qualitystat.UserStat
import com.tt.android.qualitystat.base.EventFilterHelper
import com.tt.android.qualitystat.base.LogWrapper
import com.tt.android.qualitystat.base.MonitorWrapper
import com.tt.android.qualitystat.base.putJSONObject
import com.tt.android.qualitystat.config.ReportConfig
import com.tt.android.qualitystat.constants.IUserScene
import com.tt.android.qualitystat.constants.UserScene
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.max
import org.json.JSONObject

/**
 * 计算耗时核心逻辑
 * 入口为 startEvent/ pauseEvent / continueEvent / endEvent
 * 将用户的行为时间记录下来
 * 通过匹配并上报
 */
object TimeAxisManager {
    /**
     * Capacity of the deque: once it holds this many events, offer returns false and the new event
     * is dropped.
     */
    private const val MAX_QUEUE_SIZE = 2000 // 最大队列长度

    private val eventList = LinkedBlockingDeque<UserTimeEvent>(MAX_QUEUE_SIZE)

    /**
     * Scene of the latest start or continue call. It is written on the caller's thread and read by
     * the guards in endEvent and pauseEvent.
     */
    private var currentScene: IUserScene = UserScene.System.App
    /**
     * Source of each event's index, starting at 1. Matching and pruning compare events by this
     * index, not by their position in the queue.
     */
    private val eventIndex = AtomicInteger(1)
    /**
     * One worker thread, so the offer, prune and match steps for one event finish before the next
     * event's steps begin.
     */
    private val singleThread: ExecutorService = Executors.newSingleThreadExecutor()

    //region 算法开关
    /**
     * 算法开关: 重复的START打点合并处理
     */
    private const val MERGE_DUPLICATE_START = true

    /**
     * 算法开关: 重复的END打点合并处理
     */
    private const val MERGE_DUPLICATE_END = true

    private const val END_MATCH_CONTINUE = false

    private const val START_MATCH_PAUSE = false

    private const val MATCH_FIRST_END_EVENT = true
    //endregion

    private fun getCurrentTimeMilli(): Long {
        return System.currentTimeMillis()
    }

    /**
     * 是否是一个场景的开始，会自动匹配对象为 EventType.START 的打点
     */
    fun isSceneStarting(scene: IUserScene): Boolean {
        // Only the newest START counts: if it belongs to another scene or was already matched, the
        // result is false even when an older START of this scene is still open. Events reach the
        // queue on the worker thread, so a START from a startEvent call that just returned may not
        // be there yet.
        val lastStartEvent = eventList.lastOrNull { it.type == EventType.START }
        return lastStartEvent?.let { it.scene == scene && it.status == EventStatus.Init } ?: false
    }

    /**
     * @param extra : 打点时要添加的上报参数
     */
    fun startEvent(scene: IUserScene, extra: JSONObject? = null) {

        // Key for the duplicate filter: the same scene with the same extra text inside the
        // interval counts as a repeat.
        val eventContent = "${scene.scene}_$extra"

        // 过滤时间太短的重复操作
        val duration = ReportConfig.sConfig.duplicateStartStatInterval
        if (!MERGE_DUPLICATE_START || EventFilterHelper.isDuplicateEvent(
                EventType.START.name, eventContent, duration)
        ) {
            // A repeated start still moves currentScene, so later end and pause calls for this
            // scene pass their guard.
            currentScene = scene
            LogWrapper.w("START event interval less than $duration ms ,and it's same as last event: $eventContent")
            return
        }
        EventFilterHelper.removeEventRecord(EventType.END.name)

        // A PAUSE under the system event scene is queued before the new START, so a scene that is
        // already running stops counting here. The CONTINUE queued by endEvent lets it resume.
        addEvent(EventType.PAUSE, UserScene.System.Event)
        currentScene = scene
        addEvent(EventType.START, scene, extra)
    }

    fun endEvent(scene: IUserScene, extra: JSONObject? = null) {
        // The end is dropped only when it names a scene other than currentScene and neither scene
        // is one of the System scenes. A System scene on either side lets it through.
        if (currentScene != scene
            && UserScene.System.values().contains(scene).not()
            && UserScene.System.values().contains(currentScene).not()
        ) {
            LogWrapper.i(
                "* currentScene[${currentScene.scene}] != [${scene.scene}] , do not add end process !"
            )
            return
        }

        val eventContent = "${scene.scene}_$extra"

        // 过滤时间太短的重复操作
        val duration = ReportConfig.sConfig.duplicateEndStatInterval
        if (MERGE_DUPLICATE_END && EventFilterHelper.isDuplicateEvent(
                EventType.END.name, eventContent, duration)
        ) {
            LogWrapper.w("END event interval less than $duration ms ,and it's same as last event: $eventContent")
            return
        }
        EventFilterHelper.removeEventRecord(EventType.START.name)

        // END is queued before CONTINUE, so the match run for the END sees it as the latest END or
        // PAUSE. The CONTINUE then marks where an outer scene resumes.
        addEvent(EventType.END, scene, extra)
        addEvent(EventType.CONTINUE, UserScene.System.Event)
    }

    /**
     * 记录场景的 PAUSE 打点，场景与当前场景不一致时忽略
     */
    fun pauseEvent(scene: IUserScene, customerScene: String? = null) {
        // Same guard as in endEvent.
        if (currentScene != scene
            && UserScene.System.values().contains(scene).not()
            && UserScene.System.values().contains(currentScene).not()
        ) {
            LogWrapper.i(
                "* currentScene[${currentScene.scene}] != [${scene.scene}] , do not add pause process !"
            )
            return
        }
        // With a null customerScene, Android's JSONObject.put removes the key, so the extra is an
        // empty object.
        addEvent(EventType.PAUSE, scene, JSONObject().apply {
            put("customerScene", customerScene)
        })
    }

    fun continueEvent(scene: IUserScene, customerScene: String? = null) {
        // Unlike pauseEvent and endEvent, there is no scene check here: a continue always takes
        // over currentScene.
        currentScene = scene
        addEvent(
            EventType.CONTINUE,
            scene,
            JSONObject().apply {
                put("customerScene", customerScene)
            }
        )
    }

    private fun addEvent(type: EventType, scene: IUserScene, extra: JSONObject? = null) {
        addEvent(UserTimeEvent(type, scene, extra))
    }

    private fun addEvent(event: UserTimeEvent) {
        // 在单线程中入队并进行匹配
        singleThread.execute {
            eventList.offer(event)
            // Pruning runs before matching, so an expired START can no longer pair with the END
            // being added.
            clearTimeoutEvent()
            matchEventAndReport()
        }
    }

    @Synchronized
    internal fun clearTimeoutEvent() {
        val nowTime = getCurrentTimeMilli()
        val maxWaitTime = ReportConfig.sConfig.flushDuration
        val maxTimelineSize = ReportConfig.sConfig.maxTimelineSize

        // 是否有符合条件需要清理的
        val needClear = eventList.any { nowTime - it.timestamp > maxWaitTime }
        // 队列大小是否超标
        val needClearSize = eventList.size > maxTimelineSize
        if (needClear || needClearSize) {

            //先找到符合条件的序号
            val beginIndex = eventList.first().index + if (needClearSize) max(
                eventList.size,
                maxTimelineSize
            ) / 2 else 0

            // An event is removed if its index is below beginIndex or it is older than
            // flushDuration. All other events stay.
            val needRemoveList = eventList.filterNot {
                return@filterNot it.index >= beginIndex && (nowTime - it.timestamp) <= maxWaitTime
            }
            // 只上报未被使用的 START/END 事件，不上报 pause 事件
            needRemoveList.filter {
                (it.type == EventType.START || it.type == EventType.END) && it.status == EventStatus.Init
            }.forEach {
                MonitorWrapper.reportAbnormalEvent(
                    it.scene.mainScene,
                    it.scene.scene,
                    it.type.name,
                    it.status.name,
                    it.extra
                )
            }

            LogWrapper.i("开始清理过期的时间记录, index list = ${needRemoveList.map { it.index }}")
            eventList.removeAll(needRemoveList)

        } else {
            LogWrapper.i("没有需要清理的时间记录, current queue size: ${eventList.size}")
        }
    }

    @Synchronized
    internal fun matchEventAndReport() {
        // Only unmatched events take part. Events marked Used by an earlier report stay in the
        // queue until pruned but are ignored here.
        val initEventList = eventList.filter { it.status == EventStatus.Init }
        // 从后向前找第一个 END 或者 PAUSE 事件
        val end = initEventList.lastOrNull { it.type == EventType.END || it.type == EventType.PAUSE }
            ?: return

        val start = when (end.type) {
            EventType.PAUSE -> initEventList.lastOrNull {
                // 从 pause 开始向前找到第一个 START 事件
                it.index < end.index && it.type == EventType.START
            }
            EventType.END -> {
                var start = initEventList.lastOrNull {
                    // 从 end 开始向前找到第一个 滑入这个场景的 start 事件
                    it.index < end.index
                        && it.type == EventType.START
                        && it.scene == end.scene
                }
                // 如果没有找到，取 end 之前的最后一个事件
                if (start == null) {
                    // The fallback searches the whole queue, Used events included. A PAUSE or
                    // CONTINUE found here ends the match below, and a Used start is left out of
                    // the range built below.
                    start = eventList.lastOrNull { it.index < end.index }
                }
                start
            }
            else -> null
        } ?: return

        if (start.type == EventType.PAUSE) {
            return
        }

        // A PAUSE end can only pick a START, and this check rejects that pair, so only an END ever
        // leads to a report.
        if (start.type == EventType.START && end.type == EventType.PAUSE) {
            return
        }

        if (start.type == EventType.CONTINUE && end.type == EventType.END) {
            return
        }
        LogWrapper.d("开始进行埋点匹配:$end")

        // 匹配MERGE_DUPLICATE_END开关算法
        if (MERGE_DUPLICATE_END && end.type == EventType.END) {
            // end 之前最近的同场景 START 事件
            val firstStart = eventList.lastOrNull {
                // This search covers all events, Used ones included. If another END of this scene
                // lies between the latest START of the scene and this END, the scene already ended
                // and this END is not reported.
                it.index < end.index && it.type == EventType.START && it.scene == end.scene
            }
            if (firstStart != null) {
                // 遇到重复的 end 时，不进行打点
                val duplicateEndEvent = eventList.any {
                    it.index > firstStart.index
                        && it.index < end.index
                        && it.type == EventType.END
                        && it.scene == end.scene
                }
                if (duplicateEndEvent) {
                    LogWrapper.w("结束匹配，重复的结束事件 : $end")
                    return
                }
            }
        }

        // The range holds the Init events from start to end, inclusive. One or fewer means the
        // start itself was not Init.
        val rangeEventList = initEventList.filter {
            it.index >= start.index
                && it.index <= end.index
        }
        if (rangeEventList.size <= 1) {
            LogWrapper.w("匹配失败：没有匹配到正确的开始")
            return
        }

        // start 到 end 之间第一个 pause 事件，没有则取 end
        val firstPause = rangeEventList.firstOrNull { it.type == EventType.PAUSE } ?: end

        // start 到 end 之间最后一个 continue 事件，没有则取 end
        val firstContinue = rangeEventList.lastOrNull { it.type == EventType.CONTINUE } ?: end

        val oldOrderListStr = listOf(start, firstPause, firstContinue, end)
            .sortedBy { it.index }
            .joinToString(prefix = " --*--> ", separator = " ----> ", postfix = " --*--> ") {
                return@joinToString StringBuilder().apply {
                    if (start.index == it.index) append("S=")
                    if (firstPause.index == it.index) append("P=")
                    if (firstContinue.index == it.index) append("C=")
                    if (end.index == it.index) append("E=")
                    append("(${it.index},${it.type},${it.scene.scene},diff=${(it.timestamp - start.timestamp)})")
                }.toString()
            }
        LogWrapper.i(oldOrderListStr)
        // Example: START at 0, PAUSE at 100, CONTINUE at 400 and END at 600 give 100 + 200 = 300.
        // With neither PAUSE nor CONTINUE, both fall back to end and the total is end minus start.
        // A PAUSE without a CONTINUE gives PAUSE minus START. A CONTINUE without a PAUSE leaves
        // firstPause at end, the check below fails, and the total stays end minus start.
        var totalDuration = firstPause.timestamp - start.timestamp
        val eventDuration = end.timestamp - firstContinue.timestamp
        if (firstPause.timestamp < firstContinue.timestamp) {
            LogWrapper.i(
                "SP=$totalDuration, CE=$eventDuration, " +
                    "total= SP + CE =" + (totalDuration + eventDuration)
            )
            totalDuration += eventDuration
        } else {
            LogWrapper.i(
                "SP=$totalDuration, CE=$eventDuration, " +
                    "total= SP = $totalDuration"
            )
        }

        // A match that is too short returns before any status changes, so its events stay Init and
        // can match again or be reported as abnormal when pruned.
        if (totalDuration < ReportConfig.sConfig.minStatDuration) {
            LogWrapper.i(
                "DO NOT report : total($totalDuration) < minStatDuration(${ReportConfig.sConfig.minStatDuration})"
            )
            return
        }

        // 优先使用 START 打点的场景上报
        val scene = if (start.type == EventType.START) start else end
        val extra = JSONObject().apply {
            putJSONObject(start.extra)
            putJSONObject(end.extra)
        }

        // Only these four are marked Used; any other Init events inside the range stay Init.
        listOf(start, firstPause, firstContinue, end).forEach { it.status = EventStatus.Used }

        UserTimeCostStat.reportTimeCost(
            scene.scene,
            totalDuration.toInt(),
            start.type,
            end.type,
            extra
        )
    }

    // 调试模式下打印事件列表
    fun printEventList() {
        // Logs nothing unless UserStat.DEBUG is set.
        if (UserStat.DEBUG) {
            LogWrapper.d("")
            LogWrapper.d("--> start print eventlist:")
            for (mutableEntry in eventList.withIndex()) {
                LogWrapper.i(mutableEntry.index.toString() + ". " + mutableEntry.value)
            }
            LogWrapper.d("--> end")
        }
    }

    fun clearAllEvent() {
        // Empties the queue on the caller's thread without going through the worker, and the index
        // counter keeps counting on.
        eventList.clear()
    }

    enum class EventType {
        START, PAUSE, CONTINUE, END
    }

    /**
     * 事件状态
     *      1 Init 初始状态
     *      2 Used 被匹配上使用完毕的状态
     */
    private enum class EventStatus {
        Init, Used, Delete
    }

    /**
     * The index and timestamp defaults are taken when the event is built on the caller's thread,
     * before it is queued on the worker. toString prints scene.scene rather than the scene object.
     */
    private data class UserTimeEvent(
        val type: EventType,
        val scene: IUserScene,
        val extra: JSONObject?,
        val index: Int = eventIndex.getAndIncrement(),
        var status: EventStatus = EventStatus.Init,
        val timestamp: Long = getCurrentTimeMilli()
    ) {
        override fun toString(): String {
            return "UserTimeEvent(index=$index, type=$type, scene=${scene.scene}, status=$status, extra=$extra, timestamp=$timestamp)"
        }
    }
}
