/*
 * Builds and sends analytics events for a live course from shared state kept in one singleton.
 * Callers bind a class detail, a lesson card or a class live record, and call enterLiveCourse to
 * store the session's LivingParams; later event methods read that state. Every user event starts
 * from obtainCommonParams, adds its own keys (some overwrite common ones such as class_status),
 * and goes out through gglEvent to the IGGLTrackerManager service. Dev events skip the common
 * params and go to PrekTrackDelegate.onEventV3, with the third argument set when the call failed.
 */
package com.dallaren.android.ef.coursedetail.monitor

import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.selrirex.android.model.ClassLive
import com.selrirex.android.monitor.api.PrekTrackDelegate
import com.selrirex.android.monitor.api.tracker.IGGLTrackerManager
import com.dallaren.android.ef.coursedetail.api.LiveCourseDetailTrackApi
import com.dallaren.android.ef.question.api.LiveQuestionEventTrack
import com.dallaren.android.ef.ui.DateUtils2
import org.json.JSONObject

/**
 * @description 直播课 业务域 埋点参数
 */
object LiveCourseDetailTrackImpl : LiveCourseDetailTrackApi {

    /**
     * Set from outside; quitCourseLive and enterLiveSettlement report it as sticker_bar_status, 1
     * when true and 0 otherwise.
     */
    var bulletScreenFold: Boolean = false
    /**
     * Read only by clickStickers, which reports it as rank.
     */
    var curRankNo = 0
    /**
     * Stays null until enterLiveCourse runs, so earlier events put null for live_index and
     * question_num, and org.json's put drops a key whose value is null.
     */
    private var livingParams: LivingParams? = null
    /**
     * Lowest-priority source in obtainCommonParams, used only when neither classDetail nor
     * liveGameLessonCard is bound. The object lives for the whole process, so a binding lasts
     * until it is replaced.
     */
    private var classLive: ClassLive? = null
    private var liveGameLessonCard: Pb_EfApiCommon.LessonCard? = null
    private var classDetail: Pb_EfApiCommon.ClassV1Detail? = null

    @JvmStatic
    val inst: LiveCourseDetailTrackImpl
        get() = this

    /**
     * If the service lookup returns null, the ?. call skips sending and the event is lost without
     * an error.
     */
    private fun gglEvent(name: String, extra: JSONObject = JSONObject()) {
        com.bytedance.news.common.service.manager.a.SafeServiceManager.getService(IGGLTrackerManager::class)?.onEventEF(name, extra)
    }

    override fun bindLessonCard(lessonCard: Pb_EfApiCommon.LessonCard?) {
        this.liveGameLessonCard = lessonCard
    }

    override fun bindClassDetail(classDetail: Pb_EfApiCommon.ClassV1Detail?) {
        this.classDetail = classDetail
    }

    /**
     * A null argument clears only the local field; a non-null one is also forwarded to
     * LiveQuestionEventTrack.
     */
    override fun bindEgglClassLive(classLive: ClassLive?) {
        this.classLive = classLive
        classLive?.let { LiveQuestionEventTrack.bindEgglClassLive(it) }
    }

    /**
     * Maps the sticker token to a label: "[emoji_1]" gives "admire", while null or any other text
     * gives an empty sticker_type.
     */
    fun clickStickers(stickerContent: String?, sendSuccess: Boolean) {
        val stickerType = when (stickerContent) {
            "[emoji_0]" -> "happy"
            "[emoji_1]" -> "admire"
            "[emoji_2]" -> "upset"
            else -> ""
        }
        obtainCommonParams().apply {
            // Forces class_status to 0, overwriting the 1 that a finished classDetail would have
            // put.
            put("class_status", 0)
            put("live_type", "live")
            put("live_index", livingParams?.liveIndex)
            put("rank", curRankNo)
            put("sticker_type", stickerType)
            put("status", if (sendSuccess) "success" else "fail")
        }.let { json ->
            gglEvent(CLICK_STICKERS, json)
        }
    }

