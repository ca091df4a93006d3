/*
 * Singleton that builds analytics payloads for live-class exercises and hands them to the tracker
 * service. Callers bind context first through the bind methods, which store it in shared mutable
 * fields. exerciseShow and exerciseResult then merge class fields from obtainCommonParams with the
 * bound living parameters and the per-question arguments. Events sent before binding still go out,
 * but with fewer keys, because org.json drops entries put with a null value. trackDevEventApi is
 * separate and reports success and error fields through PrekTrackDelegate.
 */
package com.dallaren.android.ef.question.event

import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.selrirex.android.model.ClassLive
import com.selrirex.android.monitor.api.PrekTrackDelegate
import com.selrirex.android.monitor.api.tracker.IGGLTrackerManager
import com.dallaren.android.ef.question.api.LiveQuestionEventTrackApi
import com.dallaren.android.ef.ui.DateUtils2
import org.json.JSONException
import org.json.JSONObject

object LiveQuestionEventTrackImpl : LiveQuestionEventTrackApi {
    private const val EXERCISE_SHOW = "exercise_show"
    private const val EXERCISE_RESULT = "exercise_result"

    /**
     * Public event names and parameter keys for callers of trackDevEventApi; the success key stays
     * private because that method always sets it itself.
     */
    const val DEV_LIVE_QUIZ_SUBMIT = "dev_live_quiz_submit" // 互动答题提交
    const val DEV_LIVE_LEADER_BOARD = "dev_live_leader_board" // 排行榜
    private const val DEV_PARAM_SUCCESS = "success"// 是否成功 1/0
    const val DEV_PARAM_ERROR_NO = "err_no" // 错误码
    const val DEV_PARAM_ERROR_TIPS = "err_tips" // 错误提示内容


    /**
     * Holds the last bound values; each bind call overwrites them, and nothing in this object
     * resets them.
     */
    private var livingParams: LivingParams? = null

    private var classDetail: Pb_EfApiCommon.ClassV1Detail? = null

    private var liveGameLessonCard: Pb_EfApiCommon.LessonCard? = null
    private var classLive: com.selrirex.android.model.ClassLive? = null

    /**
     * Returns the object itself so Java callers can reach the singleton through a static method.
     */
    @JvmStatic
    fun getInst(): LiveQuestionEventTrackImpl {
        return this
    }

    private fun gglEvent(event: String, params: JSONObject = JSONObject()) {
        // If the tracker service cannot be obtained, the event is dropped without any error.
        com.bytedance.news.common.service.manager.a.SafeServiceManager.getService(IGGLTrackerManager::class)?.apply {
            onEventEF(event, params)
        }
    }

    override fun bindLessonCard(lessonCard: Pb_EfApiCommon.LessonCard) {
        liveGameLessonCard = lessonCard
    }

    override fun bindClassDetail(classDetail: Pb_EfApiCommon.ClassV1Detail) {
        this.classDetail = classDetail
    }

    override fun bindEgglClassLive(classLive: com.selrirex.android.model.ClassLive) {
        this.classLive = classLive
    }

    override fun bindLivingParms(enterType: String, liveIndex: Int, questionNum: Int, beginTimeMills: Long) {
        // A non-positive begin time means no start time, so enter_live_time is left out of result
        // events.
        livingParams = if (beginTimeMills <= 0L) {
            LivingParams(enterType, liveIndex, questionNum, null)
        } else {
            LivingParams(enterType, liveIndex, questionNum, DateUtils2.formatDateTime(beginTimeMills))
        }
    }

