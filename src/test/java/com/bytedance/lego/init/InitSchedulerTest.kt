package com.bytedance.lego.init

import android.animation.ValueAnimator
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.bytedance.lego.init.config.InitConfig
import com.bytedance.lego.init.model.InitPeriod
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The start-up periods as EFApplication and the activities run them: InitScheduler takes the
 * registered tasks of TaskRegistry, runs a period's UI-thread tasks in runPeriod and the others in
 * runPeriodAsync, and starts no task before the tasks it depends on, even those of later periods.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InitSchedulerTest {

    @Before
    fun setUp() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        InitScheduler.initialize(
            InitConfig.Builder(app, true, app.packageName).setEnabled(false).setDebug(false).build()
        )
        InitScheduler.initTasks()
    }

    private fun awaitFinished(taskId: String): Boolean {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (TaskDispatcher.isFinished(taskId)) {
                return true
            }
            Thread.sleep(10)
        }
        return false
    }

    @Test
    fun splashPeriodRunsValueAnimatorTaskOffTheMainThread() {
        val field = ValueAnimator::class.java.getDeclaredField("sDurationScale")
        field.isAccessible = true
        field.setFloat(null, 0f)

        InitScheduler.runPeriod(InitPeriod.SPLASH_ONCREATE2SUPER)
        // ValueAnimatorInitTask is not a UI-thread task, so the synchronous half leaves it alone.
        assertFalse(TaskDispatcher.isFinished("ValueAnimatorInitTask"))

        InitScheduler.runPeriodAsync(InitPeriod.SPLASH_ONCREATE2SUPER)
        assertTrue(awaitFinished("ValueAnimatorInitTask"))
        assertEquals(1f, field.getFloat(null))
    }

    @Test
    fun taskWaitsForDependencyOfALaterPeriod() {
        InitScheduler.runPeriod(InitPeriod.APP_ATTACHBASE2SUPER)
        InitScheduler.runPeriodAsync(InitPeriod.APP_ATTACHBASE2SUPER)
        assertTrue(awaitFinished("StoreInitTask"))
        // TTNetInitTask belongs to the attach period but follows CookieInitTask of onCreate.
        assertFalse(TaskDispatcher.isFinished("TTNetInitTask"))

        InitScheduler.runPeriod(InitPeriod.APP_SUPER2ATTACHBASEEND)
        // GodzillaInitTask and RxJavaInitTask are UI-thread tasks: they ran inside runPeriod.
        assertTrue(TaskDispatcher.isFinished("GodzillaInitTask"))
        assertTrue(TaskDispatcher.isFinished("RxJavaInitTask"))

        InitScheduler.runPeriod(InitPeriod.APP_ONCREATE2SUPER)
        assertTrue(TaskDispatcher.isFinished("TTWebViewInitTask"))
        assertFalse(TaskDispatcher.isFinished("CookieInitTask"))
        assertFalse(TaskDispatcher.isFinished("TTNetInitTask"))

        InitScheduler.runPeriodAsync(InitPeriod.APP_ONCREATE2SUPER)
        assertTrue(awaitFinished("CookieInitTask"))
        assertTrue(awaitFinished("TTNetInitTask"))
    }
}