    /**
     * Picks one source in fixed priority: classDetail, then the lesson card, then classLive. If
     * classDetail and a lesson card are both bound, classDetail wins. Only the classDetail branch
     * can report class_status 1, when finished is true.
     */
    private fun obtainCommonParams(): JSONObject {
        return JSONObject().apply {
            if (classDetail != null) {
                classDetail?.let {
                    put("class_id", it.classId)
                    put("class_type", it.courseType)
                    put("unit", it.unitNo)
                    put("days", it.dayNo)
                    put("week", it.weekNo)
                    put("level", it.levelName)
                    put("class_status", if (it.finished) 1 else 0)
                }
            } else if (liveGameLessonCard != null) {
                liveGameLessonCard?.let {
                    put("class_id", it.classId)
                    put("class_type", it.courseType)
                    put("unit", it.unitNo)
                    put("days", it.dayNo)
                    put("week", it.weekNo)
                    put("level", it.levelName)
                    put("class_status", 0)
                }
            } else {
                // With classLive unbound, each value here is null and drops out, so the result
                // carries only class_status 0.
                put("class_id", classLive?.classId)
                put("class_type", classLive?.courseType)
                put("unit", classLive?.unit)
                put("days", classLive?.day)
                put("week", classLive?.week)
                // In this branch, level comes from the class live's name field.
                put("level", classLive?.name)
                put("class_status", 0)
            }
        }
    }

    /**
     * Replaces livingParams. Exit, quit and settlement events take live_index and question_num
     * from the latest call to this method.
     */
    fun enterLiveCourse(
        enterType: String?,
        liveIndex: Int,
        questionNum: Int,
        beginTimeMills: Long = 0
    ) {
        // The default 0, or any negative time, leaves liveStartTime null, so enter_live_time is
        // left out of the event.
        if (beginTimeMills <= 0) {
            livingParams = LivingParams(enterType, liveIndex, questionNum, null)
        } else {
            livingParams = LivingParams(
                enterType,
                liveIndex,
                questionNum,
                DateUtils2.formatDateTime(beginTimeMills)
            )
        }
        obtainCommonParams().apply {
            put("enter_type", livingParams?.enterType)
            put("live_index", livingParams?.liveIndex)
            put("enter_live_time", livingParams?.liveStartTime)
        }.let { json ->
            gglEvent(ENTER_LIVE_COURSE, json)
        }
    }

    fun clickLiveCourseExit(liveType: String?, stayTime: Long) {
        obtainCommonParams().apply {
            put("live_type", liveType)
            put("live_index", livingParams?.liveIndex)
            put("stay_time", stayTime)
        }.let { json ->
            gglEvent(CLICK_LIVE_COURSE_EXIT, json)
        }
    }

    /**
     * Same payload as clickLiveCourseExit, plus question_num from livingParams.
     */
    fun clickLiveCourseExitContinue(liveType: String?, stayTime: Long) {
        obtainCommonParams().apply {
            put("live_type", liveType)
            put("live_index", livingParams?.liveIndex)
            put("stay_time", stayTime)
            put("question_num", livingParams?.questionNum)
        }.let { json ->
            gglEvent(CLICK_LIVE_COURSE_EXIT_CONTINUE, json)
        }
    }

    /**
     * Adds quit_type and the sticker bar state to the exit payload.
     */
    fun quitCourseLive(liveType: String?, stayTime: Long, quitType: String?) {
        obtainCommonParams().apply {
            put("live_type", liveType)
            put("live_index", livingParams?.liveIndex)
            put("stay_time", stayTime)
            put("question_num", livingParams?.questionNum)
            put("quit_type", quitType)
            put("sticker_bar_status", if (bulletScreenFold) 1 else 0)
        }.let { json ->
            gglEvent(QUIT_COURSE_LIVE, json)
        }
    }

