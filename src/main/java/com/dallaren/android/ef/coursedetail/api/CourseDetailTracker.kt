/*
 * Sends course-detail analytics events through PrekTrackDelegate, each built on a JSONObject of
 * shared class fields. The bind methods store the class detail and module summary in this
 * singleton. Every report method returns without sending until both are non-null, and binding null
 * again silences them. buildTrackParams reads both with !!, so it must only be reached after the
 * hasBoundDetails check.
 */
package com.dallaren.android.ef.coursedetail.api

import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.selrirex.android.monitor.api.PrekTrackDelegate
import com.dallaren.android.timing.TimeFormatter
import org.json.JSONObject

object CourseDetailTracker {

    private var classDetail: Pb_EfApiCommon.ClassV1Detail? = null
    private var moduleSummary: Pb_EfApiCommon.ClassV1ModuleSummary? = null


    fun bindClassDetail(classDetail: Pb_EfApiCommon.ClassV1Detail?) {
        this.classDetail = classDetail
    }

    fun bindModuleSummary(moduleSummary: Pb_EfApiCommon.ClassV1ModuleSummary?) {
        this.moduleSummary = moduleSummary
    }

    fun reportVideoCallAccept() {
        if (!hasBoundDetails()) return
        val params = buildTrackParams()

        // JSONObject.put replaces existing keys, so the class_status set by buildTrackParams is
        // overwritten with 1 on the next line for this event.
        params.put("step_status", if (this.moduleSummary!!.finished) 1 else 0)
        params.put("class_status", 1)
        PrekTrackDelegate.onEventV3("click_video_call_accept", params)
    }

    fun reportCameraAuthorityPopup() {
        if (!hasBoundDetails()) return
        val params = buildTrackParams()
        PrekTrackDelegate.onEventV3("show_camera_authority_popup", params)
    }

    fun reportCameraAuthorityChoice(agreed: Boolean) {
        if (!hasBoundDetails()) return
        val params = buildTrackParams()
        params.put("button_name", if (agreed) "agree" else "disagree")
        PrekTrackDelegate.onEventV3("click_camera_authority_popup", params)
    }

    fun reportQuitCourseStep(videoDuration: Long, stayTime: Long, quitNode: Long) {
        if (!hasBoundDetails()) return
        val params = buildTrackParams()
        // Only quit_node goes through TimeFormatter.formatDuration; video_duration and stay_time
        // are sent as the raw Long values.
        params.put("quit_node", TimeFormatter.formatDuration(quitNode))
        params.put("video_duration", videoDuration)
        params.put("stay_time", stayTime)
        params.put("quit_type", "exit")
        PrekTrackDelegate.onEventV3("quit_course_step", params)
    }

    private fun buildTrackParams(): JSONObject {
        return JSONObject().apply {
            put("title", classDetail!!.lessonTitle)
            put("class_id", classDetail!!.classId)
            put("class_type", classDetail!!.courseType)
            // Booleans are sent as 1 or 0 rather than true or false.
            put("class_status", if (classDetail!!.finished) 1 else 0)
            put("step_type", moduleSummary!!.moduleName)
            put("unit", classDetail!!.unitNo)
            put("days", classDetail!!.dayNo)
            put("week", classDetail!!.weekNo)
            put("level", classDetail!!.levelName)
        }
    }

    private fun hasBoundDetails(): Boolean {
        return classDetail != null && moduleSummary != null
    }
}
