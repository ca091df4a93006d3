package com.dallaren.android.ef.coursedetail.cache

/**
 * Course-detail flags kept in the course store ("ef.sp.course"): the module guide is shown once,
 * and the trial-course dialog shares the store's trial-card flag.
 */
object CourseDetailSp {
    private const val KEY_MODULE_GUIDE_SHOWN = "has_shown_module_guide"

    fun hasShownModuleGuide(): Boolean = CourseStore.getBoolean(KEY_MODULE_GUIDE_SHOWN, false)

    fun setModuleGuideShown() {
        CourseStore.setBoolean(KEY_MODULE_GUIDE_SHOWN, true)
    }

    fun setTrialCourseDialogShown() {
        CourseStore.setShowedTrialCourseCard()
    }
}