    fun enterLiveSettlement(stayTime: Long, stars: Int, rank: Int, liveType: String?) {
        obtainCommonParams().apply {
            // Settlement always reports class_status 1, whatever the bound data says.
            put("class_status", 1)
            put("live_type", liveType)
            put("live_index", livingParams?.liveIndex)
            put("stay_time", stayTime)
            put("stars", stars)
            put("question_num", livingParams?.questionNum)
            put("rank", rank)
            put("sticker_bar_status", if (bulletScreenFold) 1 else 0)
        }.let { json ->
            gglEvent(ENTER_LIVE_SETTLEMENT, json)
        }
    }

    /**
     * Takes liveIndex and the start time from its arguments and leaves livingParams untouched. A
     * non-positive beginTimeMills leaves enter_live_time out.
     */
    fun successMatch(liveIndex: Int, beginTimeMills: Long, matchPntDisplay: Int, matchPntAct: Int) {
        var liveStartTimeStr: String? = null
        if (beginTimeMills > 0) {
            liveStartTimeStr = DateUtils2.formatDateTime(beginTimeMills)
        }
        obtainCommonParams().apply {
            put("live_index", liveIndex)
            put("enter_live_time", liveStartTimeStr)
            put("match_pnt_display", matchPntDisplay)
            put("match_pnt_act", matchPntAct)
        }.let { json ->
            gglEvent(SUCCESS_MATCH, json)
        }
    }

    fun clickLiveGameNext() {
        obtainCommonParams().apply {
            // Always reports class_status 1.
            put("class_status", 1)
            put("live_type", "live")
        }.let { json ->
            gglEvent(CLICK_LIVE_GAME_NEXT, json)
        }
    }

    fun enterRebroadcastVideo(liveIndex: Int) {
        obtainCommonParams().apply {
            // Uses the passed liveIndex, not livingParams.
            put("live_index", liveIndex)
        }.let { json ->
            gglEvent(ENTER_REBROADCAST_VIDEO, json)
        }
    }

    fun enterLiveLandingPage(finished: Boolean, classStage: Int) {
        obtainCommonParams().apply {
            // The finished argument overrides the class_status taken from the common params.
            put("class_status", if (finished) 1 else 0)
            put("class_stage", classStage)
        }.let { json ->
            gglEvent(ENTER_LIVE_LANDING_PAGE, json)
        }
    }

    /**
     * Sends the same payload as shareReport; only the event name differs.
     */
    fun checkDetail(finished: Boolean, stars: Long, rank: Int) {
        obtainCommonParams().apply {
            put("class_status", if (finished) 1 else 0)
            put("stars", stars)
            put("rank", rank)
        }.let { json ->
            gglEvent(CHECK_DETAIL, json)
        }
    }

    fun shareReport(finished: Boolean, stars: Long, rank: Int) {
        obtainCommonParams().apply {
            put("class_status", if (finished) 1 else 0)
            put("stars", stars)
            put("rank", rank)
        }.let { json ->
            gglEvent(SHARE_REPORT, json)
        }
    }

    fun clickMoreLiveSessionButton() {
        // Sends only the common params with no extra keys.
        gglEvent(CLICK_MORE_LIVE_SESSION_BUTTON, obtainCommonParams())
    }

    /**
     * 业务域的埋点
     */
    fun trackDevEvent(event: String, extras: JSONObject = JSONObject(), success: Boolean = true) {
        // Passes !success, so a true third argument marks a failed event. Default arguments send
        // an empty payload marked as succeeded.
        PrekTrackDelegate.onEventV3(event, extras, !success)
    }

