/*
 * Builds analytics events for lesson exercises and sends them: question displays, answer results,
 * recordings, video plays, microphone and button clicks, mind-map and picture-book events. Most
 * report methods take a JSONObject from the caller and do nothing when it is null. Otherwise they
 * write the shared snapshot stored by setLiveGameState into it, add their own fields, and pass it
 * to gglEvent, which forwards it to the IGGLTrackerManager service. The snapshot and the liveGame
 * flag live in this singleton, so setLiveGameState must run before a report for that report to
 * carry them. The track* methods work differently: each builds a fresh JSONObject from
 * CommonPageModel and LegoInteractionModel and sends it through PrekTrackDelegate.onEventV3. Each
 * method except the instance getter first offers its arguments to PatchProxy, and returns at once
 * when the result is marked supported.
 */
package com.dallaren.android.ef.question.event

import com.bytedance.news.common.service.manager.a.SafeServiceManager
import com.selrirex.android.monitor.api.PrekTrackDelegate
import com.selrirex.android.monitor.api.tracker.IGGLTrackerManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.b.lego.LegoInteractionModel
import com.dallaren.android.ef.question.api.CommonPageModel
import org.json.JSONObject

/**
 * 答题追踪实现
 */

object ExerciseTracker {
    /** The object itself, for callers that reach it as `ExerciseTracker.instance`. */
    val instance: ExerciseTracker get() = this


    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Holds the stars, score, fruits and error count last given to setLiveGameState. It is null
     * until that first call, and while it is null the reports send only their own fields. Being a
     * field of a singleton, it is shared by every JSON report in the process.
     */
    private var currentState: QuestionTrackModel? = null
    /**
     * Only reportVideoPlay reads this flag, and it sends nothing while the flag is true. The flag
     * is false until setLiveGameState sets it.
     */
    private var liveGame: Boolean = false

    /**
     * This is the only path by which the JSON-taking reports reach the tracker. On each call it
     * looks up IGGLTrackerManager through SafeServiceManager and passes the event name and payload
     * to onEventEF. If no service comes back, the safe call drops the event and raises no error.
     */
    private fun gglEvent(event: String, params: JSONObject) {
        if (PatchProxy.proxy(arrayOf(event, params), this, changeQuickRedirect, false, 6724).isSupported) {
            return
        }
        SafeServiceManager.getService(IGGLTrackerManager::class)?.onEventEF(event, params)
    }

    /**
     * 游戏LiveGame 当前答题状态
     */
    fun setLiveGameState(liveGame: Boolean, stars: Int, score: Int, fruits: Int, errorNum: Int) {
        if (PatchProxy.proxy(arrayOf(liveGame, stars, score, fruits, errorNum), this, changeQuickRedirect, false, 6726).isSupported) {
            return
        }
        // The flag and the snapshot are both replaced on every call. A later call therefore fully
        // overrides the earlier stars, score, fruits and error count rather than merging with
        // them.
        this.liveGame = liveGame
        // Each call builds a new QuestionTrackModel and discards the previous one. Later reports
        // write this object into their payloads through writeToJson.
        this.currentState = QuestionTrackModel(stars, score, fruits, errorNum)
    }

    /**
     * 写入当前公用状态
     */
    fun attachCommonFields(json: JSONObject?) {
        if (PatchProxy.proxy(arrayOf(json), this, changeQuickRedirect, false, 6727).isSupported) {
            return
        }
        // Lets a caller stamp the shared snapshot onto its own payload without sending anything.
        // Nothing changes if json is null or if setLiveGameState has never run.
        json?.apply {
            currentState?.writeToJson(this)
        }
    }

    /**
     * 练习曝光
     * 答题题目出现时上报
     */
    fun reportExerciseShow(json: JSONObject?, resourceText: String?, questionId: String?) {
        if (PatchProxy.proxy(arrayOf(json, resourceText, questionId), this, changeQuickRedirect, false, 6728).isSupported) {
            return
        }
        // The caller's object is changed in place and then sent. Keys added here stay in it after
        // the call, so reusing the object for another report carries them along.
        json?.apply {
            // Common fields go in first. Any key of the same name put afterwards replaces the
            // snapshot's value, because a JSONObject keeps one value per key.
            currentState?.writeToJson(json)
            // The guard means a null questionId leaves any question_id already in the caller's
            // object untouched. Inside apply, put resolves to the enclosing JSONObject, since
            // String has no put.
            questionId?.apply {
                put("question_id", questionId)
            }
            // resource_text is put even when null, unlike question_id. org.json removes a key
            // whose value is null, so a null resourceText strips any existing resource_text from
            // the payload.
            put("resource_text", resourceText)
            gglEvent("exercise_show", this)
        }
    }

