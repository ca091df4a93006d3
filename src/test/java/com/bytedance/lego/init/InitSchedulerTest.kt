package com.bytedance.lego.init

import android.animation.ValueAnimator
import android.content.Intent
import com.dallaren.android.ef.LauncherActivity
import com.dallaren.android.ef.TestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/**
 * The start-up periods as EFApplication and the launcher run them: InitScheduler takes the
 * registered tasks of TaskRegistry, runs a period's UI-thread tasks in runPeriod and the others in
 * runPeriodAsync, and starts no task before the tasks it depends on, even those of later periods.
 */
@RunWith(RobolectricTestRunner::class)
class InitSchedulerTest {

    @Test
    fun launcherSplashPeriodRunsTheValueAnimatorTask() {
        val field = ValueAnimator::class.java.getDeclaredField("sDurationScale")
        field.isAccessible = true
        field.setFloat(null, 0f)

        Robolectric.buildActivity(
            LauncherActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        ).create()
        TestApp.waitFor { TaskDispatcher.isFinished("ValueAnimatorInitTask") }
        assertEquals(1f, field.getFloat(null))
    }

    @Test
    fun appStartRunsATaskAfterItsDependencyOfALaterPeriod() {
        // GodzillaInitTask and RxJavaInitTask are UI-thread tasks: they ran inside the app's runPeriod.
        assertTrue(TaskDispatcher.isFinished("GodzillaInitTask"))
        assertTrue(TaskDispatcher.isFinished("RxJavaInitTask"))
        assertTrue(TaskDispatcher.isFinished("TTWebViewInitTask"))
        TestApp.waitFor { TaskDispatcher.isFinished("TTNetInitTask") }

        // TTNetInitTask belongs to the attach period but follows CookieInitTask of onCreate, which follows
        // TTWebViewInitTask; the scheduler's monitor logs each task as it ends.
        val ended = ShadowLog.getLogsForTag("InitMonitor").map { it.msg.substringBefore(" took ") }
        assertTrue(ended.toString(), ended.indexOf("TTWebViewInitTask") in 0 until ended.indexOf("CookieInitTask"))
        assertTrue(ended.toString(), ended.indexOf("CookieInitTask") < ended.indexOf("TTNetInitTask"))
    }
}