    @Throws(JSONException::class)
    private fun obtainCommonParams(): JSONObject {
        val jsonObject = JSONObject()
        // Sources are checked in order: classDetail first, then the lesson card, then classLive.
        // Only classDetail can report class_status 1, when finished is true; the other two always
        // report 0.
        if (classDetail != null) {
            jsonObject.put("class_id", classDetail?.classId)
            jsonObject.put("class_type", classDetail?.courseType)
            jsonObject.put("unit", classDetail?.unitNo)
            jsonObject.put("days", classDetail?.dayNo)
            jsonObject.put("week", classDetail?.weekNo)
            jsonObject.put("level", classDetail?.levelName)
            jsonObject.put("class_status", if (classDetail?.finished == true) 1 else 0)
        } else {
            if (liveGameLessonCard != null) {
                jsonObject.put("class_id", liveGameLessonCard?.classId)
                jsonObject.put("class_type", liveGameLessonCard?.courseType)
                jsonObject.put("unit", liveGameLessonCard?.unitNo)
                jsonObject.put("days", liveGameLessonCard?.dayNo)
                jsonObject.put("week", liveGameLessonCard?.weekNo)
                jsonObject.put("level", liveGameLessonCard?.levelName)
                jsonObject.put("class_status", 0)
            } else {
                // If classLive is also null, every value here is null and only class_status ends
                // up in the object.
                jsonObject.put("class_id", classLive?.classId)
                jsonObject.put("class_type", classLive?.courseType)
                jsonObject.put("unit", classLive?.unit)
                jsonObject.put("days", classLive?.day)
                jsonObject.put("week", classLive?.week)
                jsonObject.put("level", classLive?.name)
                jsonObject.put("class_status", 0)
            }
        }
        return jsonObject
    }

    fun exerciseShow(resource_text: String?, questionId: Int?, questionType: Int?, exerciseRank: Int?) {
        val json = obtainCommonParams()
        json.put("resource_text", resource_text)
        json.put("page_name", "live_exercise")
        json.put("question_id", questionId)
        json.put("question_type", questionType)
        // Converts a zero-based rank to one-based: null or 0 gives 1, and 2 gives 3.
        json.put("exercise_rank", (exerciseRank ?: 0) + 1)
        json.put("question_num", livingParams?.questionNum)
        json.put("enter_type", livingParams?.enterType)
        json.put("live_index", livingParams?.liveIndex)
        gglEvent(EXERCISE_SHOW, json)
    }

    fun exerciseResult(
            resource_text: String?,
            questionId: Int?,
            questionType: Int?,
            exerciseRank: Int?,
            stars: Int?,
            fruits: Int?,
            exerciseTime: String?,
            readClickNum: Int?,
            exercise_result: String?,
            error_option: String?) {
        // Same keys as exerciseShow, plus the bound start time and the outcome fields.
        val json = obtainCommonParams()
        json.put("resource_text", resource_text)
        json.put("page_name", "live_exercise")
        json.put("question_id", questionId)
        json.put("question_type", questionType)
        json.put("exercise_rank", (exerciseRank ?: 0) + 1)
        json.put("question_num", livingParams?.questionNum)
        json.put("enter_type", livingParams?.enterType)
        json.put("live_index", livingParams?.liveIndex)
        json.put("enter_live_time", livingParams?.liveStartTime)
        json.put("stars", stars)
        json.put("fruits", fruits)
        json.put("exercise_time", exerciseTime)
        json.put("read_click_num", readClickNum)
        json.put("exercise_result", exercise_result)
        json.put("error_option", error_option)
        gglEvent(EXERCISE_RESULT, json)
    }

    /**
     * 埋点接口打埋点用
     */
    @Throws(JSONException::class)
    fun trackDevEventApi(event: String, success: Boolean, errNo: Int, errTip: String?, extras: JSONObject = JSONObject()) {
        // Writes into the caller's extras object, so a JSONObject passed in is modified; the
        // default creates a fresh object on each call.
        extras.put(DEV_PARAM_SUCCESS, if (success) 1 else 0)
        extras.put(DEV_PARAM_ERROR_NO, errNo)
        extras.put(DEV_PARAM_ERROR_TIPS, errTip)
        // The third argument is true exactly when the call failed.
        PrekTrackDelegate.onEventV3(event, extras, !success)
    }


    /**
     * Immutable holder for the values given to bindLivingParms, with the begin time already
     * formatted or null.
     */
    class LivingParams(val enterType: String, val liveIndex: Int, val questionNum: Int, val liveStartTime: String?)
}
