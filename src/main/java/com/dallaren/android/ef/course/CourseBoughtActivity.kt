/*
 * Shows CourseBoughtFragment for the //course/schedule route, passing the intent extras as its
 * arguments, and reports enter_course_table on each creation.
 */
package com.dallaren.android.ef.course

import android.os.Bundle
import com.bytedance.router.annotation.RouteUri
import com.dallaren.android.ef.baseapp.EFBaseActivity
import com.dallaren.android.ef.course.tracker.CourseTracker

@RouteUri("//course/schedule")
class CourseBoughtActivity: EFBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_course_bought)
        // After recreation the fragment manager restores the existing fragment, so adding one here
        // too would duplicate it.
        if (savedInstanceState == null) {
            val fragment = CourseBoughtFragment().apply {
                arguments = intent.extras
            }

            supportFragmentManager.beginTransaction().replace(R.id.flContainer, fragment).commitNow()
        }
        CourseTracker.reportEvent("enter_course_table")
    }

    override fun onStop() {
        // The stop is dispatched through a helper that calls back into superOnStop
        TransitionCrashWorkaround.flushPreDraw(this)
    }

    /**
     * onStop does not call super itself, so the base stop handling runs only when this is invoked.
     */
    fun superOnStop() {
        super.onStop()
    }
}