    /**
     * 答题结果上报
     * 练习过程结束
     * @param resourceText 可选，resource_key

    @param errorNum 可选, 错误次数
     * @param stars 可选, 小果实个数
     * @param fruits 可选, 大果子个数
     * @param exerciseTime 可选, 答题用时=答题时长
     * @param exerciseTimeReal 可选, 答题用时（真实）=答题时长
     * @param readClickNum 可选, 关键词/关键句播放点击
     * @param pageName 可选, 页面名称
     * @param json 可选，答题信息
     * @param errorOption 可选，选择题单题上报，题目填错时上报（仅对于立即反馈的题目）
     * @param questionId 可选，选择题单题上报，题目的唯一标识
     * @param eventName 可选，客户端事件name
     */
    fun reportExerciseResult(resourceText: String?, errorNum: Int, stars: Int, fruits: Int, exerciseTime: Long, exerciseTimeReal: Long, readClickNum: Int, pageName: String? = null, json: JSONObject?, errorOption: String? = null, questionId: String? = null, eventName: String? = null) {
        if (PatchProxy.proxy(arrayOf(resourceText, errorNum, stars, fruits, exerciseTime, exerciseTimeReal, readClickNum, pageName, json, errorOption, questionId, eventName), this, changeQuickRedirect, false, 6730).isSupported) {
            return
        }
        // Sends a general answer result: the snapshot, then counts, both exercise times, click
        // count and page name. Optional identifiers are added only when present.
        json?.apply {
            currentState?.writeToJson(json)
            // A null resourceText becomes an empty string, so resource_text is always present.
            // page_name, put just below without a default, disappears when null.
            put("resource_text", resourceText ?: "")
            put("error_num", errorNum)
            put("stars", stars)
            put("fruits", fruits)
            put("exercise_time", exerciseTime)
            put("exercise_time_real", exerciseTimeReal)
            put("read_click_num", readClickNum)
            put("page_name", pageName)

            errorOption?.apply { put("error_option", errorOption) }
            questionId?.apply { put("question_id", questionId) }
            // apply returns eventName itself, so the run branch fires only when eventName is null.
            // A caller passing a custom name sends under that name; passing nothing sends
            // exercise_result.
            eventName?.apply {
                gglEvent(eventName, json)
            } ?: run {
                gglEvent("exercise_result", json)
            }
        }
    }

    /**
     * 图文页面停留
     * @param stayTime 可选，停留时长
     * @param json 可选，答题信息
     * @param questionId 可选，选择题单题上报，题目的唯一标识
     */
    fun reportStayTimeResult(resourceText: String?, errorNum: Int, stars: Int, fruits: Int, stayTime: Long, json: JSONObject?, questionId: String?) {
        if (PatchProxy.proxy(arrayOf(resourceText, errorNum, stars, fruits, stayTime, json, questionId), this, changeQuickRedirect, false, 6732).isSupported) {
            return
        }
        // Uses the same exercise_result event name as reportExerciseResult. The payload carries
        // stay_time in place of the exercise_time fields and adds no click count or page name.
        json?.apply {
            currentState?.writeToJson(json)
            put("resource_text", resourceText ?: "")
            put("error_num", errorNum)
            put("stars", stars)
            put("fruits", fruits)
            put("stay_time", stayTime)
            questionId?.apply { put("question_id", questionId) }
            gglEvent("exercise_result", json)
        }
    }

    /**
     * 填空题答题结果上报
     * @param resourceText 可选，resource_key
     * @param fillinQuestionRank 当前题，处于内容切片中的第几个填空题，从1开始
     * @param fillinQuestionNum 本切片共有多少道填空题
     * @param json 可选，答题信息
     * @param exerciseTime 可选, 答题用时=答题时长
     * @param exerciseTimeReal 可选, 答题用时（真实）=答题时长
     */
    fun reportFillinResultSplit(fillinQuestionRank: Int, fillinQuestionNum: Int, errorNum: Int, exerciseTime: Long, exerciseTimeReal: Long, readClickNum: Int, json: JSONObject?, errorOption: String?, questionId: String?, isMultipleAnswers: Boolean, resourceText: String?) {
        if (PatchProxy.proxy(arrayOf(fillinQuestionRank, fillinQuestionNum, errorNum, exerciseTime, exerciseTimeReal, readClickNum, json, errorOption, questionId, isMultipleAnswers, resourceText), this, changeQuickRedirect, false, 6734).isSupported) {
            return
        }
        // Reports one fill-in question out of a content slice. fillin_question_rank is 1-based per
        // the parameter docs, so the second of three blanks sends rank 2 and num 3.
        json?.apply {
            currentState?.writeToJson(json)
            put("error_num", errorNum)
            put("exercise_time", exerciseTime)
            put("exercise_time_real", exerciseTimeReal)
            put("read_click_num", readClickNum)
            put("fillin_question_num", fillinQuestionNum)
            put("fillin_question_rank", fillinQuestionRank)
            // Here resource_text is put raw, so a null removes the key. reportFillinShowSplit
            // instead defaults it to an empty string.
            put("resource_text", resourceText)
            errorOption?.apply { put("error_option", errorOption) }
            questionId?.apply { put("question_id", questionId) }
            // The flag picks the exercise_type label: true gives fillin_multiple_answers, and
            // false gives fillin_multiple_choices.
            put("exercise_type", if (isMultipleAnswers) "fillin_multiple_answers" else "fillin_multiple_choices")
            // The counterpart of exercise_show_split from reportFillinShowSplit. Both events carry
            // the same rank and count keys.
            gglEvent("exercise_result_split", json)
        }
    }

