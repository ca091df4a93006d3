/*
 * Builds analytics event payloads for course cards, live cards, the course tab switch, live-notice
 * popups and the course sales ad, and passes each one by name to PrekTrackDelegate.onEventV3. Each
 * public method creates a fresh JSONObject, fills it from a LessonCard or ParcelableLessonCard
 * plus the caller's flags, and sends it at once. No state is kept between calls. Two private
 * helpers turn the lock, finish and live flags into the shared class_status code and live_type
 * string.
 */
package com.dallaren.android.ef.course.tracker

import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.selrirex.android.monitor.api.PrekTrackDelegate
import com.dallaren.android.ef.update.check.CourseUpdateGate
import org.json.JSONObject

object CourseTracker {

    /**
     * Returns this same singleton, so callers that expect an instance property get the object
     * itself.
     */
    val instance: CourseTracker
        get() = this

    /**
     * 上报无特殊参数的事件
     */
    fun reportEvent(event: String) {
        PrekTrackDelegate.onEventV3(event)
    }

    /**
     * 上报只含有url参数的事件
     */
    fun reportEventWithUrl(event: String, url: String) {
        val params = JSONObject()
        params.put("url", url)
        PrekTrackDelegate.onEventV3(event, params)
    }

    /**
     * 课程卡片点击打点
     */
    fun clickCourse(
        card: Pb_EfApiCommon.LessonCard,
        enterFrom: String,
        isLock: Boolean,
        finishStatus: Int,
    ) {
        val params = JSONObject()
        params.put("title", card.lessonName)
        params.put("class_id", card.classId)
        params.put("class_type", card.courseType)
        // The lock flag decides the code before finishStatus is read. For example, isLock true
        // with finishStatus 1 still sends -1.
        params.put("class_status", classStatus(isLock, finishStatus))
        params.put("enter_from", enterFrom)

        params.put("unit", card.unitNo)
        params.put("days", card.dayNo)
        params.put("week", card.weekNo)
        params.put("level", card.levelName)

        PrekTrackDelegate.onEventV3("click_course", params)
    }

    /**
     * 点击直播卡片打点
     */
    fun clickLiveCourse(
        card: Pb_EfApiCommon.LessonCard,
        isStarted: Boolean,
        isEnded: Boolean,
        isLock: Boolean,
        finishStatus: Int
    ) {
        val params = JSONObject()

        params.put("class_id", card.classId)
        params.put("class_type", card.courseType)
        params.put("class_status", classStatus(isLock, finishStatus))
        params.put("unit", card.unitNo)
        params.put("days", card.dayNo)
        params.put("week", card.weekNo)
        params.put("level", card.levelName)
        // This calls liveType, which reads card.liveCard whenever the card is unlocked.
        params.put("live_type", liveType(isLock, isStarted, isEnded, card))

        PrekTrackDelegate.onEventV3("click_live_course", params)
    }

    /**
     * 点击顶部课程分段切换
     */
    fun clickCourseTabSwitch(level: Int, classType: Int, unlocked: Boolean) {
        val params = JSONObject()
        params.put("class_type", classType)
        // The level is sent as a string here, while class_type stays an int.
        params.put("level", level.toString())
        params.put("status", if (unlocked) "unlock" else "lock")

        PrekTrackDelegate.onEventV3("click_course_tab_switch_type", params)
    }

    /**
     * 显示直播弹窗打点
     */
    fun showLiveNoticePopup(
        card: Pb_EfApiCommon.LessonCard,
        liveIndex: Int,
        tabName: String
    ) {
        val params = JSONObject()
        params.put("tab_name", tabName)
        params.put("class_id", card.classId)
        params.put("class_type", card.courseType)
        params.put("unit", card.unitNo)
        params.put("days", card.dayNo)
        params.put("week", card.weekNo)
        params.put("level", card.levelName)
        params.put("live_index", liveIndex)

        PrekTrackDelegate.onEventV3("show_live_notice_popup", params)
    }

