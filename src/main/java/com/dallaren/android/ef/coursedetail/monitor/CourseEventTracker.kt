/*
 * Builds analytics payloads for course-detail screens and sends them through one of two channels.
 * gglEvent hands a payload to the IGGLTrackerManager service, while the download, question, popup
 * and return events go straight to PrekTrackDelegate.onEventV3. State shared by all calls lives in
 * this singleton: bindClassDetail stores a track model of the current class, setStep and
 * markStepFinished hold the current step, and recordStartTime marks a start instant. Most events
 * start from the model's JSON, with buildStepParams adding the step fields, and are silently
 * dropped while no class is bound, so bindClassDetail has to run before them.
 */
package com.dallaren.android.ef.coursedetail.monitor

import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.selrirex.android.monitor.api.PrekTrackDelegate
import com.selrirex.android.monitor.api.tracker.IGGLTrackerManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.coursedetail.api.b.CourseDetailTrackModel
import com.dallaren.android.ef.coursedetail.interaction.InteractionTask
import com.dallaren.android.json.toJsonObject
import com.dallaren.android.timing.TimeFormatter
import com.ss.ttvideoengine.Resolution
import org.json.JSONObject

object CourseEventTracker {
    /**
     * Returns the same singleton and holds no state of its own.
     */
    val instance: CourseEventTracker get() = this

    /**
     * Robust patch slot: while it is null, PatchProxy.proxy reports the call as unsupported and
     * each method runs its own body.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    /**
     * Null until bindClassDetail receives a non-null detail; calling bindClassDetail(null) clears
     * it again, which stops every model-based event.
     */
    private var classDetailModel: CourseDetailTrackModel? = null
    /**
     * Empty until setStep runs; it is sent as step_type by buildStepParams.
     */
    private var stepType: String = ""
    /**
     * Holds 1 for a finished step and 0 otherwise, and is sent as step_status.
     */
    private var stepStatus: Int = 0
    /**
     * Epoch millis set by recordStartTime; it stays 0 if that method never runs.
     */
    private var startTime: Long = 0

    /**
     * Looks up the tracker service on each call; if no IGGLTrackerManager is registered, the safe
     * call drops the event without an error.
     */
    private fun gglEvent(event: String, params: JSONObject) {
        // When a Robust patch claims this call, the patched code runs and this body is skipped;
        // the same check opens most methods in both files.
        if (PatchProxy.proxy(arrayOf(event, params), this, changeQuickRedirect, false, 2409).isSupported) {
            return
        }
        com.bytedance.news.common.service.manager.a.SafeServiceManager.getService(IGGLTrackerManager::class)?.onEventEF(event, params)
    }