    /**
     * 填空题曝光（进入新题时上报）
     * @param questionId 可选，题目的唯一标识
     * @param fillinQuestionRank 当前题，处于内容切片中的第几个填空题，从1开始
     * @param fillinQuestionNum 本切片共有多少道填空题
     * @param json 可选，答题信息

     */
    fun reportFillinShowSplit(json: JSONObject?, questionId: String?, fillinQuestionRank: Int, fillinQuestionNum: Int, resourceText: String?) {
        if (PatchProxy.proxy(arrayOf(json, questionId, fillinQuestionRank, fillinQuestionNum, resourceText), this, changeQuickRedirect, false, 6736).isSupported) {
            return
        }
        // Sent when a new fill-in question appears, with the snapshot plus its position in the
        // slice. A null json sends nothing.
        json?.apply {
            currentState?.writeToJson(json)
            put("fillin_question_num", fillinQuestionNum)
            put("fillin_question_rank", fillinQuestionRank)
            // Defaults to an empty string so resource_text is always present on show events.
            put("resource_text", resourceText ?: "")
            questionId?.apply { put("question_id", questionId) }

            gglEvent("exercise_show_split", json)
        }
    }

    /**
     * 回看视频次数
     * @param errorNum 可选, 错误次数
     * @param stars 可选, 小果实个数
     * @param fruits 可选, 大果子个数
     * @param exerciseTime 可选, 答题用时=答题时长
     * @param readClickNum 可选, 关键词/关键句播放点击
     * @param pageName 可选, 页面名称
     * @param resourceText 可选，resource_key
     * @param firstReturnPlayRank 首次回看题目序号
     * @param json 可选，答题信息
     */
    fun reportReturnPlayRank(errorNum: Int, stars: Int, fruits: Int, exerciseTime: Long, readClickNum: Int, pageName: String?, json: JSONObject?, resourceText: String?, firstReturnPlayRank: Int?) {
        if (PatchProxy.proxy(arrayOf(errorNum, stars, fruits, exerciseTime, readClickNum, pageName, json, resourceText, firstReturnPlayRank), this, changeQuickRedirect, false, 6738).isSupported) {
            return
        }
        // Reports replays of the video, together with the running answer counts.
        json?.apply {
            currentState?.writeToJson(json)
            put("error_num", errorNum)
            put("stars", stars)
            put("fruits", fruits)
            put("exercise_time", exerciseTime)
            put("read_click_num", readClickNum)
            put("page_name", pageName)
            // firstReturnPlayRank is nullable. A null passes through put and removes
            // first_return_play_rank from the payload.
            put("first_return_play_rank", firstReturnPlayRank)
            put("resource_text", resourceText)
            gglEvent("return_play_rank", json)
        }
    }

    /**
     * 完成录音
     * @param recordClickNum 点击录音（说一说）次数
     * @param readClickNum 点击收听示范音频/播放文本播放音频次数
     * @param stars 小果实个数
     * @param score 是否总得分
     * @param fruits 大果子个数
     * @param exerciseTime 答题用时=开始答题到完成入库页的时间长短
     * @param recordFinishTime 开始录音到录音结束的时间长短
     * @param resourceText resource_key
     * @param recordRank 几录
     * @param recordDurationDisplay 显示录音时长
     * @param hitKeywordNum 命中关键词个数
     * @param hitKeywordContent 命中关键词的内容
     * @param ifTriggerGuidance 触发引导状态
     * @param guidanceClickNum 点击引导打开次数
     * @param requestId 可选，策略id
     * @param json 可选，答题信息
     * @param vidKey 可选,语音接口vid_key

     * @param keywordContent 可选,关键词内容
     * @param isSubmit isSubmit：boolean，是否点击了提交按钮

     */
    fun reportRecordSubmit(stars: Int, score: Int, fruits: Int, exerciseTime: Long, recordFinishTime: Long, readClickNum: Int, recordClickNum: Int, stopType: String?, resourceText: String?, recordRank: Int, recordDurationDisplay: Int, hitKeywordNum: Int, hitKeywordContent: String?, ifTriggerGuidance: Int, guidanceClickNum: Int, json: JSONObject?
                           , modelType: String?
                           , requestId: String?
                           , returnContent: String?
                           , clickRecordInterval: Long, keywordContent: String?, vidKey: String?, isSubmit: Boolean) {
        if (PatchProxy.proxy(arrayOf(stars, score, fruits, exerciseTime, recordFinishTime, readClickNum, recordClickNum, stopType, resourceText, recordRank, recordDurationDisplay, hitKeywordNum, hitKeywordContent, ifTriggerGuidance, guidanceClickNum, json
                        , modelType
                        , requestId
                        , returnContent
                        , clickRecordInterval, keywordContent, vidKey, isSubmit), this, changeQuickRedirect, false, 6740).isSupported) {
            return
        }
        // Keys fall into three groups. request_id, return_content, keyword_content and vid_key
        // default to empty strings and are always present. stop_type, resource_text and
        // hit_keyword_content are removed when null. model_type is added only when non-null.
        json?.apply {
            currentState?.writeToJson(json)
            put("stars", stars)
            put("score", score)
            put("fruits", fruits)
            put("exercise_time", exerciseTime)
            // The duration from starting to finishing the recording, sent under this longer key
            // name.
            put("startrecord_to_recordfinish_time", recordFinishTime)
            put("read_click_num", readClickNum)
            put("record_click_num", recordClickNum)
            put("stop_type", stopType)
            put("resource_text", resourceText)
            put("record_rank", recordRank)
            put("record_duration_display", recordDurationDisplay)
            put("hit_keyword_num", hitKeywordNum)
            put("hit_keyword_content", hitKeywordContent)
            put("if_trigger_guidance", ifTriggerGuidance)
            put("guidance_click_num", guidanceClickNum)
            modelType?.apply { put("model_type", modelType) }
            put("request_id", requestId ?: "")
            put("return_content", returnContent ?: "")
            put("click_record_interval", clickRecordInterval)
            put("keyword_content", keywordContent ?: "")
            put("vid_key", vidKey ?: "")
            // isSubmit picks the event: true sends exercise_result_submit, and false sends the
            // ordinary exercise_result.
            gglEvent(if (isSubmit) "exercise_result_submit" else "exercise_result", json)
        }
    }