    /**
     * 接口结果埋点，附带成功标记与错误信息
     */
    fun trackDevEventApi(
        event: String,
        success: Boolean,
        errNo: Int,
        errTip: String?,
        extras: JSONObject = JSONObject()
    ) {
        // Writes into the caller's extras object, so the caller's JSON is changed. For example,
        // success=false, errNo=500, errTip=null adds success 0 and err_no 500, and leaves err_tips
        // out.
        extras.put(DEV_PARAM_SUCCESS, if (success) 1 else 0)
        extras.put(DEV_PARAM_ERROR_NO, errNo)
        extras.put(DEV_PARAM_ERROR_TIPS, errTip)
        PrekTrackDelegate.onEventV3(event, extras, !success)
    }

    /**
     * Holds the session values recorded by enterLiveCourse. liveStartTime is the formatted begin
     * time, or null when none was given.
     */
    class LivingParams(
        // 直播课入参
        val enterType: String?,
        val liveIndex: Int,
        val questionNum: Int,
        // 点击直播课后上报
        val liveStartTime: String?
    )

    /**
     * Event names sent through gglEvent; they are private, so only this object's methods can send
     * them.
     */
    private const val CHECK_DETAIL = "check_detail"
    private const val CLICK_LIVE_COURSE_EXIT = "click_live_course_exit"
    private const val CLICK_LIVE_COURSE_EXIT_CONTINUE = "click_live_course_exit_continue"
    private const val CLICK_LIVE_GAME_NEXT = "click_live_game_next"
    private const val CLICK_MORE_LIVE_SESSION_BUTTON = "click_more_live_session_button"
    private const val CLICK_STICKERS = "click_stickers"
    private const val ENTER_LIVE_COURSE = "enter_live_course"
    private const val ENTER_LIVE_LANDING_PAGE = "enter_live_landing_page"
    private const val ENTER_LIVE_SETTLEMENT = "enter_live_settlement"
    private const val ENTER_REBROADCAST_VIDEO = "enter_rebroadcast_video"
    private const val QUIT_COURSE_LIVE = "quit_course_live"
    private const val SHARE_REPORT = "share_report"
    private const val SUCCESS_MATCH = "success_match"

    /**
     * Private, unlike the two error keys below, so only trackDevEventApi sets it.
     */
    private const val DEV_PARAM_SUCCESS = "success"
    const val DEV_PARAM_ERROR_NO = "err_no"
    const val DEV_PARAM_ERROR_TIPS = "err_tips"

    /**
     * Public dev event names for outside callers of trackDevEvent and trackDevEventApi.
     */
    const val DEV_LIVE_DETAIL_START = "dev_live_detail_start"
    const val DEV_LIVE_DETAIL_END = "dev_live_detail_end"

    const val DEV_LIVE_ENTER_CLASSROOM = "dev_live_enter_classroom"
    const val DEV_LIVE_ROOM_STATUS_INFO = "dev_live_room_status_info"
    const val DEV_LIVE_ROOM_CONNECTION_STATUS = "dev_live_room_connection_status"
    const val DEV_LIVE_ROOM_CLASS_STATUS = "dev_live_room_class_status"
    const val DEV_LIVE_FETCH_LEGO_DATA = "dev_live_fetch_lego_data"
    const val DEV_LIVE_VIDEO_STANDSTILL_HAPPENED = "dev_live_video_standstill_happened"

    const val DEV_LIVE_GET_MODULE_INFO = "dev_live_get_module_info"
    const val DEV_LIVE_GET_CLASS_DETAIL = "dev_live_get_class_detail"
    const val DEV_LIVE_GET_STUDY_REPORT = "dev_live_get_study_report"
    const val DEV_LIVE_GET_STUDENT_GROUP = "dev_live_get_student_group"
    const val DEV_LIVE_SHARE_STUDY_REPORT = "dev_live_share_study_report"

    const val DEV_LIVE_GAME_FIRST_FRAME_DATA = "dev_live_game_first_frame_data"
    const val DEV_LIVE_GAME_DURATION_DATA = "dev_live_game_duration_data" // 游戏总时长
    const val DEV_LIVE_GAME_TIME_OVER = "dev_live_game_time_over"

}
