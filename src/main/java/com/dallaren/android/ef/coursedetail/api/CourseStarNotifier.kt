package com.dallaren.android.ef.coursedetail.api

import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Tells other screens (course tab cards) that a class's stars changed, as "classId_star" on the
 * event bus key [EVENT_COURSE_STAR_CHANGED].
 */
object CourseStarNotifier {
    const val EVENT_COURSE_STAR_CHANGED = "event_course_star_changed"

    fun notifyStarChanged(classId: String, star: Int) {
        LiveEventBus.get(EVENT_COURSE_STAR_CHANGED, String::class.java).post("${classId}_$star")
    }
}