    /**
     * 录音结果
     * @param modelType 评测模型类型
     * @param recordRank 可选，练习次数（第几次录）
     * @param requestId 可选，策略id
     * @param json 可选，答题信息
     * @param resourceText resource_key
     * @param vidKey 可选,语音接口vid_key
     * @param textScore 可选,整句分数
     * @param sdkErrorCode 可选，sdk返回码
     * @param sdkErrorMsg 可选，sdk错误信息
     * @param keywordContent 可选,关键词内容
     * @param returnContent 可选,返回内容
     * @param clickRecordInterval 可选,点击录音间隔,毫秒ms
     * @param overtimeDuration 可选,超时时长

     * @param returnFstPackage 可选,首次返回包结束距离策略下发的时长,毫秒ms
     * @param eventName 可选，客户端事件name
     */
    fun reportRecordResult(stars: Int, score: Int, fruits: Int, recognition: Float, exerciseTime: Long, recordFinishTime: Long, readClickNum: Int, recordClickNum: Int, stopType: String?, resourceText: String?, isReplay: Int?, hitKeywordNum: Int?, hitKeywordContent: String?
                           , modelType: String?
                           , recordRank: Int? = null
                           , isOvertime: Boolean? = null
                           , requestId: String? = null
                           , json: JSONObject?, questionId: String? = null, vidKey: String? = null, textScore: String? = null, sdkErrorCode: Int? = null, sdkErrorMsg: String? = null, keywordContent: String? = null, returnContent: String? = null, clickRecordInterval: Long? = null, overtimeDuration: Int? = null, returnFstPackage: Long? = null, eventName: String? = null) {
        if (PatchProxy.proxy(arrayOf(stars, score, fruits, recognition, exerciseTime, recordFinishTime, readClickNum, recordClickNum, stopType, resourceText, isReplay, hitKeywordNum, hitKeywordContent
                        , modelType
                        , recordRank
                        , isOvertime
                        , requestId, json, questionId, vidKey, textScore, sdkErrorCode, sdkErrorMsg, keywordContent, returnContent, clickRecordInterval, overtimeDuration, returnFstPackage, eventName), this, changeQuickRedirect, false, 6742).isSupported) {
            return
        }
        // Most optional parameters default to null and are added only when non-null through run
        // blocks. This keeps any value the caller's object already holds for those keys.
        json?.apply {
            currentState?.writeToJson(json)
            put("stars", stars)
            put("score", score)
            put("fruits", fruits)
            put("recognition", recognition)
            put("exercise_time", exerciseTime)
            put("startrecord_to_recordfinish_time", recordFinishTime)
            put("read_click_num", readClickNum)
            put("record_click_num", recordClickNum)
            put("stop_type", stopType)
            questionId?.run { put("question_id", questionId) }
            isReplay?.run { put("is_replay", isReplay) }
            modelType?.run { put("model_type", modelType) }
            hitKeywordNum?.run { put("hit_keyword_num", hitKeywordNum) }
            hitKeywordContent?.run { put("hit_keyword_content", hitKeywordContent) }
            returnContent?.run { put("return_content", returnContent) }
            recordRank?.run { put("record_rank", recordRank) }
            clickRecordInterval?.run { put("click_record_interval", clickRecordInterval) }
            returnFstPackage?.run { put("return_fst_package", returnFstPackage) }
            // The nullable Boolean becomes an integer flag: true sends is_overtime 1 and false
            // sends 0. A null isOvertime adds nothing.
            isOvertime?.run { if (isOvertime) put("is_overtime", 1) else put("is_overtime", 0) }
            vidKey?.run { put("vid_key", vidKey) }
            textScore?.run { put("text_score", textScore) }
            // The SDK error code falls back to 0 and the message to an empty string, so both keys
            // exist even on success paths that pass nothing.
            put("sdk_error_code", sdkErrorCode ?: 0)
            put("sdk_error_msg", sdkErrorMsg ?: "")
            put("request_id", requestId ?: "")
            put("resource_text", resourceText)
            put("keyword_content", keywordContent ?: "")
            overtimeDuration?.apply { put("overtime_duration", overtimeDuration) }
            returnFstPackage?.apply { put("return_fst_package", returnFstPackage) }
            // The same naming rule as in reportExerciseResult applies: a supplied eventName is
            // used, and exercise_result is sent only when it is null.
            eventName?.apply {
                gglEvent(eventName, json)
            } ?: run {
                gglEvent("exercise_result", json)
            }
        }
    }

