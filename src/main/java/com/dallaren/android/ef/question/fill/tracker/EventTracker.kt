/*
 * Sends analytics events through onEventEF, all built on one shared JSONObject set by
 * setEventParams. Every report method does nothing while that object is null. The keys they put
 * stay in it, so values such as stop_type or page_name also appear in later events until new
 * params are set.
 */
package com.dallaren.android.ef.question.fill.tracker

import com.bytedance.news.common.service.manager.a.c
import com.selrirex.android.monitor.api.tracker.IGGLTrackerManager
import com.dallaren.android.ef.question.event.ExerciseTracker
import org.json.JSONObject

/**
 * 埋点工具类
 */
object EventTracker {

    private var eventParams: JSONObject? = null

    /**
     * The safe call means no event is sent when c returns null.
     */
    private fun gglEvent(event: String, params: JSONObject) {
        c(
            IGGLTrackerManager::class
        )?.onEventEF(event, params)
    }

    fun setEventParams(params: JSONObject?) {
        this.eventParams = params
    }

    fun reportCustomEvent(eventName: String) {
        eventParams?.let {
            gglEvent(eventName, it)
        }
    }

    fun reportRepeatListenResult(isAutoStop: Boolean) {
        eventParams?.let {
            // true gives "autoStop", false gives "click_stop".
            it.put(
                "stop_type",
                if (isAutoStop) "autoStop" else "click_stop"
            )
            gglEvent("repeat_listen_result", it)
        }
    }

    fun reportEnterButtonClick(buttonType: String) {
        ExerciseTracker.attachCommonFields(eventParams)
        eventParams?.let {
            it.put("page_name", "fillin_exercise_enter")
            it.put("button_type", buttonType)
            it.put("resource_text", "")
            gglEvent("click_button", it)
        }
    }

    fun reportFinishButtonClick(buttonType: String) {
        ExerciseTracker.attachCommonFields(eventParams)
        eventParams?.let {
            it.put("page_name", "fillin_exercise_finish")
            it.put("button_type", buttonType)
            it.put("resource_text", "")
            gglEvent("click_button", it)
        }
    }
}