    /**
     * 课程售卖广告展示打点
     */
    fun reportMessageShow(url: String) {
        val params = JSONObject()
        params.put("pve_cur", "/my_course_page/course_sales_ad/0")
        params.put("course_package_type", "49yuan")
        params.put("url", url)
        // Both ad events send a fixed pve_cur path and package type with the url. Only these two
        // events pass true as a third argument.
        PrekTrackDelegate.onEventV3("message_show", params, true)
    }

    /**
     * 课程售卖广告点击打点
     */
    fun reportMessageClick(url: String) {
        val params = JSONObject()
        params.put("pve_cur", "/my_course_page/course_sales_ad/click")
        params.put("course_package_type", "49yuan")
        params.put("url", url)
        PrekTrackDelegate.onEventV3("message_click", params, true)
    }

    /**
     * 直播弹窗点击打点
     */
    fun clickLiveNoticePopup(
        card: ParcelableLessonCard,
        liveIndex: Int,
        buttonName: String,
        tabName: String?
    ) {
        val params = JSONObject()
        params.put("class_id", card.classId)
        params.put("class_type", card.classType)
        params.put("unit", card.unit)
        params.put("days", card.day)
        params.put("week", card.week)
        params.put("level", card.level)
        params.put("live_index", liveIndex)
        // A null tab name is sent as an empty string, so the tab_name key is always present in the
        // payload.
        params.put("tab_name", tabName ?: "")
        params.put("button_name", buttonName)
        PrekTrackDelegate.onEventV3("click_live_notice_popup", params)
    }

    /**
     * 直播卡片和游戏时长埋点
     */
    fun devLiveCardFresh(card: Pb_EfApiCommon.LessonCard?, liveGameDuration: Long) {
        // A null card sends no event at all.
        card ?: return
        val params = JSONObject()
        params.put("class_id", card.classId)
        params.put("unit", card.unitNo)
        params.put("days", card.dayNo)
        params.put("week", card.weekNo)
        params.put("level", card.levelName)
        params.put("star", card.score)
        params.put("lock", card.lock)
        params.put("maxComponentVersion", card.maxComponentVersion)
        // The support version is read from CourseUpdateGate at the moment the event is built.
        params.put("supportVersion", CourseUpdateGate.getSupportVersion())
        params.put("liveGameDuration", liveGameDuration)
        PrekTrackDelegate.onEventV3("dev_live_card_fresh", params)
    }

    /**
     * Picks the live_type label in this order: locked, then ended, then not started, then live.
     * Only the first and last liveCard entries count as joined. For example, an unlocked card with
     * isEnded true and only its first entry joined gives "finish_record". When isEnded is true,
     * isStarted is ignored.
     */
    private fun liveType(
        isLock: Boolean,
        isStarted: Boolean,
        isEnded: Boolean,
        card: Pb_EfApiCommon.LessonCard
    ): String {
        // Returning here means a locked card never touches liveCard. An unlocked card needs at
        // least one liveCard entry, because first() and last() throw on an empty list.
        if (isLock) return "lock"

        // 首个或最后一个直播卡片已参加
        val joined = card.liveCard.first().join
                || card.liveCard.last().join

        return when {
            isEnded -> {
                // 已结束
                if (joined) {
                    "finish_record"
                } else {
                    "unfinished_record"
                }
            }
            !isStarted -> {
                // 未开始
                "before_live_start"
            }
            else -> "live"
        }
    }

    /**
     * Maps to -1 for locked, 0 for finishStatus 0, and 1 otherwise. Any nonzero finishStatus, even
     * 2 or -5, therefore reports 1.
     */
    private fun classStatus(isLock: Boolean, finishStatus: Int): Int {
        return when {
            isLock -> -1 // 未解锁
            finishStatus == 0 -> 0 // 未完成
            else -> 1 // 已完成
        }
    }
}