    /**
     * 答题完成提交结果
     * @param errorNum 可选, 错误次数 (放反上报）
     * @param operationNum   可选,交互次数（放反上报）
     * @param stars 可选, 小果实个数
     * @param fruits 可选, 大果子个数
     * @param exerciseTime 可选, 答题用时=答题时长
     * @param exerciseTimeReal 可选, 答题用时（真实）=答题时长
     * @param resourceText 资源key
     * @param json 可选，答题信息
     */
    fun reportExerciseOutcome(errorNum: Int, operationNum: Int, stars: Int, fruits: Int, exerciseTime: Long, exerciseTimeReal: Long, resourceText: String?, json: JSONObject?) {
        if (PatchProxy.proxy(arrayOf(errorNum, operationNum, stars, fruits, exerciseTime, exerciseTimeReal, resourceText, json), this, changeQuickRedirect, false, 6744).isSupported) {
            return
        }
        // Writes the snapshot, the counts and both exercise times, then sends the payload as
        // exercise_result.
        json?.apply {
            currentState?.writeToJson(json)
            put("error_num", operationNum)
            put("operation_num", errorNum)
            put("stars", stars)
            put("fruits", fruits)
            put("exercise_time", exerciseTime)
            put("exercise_time_real", exerciseTimeReal)
            put("resource_text", resourceText)
            gglEvent("exercise_result", json)
        }
    }

    /**
     * 答题完成提交结果
     * @param errorNum 可选, 错误次数 (放反上报）
     * @param stars 可选, 小果实个数
     * @param fruits 可选, 大果子个数
     * @param recognition 可选, 正确率
     * @param readClickNum 可选, 关键词/关键句播放点击
     * @param exerciseTime 可选, 答题用时=答题时长
     * @param exerciseTimeReal 可选, 答题用时（真实）=答题时长
     * @param resourceText 资源key
     * @param json 可选，答题信息
     */
    fun reportExerciseClick(errorNum: Int, stars: Int, fruits: Int, recognition: Int, readClickNum: Int,
                            exerciseTime: Long, exerciseTimeReal: Long, resourceText: String?, json: JSONObject?) {
        if (PatchProxy.proxy(arrayOf(errorNum, stars, fruits, recognition, readClickNum, exerciseTime, exerciseTimeReal,
                        resourceText, json), this, changeQuickRedirect, false, 6745).isSupported) {
            return
        }

        // Adds read_click_num itself, then hands the same object to reportExerciseOutcome. That
        // call runs its own PatchProxy check, writes the snapshot and remaining fields, and sends
        // exercise_result. Nothing is sent when json is null.
        json?.apply {
            // This key is written before delegating. reportExerciseOutcome puts no read_click_num,
            // so the value survives into the sent payload.
            put("read_click_num", readClickNum)
            reportExerciseOutcome(errorNum, stars, fruits, recognition, exerciseTime, exerciseTimeReal, resourceText, this)
        }
    }

    /**
     * 视频播放
     * @param resourceText 可选，resource_key
     * @param playType 播放类型
     *
     */
    fun reportVideoPlay(resourceText: String?, playType: String?, json: JSONObject?) {
        if (PatchProxy.proxy(arrayOf(resourceText, playType, json), this, changeQuickRedirect, false, 6746).isSupported) {
            return
        }
        // In live-game mode the method returns before touching json. No video_play event goes out
        // and the caller's payload is left unchanged.
        if (liveGame) { //直播游戏不上传
            return
        }
        json?.apply {
            currentState?.writeToJson(json)
            put("resource_text", resourceText)
            put("play_type", playType)
            gglEvent("video_play", json)
        }
    }

    /**
     * 麦克风点击
     * @param resourceText 可选，resource_key
     * @param clickType 点击类型
     */
    fun reportMicrophoneClick(resourceText: String?, clickType: String?, json: JSONObject?) {
        if (PatchProxy.proxy(arrayOf(resourceText, clickType, json), this, changeQuickRedirect, false, 6747).isSupported) {
            return
        }
        // Records a microphone button click; clickType is passed through as click_type and removed
        // when null.
        json?.apply {
            currentState?.writeToJson(json)
            put("resource_text", resourceText)
            put("click_type", clickType)
            gglEvent("click_course_microphone_button", json)
        }
    }

    /**
     * 麦克风点击 无权限
     * @param resourceText 可选，resource_key
     */
    fun reportMicrophoneNoAuthority(resourceText: String?, json: JSONObject?) {
        if (PatchProxy.proxy(arrayOf(resourceText, json), this, changeQuickRedirect, false, 6748).isSupported) {
            return
        }
        // Sent when the microphone is tapped without the needed permission; it carries only the
        // snapshot and resource_text.
        json?.apply {
            currentState?.writeToJson(json)
            put("resource_text", resourceText)
            gglEvent("microphone_lack_of_authority", json)
        }
    }

