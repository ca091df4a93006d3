package com.selrirex.android.monitor.api.tracker

/**
 * The subject an event belongs to; its Chinese name is written as "subject" into the event's
 * category. None adds nothing.
 */
enum class GGLTrackerSubject(private val cnName: String) {
    GGLTrackerSubjectNone(""),
    GGLTrackerSubjectEnglish("英语"),
    GGLTrackerSubjectChinese("语文"),
    GGLTrackerSubjectMind("思维");

    fun getCnName(): String = cnName
}