    /**
     * Uses a fixed payload, so it fires even when no class is bound.
     */
    fun showReportSignUp() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 2411).isSupported) {
            return
        }
        val buildExtraData = JSONObject().apply {
            put("pve_cur", "/report_page/buy_course/0")
            put("course_package_type", "49yuan")
        }
        gglEvent("show_report_sign_up", buildExtraData)
    }

    /**
     * Replaces the shared model that every later class-based payload is built from.
     */
    fun bindClassDetail(classDetail: Pb_EfApiCommon.ClassV1Detail?) {
        if (PatchProxy.proxy(arrayOf(classDetail), this, changeQuickRedirect, false, 2412).isSupported) {
            return
        }
        classDetailModel = classDetail?.let { CourseDetailTrackModel.fromProto(it) }
    }

    /**
     * Has no patch check; the Boolean is stored as 1 or 0 so the payload carries a number.
     */
    fun setStep(stepType: String, stepStatus: Boolean) {
        this.stepType = stepType
        this.stepStatus = if (stepStatus) 1 else 0
    }

    /**
     * Changes only the status and keeps the current stepType.
     */
    fun markStepFinished() {
        stepStatus = 1
    }

    /**
     * Sets classStatus on the bound model; when no model is bound, nothing changes.
     */
    fun notifyClassDetail() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 2413).isSupported) {
            return
        }
        classDetailModel?.classStatus = 1
    }

    /**
     * Needs to run before enterCourseFinishSettlement, which measures stay_time from this instant.
     */
    fun recordStartTime() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 2414).isSupported) {
            return
        }
        startTime = System.currentTimeMillis()
    }

    /**
     * Starts from the bound model's JSON and adds step_type and step_status, returning null when
     * no class is bound; callers then add their own keys to the returned object before sending it.
     */
    fun buildStepParams(): JSONObject? {
        val proxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 2415)
        if (proxyResult.isSupported) {
            // A patched result is returned as is, and a null result makes the calling events skip
            // sending.
            return proxyResult.result as JSONObject?
        }
        return classDetailModel?.let {
            it.toJsonObject().apply {
                put("step_type", stepType)
                put("step_status", stepStatus)
            }
        }
    }

    fun showResearchQuestionPopUp(researchQuestionId: String, researchQuestionContext: String) {
        if (PatchProxy.proxy(arrayOf(researchQuestionId, researchQuestionContext), this, changeQuickRedirect, false, 2416).isSupported) {
            return
        }
        // Fires only while a class is bound; the model's class_status key is taken out of this
        // payload.
        classDetailModel?.let {
            val buildExtraData = it.toJsonObject().apply {
                put("research_question_id", researchQuestionId)
                put("research_question_context", researchQuestionContext)
                remove("class_status")
            }
            gglEvent("research_question_pop_up", buildExtraData)
        }
    }

    /**
     * Shares the click_button event name with the two settlement methods, and page_name tells the
     * three apart; answerContext and reactTime default to "" and 0.
     */
    fun clickResearchButton(
        researchQuestionId: String,
        researchQuestionContext: String,
        buttonType: String,
        answerContext: String = "",
        reactTime: Long = 0,
    ) {
        if (PatchProxy.proxy(arrayOf(researchQuestionId, researchQuestionContext, buttonType, answerContext, reactTime), this, changeQuickRedirect, false, 2417).isSupported) {
            return
        }
        classDetailModel?.let {
            // Starts from the model JSON rather than buildStepParams, so no step fields are added.
            val buildExtraData = it.toJsonObject().apply {
                put("research_question_id", researchQuestionId)
                put("research_question_context", researchQuestionContext)
                put("page_name", "research_question_page")
                put("answer_context", answerContext)
                put("react_time", reactTime)
                put("button_type", buttonType)
                remove("class_status")
            }
            gglEvent("click_button", buildExtraData)
        }
    }

    fun enterCourseMap(enterFrom: String) {
        if (PatchProxy.proxy(arrayOf(enterFrom), this, changeQuickRedirect, false, 2419).isSupported) {
            return
        }
        // Sends the model fields plus enter_from, with no step fields.
        classDetailModel?.let {
            val buildExtraData = it.toJsonObject().apply {
                put("enter_from", enterFrom)
            }
            gglEvent("enter_course_map", buildExtraData)
        }
    }

    /**
     * loadTime is sent exactly as passed; this method does not measure it.
     */
    fun loadClassMap(loadTime: Long) {
        if (PatchProxy.proxy(arrayOf(loadTime), this, changeQuickRedirect, false, 2420).isSupported) {
            return
        }
        classDetailModel?.let {
            val buildExtraData = it.toJsonObject().apply {
                put("load_time", loadTime)
            }
            gglEvent("load_class_map", buildExtraData)
        }
    }

    fun clickCourseStep() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 2421).isSupported) {
            return
        }
        // Sends the step params with no extra keys.
        buildStepParams()?.let {
            gglEvent("click_course_step", it)
        }
    }

    fun clickDragProgressBar(position: Int, total: Int) {
        if (PatchProxy.proxy(arrayOf(position, total), this, changeQuickRedirect, false, 2422).isSupported) {
            return
        }
        // Rounds the share down toward zero, for example position 30 of total 120 gives 25. When
        // total is 0, a positive position gives Infinity, which becomes Int.MAX_VALUE, and
        // position 0 gives NaN, which becomes 0. The value is computed even when no class is
        // bound.
        val percent = ((position / total.toFloat()) * 100).toInt()
        buildStepParams()?.let {
            it.put("position", position)
            it.put("percent", percent)
            gglEvent("click_drag_progress_bar", it)
        }
    }

    fun clickLockScreen() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 2423).isSupported) {
            return
        }
        // Adds nothing to the step params, as clickUnlockScreen below also does.
        buildStepParams()?.let {
            gglEvent("click_lock_screen", it)
        }
    }

    fun clickUnlockScreen() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 2424).isSupported) {
            return
        }
        buildStepParams()?.let {
            gglEvent("click_unlock_screen", it)
        }
    }

    fun clickSwitchResolution(resolution: Resolution) {
        if (PatchProxy.proxy(arrayOf(resolution), this, changeQuickRedirect, false, 2425).isSupported) {
            return
        }
        buildStepParams()?.let {
            // The resolution is sent as its toString text.
            it.put("resolution", resolution.toString())
            gglEvent("click_switch_resolution", it)
        }
    }

    fun enterCourseStep(enterFrom: String) {
        if (PatchProxy.proxy(arrayOf(enterFrom), this, changeQuickRedirect, false, 2426).isSupported) {
            return
        }
        // Unlike enterCourseMap, this payload also carries the step fields.
        buildStepParams()?.let {
            it.put("enter_from", enterFrom)
            gglEvent("enter_course_step", it)
        }
    }

    fun clickCourseStepExit(stayTime: Long, timestamp: Int? = null, videoDuration: Int? = null) {
        if (PatchProxy.proxy(arrayOf(stayTime, timestamp, videoDuration), this, changeQuickRedirect, false, 2427).isSupported) {
            return
        }
        // A null timestamp or videoDuration leaves that key out instead of sending a placeholder.
        buildStepParams()?.let {
            it.put("stay_time", stayTime)
            timestamp?.let { timestamp -> it.put("timestamp", timestamp) }
            videoDuration?.let { videoDuration -> it.put("video_duration", videoDuration) }
            gglEvent("click_course_step_exit", it)
        }
    }

    /**
     * Takes the same fields as clickCourseStepExit but sends a different event name, and its
     * nullable parameters have no defaults.
     */
    fun clickCourseStepExitContinue(stayTime: Long, timestamp: Int?, videoDuration: Int?) {
        if (PatchProxy.proxy(arrayOf(stayTime, timestamp, videoDuration), this, changeQuickRedirect, false, 2429).isSupported) {
            return
        }
        buildStepParams()?.let {
            it.put("stay_time", stayTime)
            timestamp?.let { timestamp -> it.put("timestamp", timestamp) }
            videoDuration?.let { videoDuration -> it.put("video_duration", videoDuration) }
            gglEvent("click_course_step_exit_continue", it)
        }
    }

    fun quitCourseStep(
        stayTime: Long,
        quitType: String,
        quitNode: Int? = null,
        videoDuration: Int? = null,
    ) {
        if (PatchProxy.proxy(arrayOf(stayTime, quitType, quitNode, videoDuration), this, changeQuickRedirect, false, 2431).isSupported) {
            return
        }
        // quit_type is free text supplied by the caller; quit_node is added only when given.
        buildStepParams()?.let {
            it.put("stay_time", stayTime)
            it.put("quit_type", quitType)
            quitNode?.let { node ->
                it.put("quit_node", TimeFormatter.formatDuration(node.toLong()))
            }
            videoDuration?.let { videoDuration ->
                it.put("video_duration", videoDuration)
            }
            gglEvent("quit_course_step", it)
        }
    }

    fun finishCourseStep(stayTime: Long, videoDuration: Int?) {
        if (PatchProxy.proxy(arrayOf(stayTime, videoDuration), this, changeQuickRedirect, false, 2433).isSupported) {
            return
        }
        // Key order does not matter in the JSON; a null videoDuration is left out.
        buildStepParams()?.let {
            videoDuration?.let { videoDurationDuration -> it.put("video_duration", videoDurationDuration) }
            it.put("stay_time", stayTime)
            gglEvent("finish_course_step", it)
        }
    }

    fun clickStepFinishSettlement(buttonType: String) {
        if (PatchProxy.proxy(arrayOf(buttonType), this, changeQuickRedirect, false, 2435).isSupported) {
            return
        }
        // page_name marks this click_button as coming from the step-finish page.
        buildStepParams()?.let {
            it.put("page_name", "step_finish_settlement")
            it.put("button_type", buttonType)
            gglEvent("click_button", it)
        }
    }

    fun enterCourseFinishSettlement(stars: Int) {
        if (PatchProxy.proxy(arrayOf(stars), this, changeQuickRedirect, false, 2436).isSupported) {
            return
        }
        buildStepParams()?.let {
            // Elapsed time since recordStartTime, for example a start at 1,000,000 ms and a call
            // at 1,045,000 ms give 45000. If recordStartTime never ran, the result is the whole
            // current epoch time.
            it.put("stay_time", System.currentTimeMillis() - startTime)
            it.put("stars", stars)
            gglEvent("enter_course_finish_settlement", it)
        }
    }

    fun quitCourse(stayTime: Long, stars: Int) {
        if (PatchProxy.proxy(arrayOf(stayTime, stars), this, changeQuickRedirect, false, 2437).isSupported) {
            return
        }
        // Here stayTime comes from the caller instead of from startTime.
        buildStepParams()?.let {
            it.put("stay_time", stayTime)
            it.put("stars", stars)
            gglEvent("quit_course", it)
        }
    }

    fun clickCourseFinishSettlement(buttonType: String) {
        if (PatchProxy.proxy(arrayOf(buttonType), this, changeQuickRedirect, false, 2438).isSupported) {
            return
        }
        // Uses the same click_button event as clickStepFinishSettlement, with a different
        // page_name.
        buildStepParams()?.let {
            it.put("page_name", "course_finish_settlement")
            it.put("button_type", buttonType)
            gglEvent("click_button", it)
        }
    }

    /**
     * Mutates the caller's extras object, and still sends the event when no class is bound.
     */
    fun trackCustomEvent(
        event: String,
        extras: JSONObject,
    ) {
        if (PatchProxy.proxy(arrayOf(event, extras), this, changeQuickRedirect, false, 2439).isSupported) {
            return
        }

        // Copies every step-param key into extras, and for a key present in both, the step value
        // overwrites the caller's value.
        buildStepParams()?.let {
            for (key in it.keys()) {
                extras.put(key, it.get(key))
            }
        }
        gglEvent(event, extras)
    }

    fun trackResourcesDownload(
        lessonId: String,
        resourceUrl: String,
        success: Boolean,
    ) {
        if (PatchProxy.proxy(arrayOf(lessonId, resourceUrl, success), this, changeQuickRedirect, false, 2441).isSupported) {
            return
        }

        // Needs no bound class; success is sent as 1 or 0, and the keys here are camelCase unlike
        // the snake_case model events.
        val buildExtraData = JSONObject().apply {
            put("lessonId", lessonId)
            put("resourceUrl", resourceUrl)
            put("success", if (success) 1 else 0)
        }

        PrekTrackDelegate.onEventV3(
            "dev_resources_download",
            buildExtraData,
            true,
        )
    }

    fun trackResourcesDownloadDuration(
        lessonId: String,
        duration: Int,
    ) {
        if (PatchProxy.proxy(arrayOf(lessonId, duration), this, changeQuickRedirect, false, 2443).isSupported) {
            return
        }

        // duration is sent exactly as passed, without any unit conversion here.
        val buildExtraData = JSONObject().apply {
            put("duration", duration)
            put("lessonId", lessonId)
        }

        PrekTrackDelegate.onEventV3(
            "dev_resources_download_duration",
            buildExtraData,
            true,
        )
    }

    fun trackDisQuestion(
        sameTimeQuestionNumber: Int,
        resourceUrl: String,
        moduleName: String,
        task: InteractionTask,
    ) {
        if (PatchProxy.proxy(arrayOf(sameTimeQuestionNumber, resourceUrl, moduleName, task), this, changeQuickRedirect, false, 2444).isSupported) {
            return
        }

        // lessonId falls back to "" when no class is bound, so this event is sent even without a
        // model.
        val buildExtraData = JSONObject().apply {
            val lessonId = classDetailModel?.classId ?: ""
            put("lessonId", lessonId)
            // questionId is null when the task has no data or no question.
            put("questionId", task.interactionModel.data?.question?.let { it.id })
            // questionType carries the task's stageIndex, and index carries its taskIndex.
            put("questionType", task.stageIndex)
            put("sameTimeQuestionNumber", sameTimeQuestionNumber)
            put("index", task.taskIndex)
            put("resourceUrl", resourceUrl)
            put("moduleName", moduleName)
        }

        PrekTrackDelegate.onEventV3(
            "dev_lesson_dis_question",
            buildExtraData,
            true,
        )
    }

    fun trackUnknownQuestion(
        resourceUrl: String,
        moduleName: String,
        task: InteractionTask,
    ) {
        if (PatchProxy.proxy(
                arrayOf(resourceUrl, moduleName, task),
                this,
                changeQuickRedirect,
                false,
                2445
            ).isSupported
        ) {
            return
        }

        // Has the same fields as trackDisQuestion except sameTimeQuestionNumber and index.
        val buildExtraData = JSONObject().apply {
            val lessonId = classDetailModel?.classId ?: ""
            put("lessonId", lessonId)
            put("questionId", task.interactionModel.data?.question?.let { it.id })
            put("questionType", task.stageIndex)
            put("resourceUrl", resourceUrl)
            put("moduleName", moduleName)
        }

        PrekTrackDelegate.onEventV3(
            "dev_lesson_unkonw_question",
            buildExtraData,
            true,
        )
    }

    fun trackPracticeLoadDuration(
        lessonId: String,
        duration: Int,
    ) {
        if (PatchProxy.proxy(
                arrayOf(lessonId, duration),
                this,
                changeQuickRedirect,
                false,
                2446
            ).isSupported
        ) {
            return
        }

        // duration is sent exactly as the caller passes it.
        val buildExtraData = JSONObject().apply {
            put("duration", duration)
            put("lessonId", lessonId)
        }

        PrekTrackDelegate.onEventV3(
            "dev_practice_load_duration",
            buildExtraData,
            true,
        )
    }

    fun trackPlayTransitionsAnimationEnd(
        lessonId: String,
        moduleName: String,
        endType: String,
    ) {

        if (PatchProxy.proxy(
                arrayOf(lessonId, moduleName, endType),
                this,
                changeQuickRedirect,
                false,
                2447
            ).isSupported
        ) {
            return
        }

        // All three values are passed through unchanged.
        val buildExtraData = JSONObject().apply {
            put("lessonId", lessonId)
            put("moduleName", moduleName)
            put("endType", endType)
        }

        PrekTrackDelegate.onEventV3(
            "dev_play_transitions_animation_end",
            buildExtraData,
            true,
        )
    }

    fun trackFetchLegoData(
        lessonId: String,
        moduleName: String,
        resourceUrl: String,
        success: Int,
    ) {
        if (PatchProxy.proxy(arrayOf(lessonId, moduleName, resourceUrl, success), this, changeQuickRedirect, false, 2448).isSupported) {
            return
        }

        // success is an Int here and is passed through unchanged, unlike the Boolean-to-1/0
        // mapping in trackResourcesDownload.
        val buildExtraData = JSONObject().apply {
            put("lessonId", lessonId)
            put("moduleName", moduleName)
            put("resourceUrl", resourceUrl)
            put("success", success)
        }

        PrekTrackDelegate.onEventV3(
            "dev_fetch_lego_data",
            buildExtraData,
            true,
        )
    }

    /**
     * Uses a fixed payload, sent through PrekTrackDelegate rather than gglEvent, so no class is
     * needed.
     */
    fun showCourseRenewPopup() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 2449).isSupported) return
        val buildExtraData = JSONObject().apply {
            put("pve_cur", "/course_map_page/renew_pop/0")
            put("course_package_type", "49yuan")
        }
        PrekTrackDelegate.onEventV3("show_popup_course_step", buildExtraData, true)
    }


    /**
     * Identical to showCourseRenewPopup except for the click path and event name.
     */
    fun clickCourseRenewPopup() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 2450).isSupported) return
        val buildExtraData = JSONObject().apply {
            put("pve_cur", "/course_map_page/renew_pop/click")
            put("course_package_type", "49yuan")
        }
        PrekTrackDelegate.onEventV3("click_popup_course_step", buildExtraData, true)
    }

    fun trackReturnEndback(finish: Boolean, stayTime: Long, videoDuration: Int?, quitNode: Long) {
        if (PatchProxy.proxy(arrayOf(finish, stayTime, videoDuration, quitNode), this, changeQuickRedirect, false, 2451).isSupported) return
        // Unlike quitCourseStep, quit_type is derived from finish, quit_node is always formatted
        // from a Long, and the event goes through PrekTrackDelegate instead of gglEvent.
        CourseEventTracker.buildStepParams()?.let {
            it.put("stay_time", stayTime)
            it.put("quit_type", if (finish) "finish" else "exit")
            it.put("video_duration", videoDuration)
            it.put("quit_node", TimeFormatter.formatDuration(quitNode))
            PrekTrackDelegate.onEventV3("return_endback", it, true)
        }
    }

}