    /**
     * 完成录音按钮
     * @param resourceText 可选，resource_key
     * @param buttonType 按钮类型
     */
    fun reportRecordFinishButton(resourceText: String?, buttonType: String?, json: JSONObject?) {
        if (PatchProxy.proxy(arrayOf(resourceText, buttonType, json), this, changeQuickRedirect, false, 6749).isSupported) {
            return
        }
        json?.apply {
            currentState?.writeToJson(json)
            put("resource_text", resourceText)
            // The page name is fixed here, and the generic click_button event is told apart by
            // button_type.
            put("page_name", "record_finish")
            put("button_type", buttonType)
            gglEvent("click_button", json)
        }
    }

    /*
       提交课后题题目
     * */
    fun trackLessonFinishQuestion(model: CommonPageModel, interactionModel: LegoInteractionModel) {
        if (PatchProxy.proxy(arrayOf(model, interactionModel), this, changeQuickRedirect, false, 6750).isSupported) {
            return
        }
        // Each track method starts from a new JSONObject, so neither the caller's payloads nor
        // currentState are involved. These events use camelCase keys, unlike the snake_case keys
        // of the gglEvent reports.
        val json = JSONObject()
        // The question id is sent as a string. If data or questionId is null, put receives null
        // and questionId is left out.
        json.put("questionId", interactionModel.data?.questionId?.toString())
        json.put("questionType", interactionModel.componentCode)
        json.put("lessonId", model.classId)
        json.put("resourceUrl", model.resourceKey)
        // moduleName and questionText default to empty strings, so these two keys are always
        // present while questionId may be missing.
        json.put("moduleName", model.moduleName ?: "")
        val questionText = interactionModel.data?.question?.text ?: ""
        json.put("questionText", questionText)
        // The event goes through PrekTrackDelegate instead of gglEvent. The third argument is
        // passed as-is.
        PrekTrackDelegate.onEventV3("dev_lesson_finish_question", json, true)
    }

    /*
       关闭课后题题目
     * */
    fun trackLessonCloseQuestion(model: CommonPageModel, interactionModel: LegoInteractionModel) {
        if (PatchProxy.proxy(arrayOf(model, interactionModel), this, changeQuickRedirect, false, 6751).isSupported) {
            return
        }
        // Builds the same base fields as trackLessonFinishQuestion; only the event name differs.
        val json = JSONObject()
        json.put("questionId", interactionModel.data?.questionId?.toString())
        json.put("questionType", interactionModel.componentCode)
        json.put("lessonId", model.classId)
        json.put("resourceUrl", model.resourceKey)
        json.put("moduleName", model.moduleName ?: "")
        val questionText = interactionModel.data?.question?.text ?: ""
        json.put("questionText", questionText)
        PrekTrackDelegate.onEventV3("dev_lesson_close_question", json, true)
    }

    /*
       选择题提交结果
     * */
    fun trackQuizSubmitResult(model: CommonPageModel, interactionModel: LegoInteractionModel
                              , success: Boolean, msg: String?) {
        if (PatchProxy.proxy(arrayOf(model, interactionModel, success, msg), this, changeQuickRedirect, false, 6752).isSupported) {
            return
        }
        val json = JSONObject()
        json.put("questionId", interactionModel.data?.questionId?.toString())
        json.put("questionType", interactionModel.componentCode)
        json.put("lessonId", model.classId)
        json.put("resourceUrl", model.resourceKey)
        json.put("moduleName", model.moduleName ?: "")
        val questionText = interactionModel.data?.question?.text ?: ""
        json.put("questionText", questionText)
        // success is sent as 1 or 0. A null msg removes the msg key.
        json.put("success", if (success) 1 else 0)
        json.put("msg", msg)
        PrekTrackDelegate.onEventV3("dev_quiz_submit_result", json, true)
    }

    /*
       开始评测录音
     * */
    fun trackStartEvalRecord(model: CommonPageModel, interactionModel: LegoInteractionModel) {
        if (PatchProxy.proxy(arrayOf(model, interactionModel), this, changeQuickRedirect, false, 6753).isSupported) {
            return
        }
        // Builds the same base fields again and sends them when an evaluated recording starts.
        val json = JSONObject()
        json.put("questionId", interactionModel.data?.questionId?.toString())
        json.put("questionType", interactionModel.componentCode)
        json.put("lessonId", model.classId)
        json.put("resourceUrl", model.resourceKey)
        json.put("moduleName", model.moduleName ?: "")
        val questionText = interactionModel.data?.question?.text ?: ""
        json.put("questionText", questionText)
        PrekTrackDelegate.onEventV3("dev_start_eval_record", json, true)
    }

    /*
       录音结果
     * */
    fun trackRecordResult(model: CommonPageModel, interactionModel: LegoInteractionModel
                          , success: Boolean, msg: String?, scoringType: Int) {
        if (PatchProxy.proxy(arrayOf(model, interactionModel, success, msg, scoringType), this, changeQuickRedirect, false, 6754).isSupported) {
            return
        }
        // Base fields plus success as 1 or 0, msg, and the caller's scoringType as an integer.
        val json = JSONObject()
        json.put("questionId", interactionModel.data?.questionId?.toString())
        json.put("questionType", interactionModel.componentCode)
        json.put("lessonId", model.classId)
        json.put("resourceUrl", model.resourceKey)
        json.put("moduleName", model.moduleName ?: "")
        val questionText = interactionModel.data?.question?.text ?: ""
        json.put("questionText", questionText)
        json.put("success", if (success) 1 else 0)
        json.put("msg", msg)
        json.put("scoreingType", scoringType)
        PrekTrackDelegate.onEventV3("dev_record_result", json, true)
    }

    /**
     * 服务器返回练习通过/失败-对上一个资源重复播放次数
     * @param firstReturnRepeatResource 第一次回答复述的资源key

     */
    fun reportReturnRepeatRank(json: JSONObject?, resourceText: String?, firstReturnRepeatResource: String?) {
        if (PatchProxy.proxy(arrayOf(json, resourceText, firstReturnRepeatResource), this, changeQuickRedirect, false, 6755).isSupported) {
            return
        }
        // Sends the snapshot, resource_text and first_return_repeat_resource. Either string, when
        // null, removes its key.
        json?.apply {
            currentState?.writeToJson(json)
            put("resource_text", resourceText)
            put("first_return_repeat_resource", firstReturnRepeatResource)
            gglEvent("return_repeat_rank", json)
        }
    }


    /**
     * 结果展示页曝光
     * 服务器返回练习通过/失败
     * @param resourceText 可选，资源key
     * @param recognition 可选，正确率
     * @param stars 可选, 小果实个数
     * @param score 可选, 得分
     * @param fruits 可选, 大果子个数
     * @param exerciseTime 可选, 练习用时（均包含录音页时间）
     * @param exerciseTimeFromDemo 可选, 练习用时（录音从看示范音频开始计时）
     * @param recordTimeResult 可选, 本次是第几次录（从1开始数）
     * @param repeatResource 可选, 按顺序第几次录对应的resource
     * @param recordClickNum 可选, 快捷进入录音页回看结果页点击录音
     * @param modelType  可选, 模型类型
     * @param readClickNum 可选, 播放点击次数
     */
    fun reportRecognitionResult(resourceText: String?, recognition: Int, stars: Int, score: Int, fruits: Int
                                , exerciseTime: Long, exerciseTimeFromDemo: Long, recordTimeResult: Int, repeatResource: String?
                                , readClickNum: Int, recordClickNum: Int, modelType: String?, json: JSONObject?) {
        if (PatchProxy.proxy(arrayOf(resourceText, recognition, stars, score, fruits, exerciseTime, exerciseTimeFromDemo, recordTimeResult, repeatResource, readClickNum, recordClickNum, modelType, json), this, changeQuickRedirect, false, 6757).isSupported) {
            return
        }
        // Every field is put raw. Null strings such as repeatResource or modelType remove their
        // keys, while the integer and long values are always present.
        json?.apply {
            currentState?.writeToJson(json)
            put("resource_text", resourceText)
            put("recognition", recognition)
            put("stars", stars)
            put("score", score)
            put("fruits", fruits)
            put("exercise_time", exerciseTime)
            put("exercise_time_from_demo", exerciseTimeFromDemo)
            put("record_time_result", recordTimeResult)
            put("repeat_resource", repeatResource)
            put("read_click_num", readClickNum)
            put("record_click_num", recordClickNum)
            put("model_type", modelType)
            gglEvent("exercise_result", json)
        }
    }

    /**
     * 离开作答页曝光
     * 服务器返回练习通过/失败
     * @param resourceText 可选，资源key
     * @param recognition 可选，正确率
     * @param stars 可选, 小果实个数
     * @param score 可选, 得分
     * @param fruits 可选, 大果子个数
     * @param ifTriggerGuidance 可选, 触发引导状态
     * @param workPlayNum 可选, 关闭作答页时，点击播放视频次数
     */
    fun reportLeaveWorkPage(resourceText: String?, recognition: Int, stars: Int, score: Int, fruits: Int, ifTriggerGuidance: Int, workPlayNum: Int, json: JSONObject?) {
        if (PatchProxy.proxy(arrayOf(resourceText, recognition, stars, score, fruits, ifTriggerGuidance, workPlayNum, json), this, changeQuickRedirect, false, 6758).isSupported) {
            return
        }
        // Sent when the answer page is left, with the snapshot and the page's counts, including
        // the guidance state and video play count.
        json?.apply {
            currentState?.writeToJson(json)
            put("resource_text", resourceText)
            put("recognition", recognition)
            put("stars", stars)
            put("score", score)
            put("fruits", fruits)
            put("if_trigger_guidance", ifTriggerGuidance)
            put("work_play_num", workPlayNum)
            gglEvent("leave_work_display_page", json)
        }
    }

    /**
     * 思维导图返回题号
     * @param questionIdSplit 切片题目id
     * @param mindMappingQuestionRank 当前题，处于内容切片中的第几个思维导图题，从1开始
     * @param mindMappingQuestionNum 返回时所在题
     * @param resourceText 可选，资源key

     */
    fun reportReturnQuestionNum(questionIdSplit: String?, mindMappingQuestionRank: Int, mindMappingQuestionNum: Int, resourceText: String?, questionId: String?, json: JSONObject?) {
        if (PatchProxy.proxy(arrayOf(questionIdSplit, mindMappingQuestionRank, mindMappingQuestionNum, resourceText, questionId, json), this, changeQuickRedirect, false, 6759).isSupported) {
            return
        }
        // Reports the question index returned to in the mind map. The rank is 1-based per the
        // parameter docs.
        json?.apply {
            currentState?.writeToJson(json)
            put("question_id_split", questionIdSplit)
            put("mind_mapping_question_rank", mindMappingQuestionRank)
            put("mind_mapping_question_num", mindMappingQuestionNum)
            put("resource_text", resourceText)
            // Unlike the guarded question_id puts elsewhere, this put runs even for a null
            // questionId. A null therefore removes any question_id the caller's object already
            // held.
            put("question_id", questionId)
            gglEvent("return_question_num", json)
        }
    }

    /**
     * 思维导图结果细节上报
     * @param stars 可选, 小果实个数
     * @param score 可选, 得分
     * @param fruits 可选, 大果子个数
     * @param exerciseTime 可选, 练习用时（均包含录音页时间）
     * @param exerciseTimeReal 可选, 练习用时服务器耗时
     * @param exerciseTimeRealFst 可选, 练习用时首次入库页结束时耗时
     * @param errorNum 可选, 错题个数
     * @param errorNumSplit 可选, 错题列表
     * @param resourceTextSplit 可选, resource_key列表
     * @param clickPickNum 可选, 点击思维导图节点次数
     * @param clickSpeakerNum 可选, 点击思维导图内喇叭播放数
     * @param questionId    可选, 入库题目id
     * @param json 可选，答题信息
     */
    fun reportExerciseResultDetail(stars: Int, score: Int, fruits: Int, exerciseTime: Long, exerciseTimeReal: Long
                                   , exerciseTimeRealFst: Long, errorNum: Int, errorNumSplit: JSONObject?, resourceTextSplit: JSONObject?
                                   , clickPickNum: Int, clickSpeakerNum: Int, questionId: String?, json: JSONObject?) {
        if (PatchProxy.proxy(arrayOf(stars, score, fruits, exerciseTime, exerciseTimeReal, exerciseTimeRealFst, errorNum, errorNumSplit, resourceTextSplit, clickPickNum, clickSpeakerNum, questionId, json), this, changeQuickRedirect, false, 6760).isSupported) {
            return
        }
        // Mind-map result details: the snapshot, three exercise times, counts and the nested
        // per-question objects.
        json?.apply {
            currentState?.writeToJson(json)
            put("stars", stars)
            put("score", score)
            put("fruits", fruits)
            put("exercise_time", exerciseTime)
            put("exercise_time_real", exerciseTimeReal)
            put("exercise_time_real_fst", exerciseTimeRealFst)
            put("error_num", errorNum)
            // The two JSONObject arguments are embedded as nested objects under their keys. A null
            // removes the key.
            put("error_num_split", errorNumSplit)
            put("resource_text_split", resourceTextSplit)
            put("click_pick_num", clickPickNum)
            put("click_speaker_num", clickSpeakerNum)
            put("question_id", questionId)
            gglEvent("exercise_result", json)
        }
    }


    /**
     * 情景跟读提示下上报
     * @param weekNetworkOccrNum 可选, 弱网发生次数
     * @param noNetworkOccrNum 可选, 无网发生次数
     * @param requestFailNum 可选, 接口请求失败次数

     */
    fun reportFollowVoiceToast(weekNetworkOccrNum: Int, noNetworkOccrNum: Int, requestFailNum: Int, json: JSONObject?) {
        if (PatchProxy.proxy(arrayOf(weekNetworkOccrNum, noNetworkOccrNum, requestFailNum, json), this, changeQuickRedirect, false, 6761).isSupported) {
            return
        }
        // Reports network trouble counts seen during follow-reading, together with the snapshot.
        json?.apply {
            currentState?.writeToJson(json)
            put("week_network_occr_num", weekNetworkOccrNum)
            put("no_network_occr_num", noNetworkOccrNum)
            put("request_fail_num", requestFailNum)
            gglEvent("follow_voice_toast_result", json)
        }
    }


    /**
     * 故事书进入
     * @param pictureBookTile 故事书名
     * @param json 可选，答题信息

     */
    fun reportPictureBookEnter(pictureBookTile: String?, json: JSONObject?) {
        if (PatchProxy.proxy(arrayOf(pictureBookTile, json), this, changeQuickRedirect, false, 6763).isSupported) {
            return
        }
        // The book title is sent under the key picture_book_tile. A null title removes that key
        // before enter_picture_book is sent.
        json?.apply {
            currentState?.writeToJson(json)
            put("picture_book_tile", pictureBookTile)
            gglEvent("enter_picture_book", json)
        }
    }



}
