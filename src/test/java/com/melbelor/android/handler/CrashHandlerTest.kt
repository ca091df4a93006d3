package com.melbelor.android.handler

import android.app.AlarmManager
import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.bytedance.ef.apiserver.EfApiServer
import com.dallaren.android.device.ProcessUtil2
import android.os.Looper
import com.dallaren.android.ef.R
import com.dallaren.android.ef.TestApp
import com.dallaren.android.ef.crash.CrashSafeGuard
import com.melbelor.android.LaunchCrashRecorder
import com.melbelor.android.ui.SafeModeActivity
import com.ss.android.common.applog.AppLog
import com.ss.android.init.tasks.SafeModeInitTask
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.IOException
import java.time.Duration

/**
 * Launch-crash safe mode as the app's SafeModeInitTask installs it (CrashSafeGuard's config: an 8 s
 * start-up window): a crash in the start-up window restarts the app once; repeated ones are counted,
 * and from the third the next launch opens the safe-mode screen. A known crash (the same stack again)
 * is swallowed and tracked; crashes after the window reset the count. Each crash is reported through
 * the APM ensure log.
 */
@RunWith(RobolectricTestRunner::class)
class CrashHandlerTest {

    private lateinit var app: Application
    private lateinit var server: EfApiServer
    private val passedOn = ArrayList<Throwable>()
    private var previousHandler: Thread.UncaughtExceptionHandler? = null
    private val worker = Thread("worker")

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
        server = TestApp.boot()
        // The handler ends a process that is not the app's main one; the test process must count
        // as the main one.
        assertTrue(ProcessUtil2.isMainProcess(app))
        previousHandler = Thread.getDefaultUncaughtExceptionHandler()
    }

    @After
    fun tearDown() {
        Thread.setDefaultUncaughtExceptionHandler(previousHandler)
        File(app.cacheDir, CrashHandler.SAFE_MODE_FLAG).delete()
        server.shutdown()
    }

    /** One process start: the system's handler is the default one, then the app's start task installs its own. */
    private fun launch(): Thread.UncaughtExceptionHandler {
        Thread.setDefaultUncaughtExceptionHandler { _, e -> passedOn.add(e) }
        SafeModeInitTask().run()
        return Thread.getDefaultUncaughtExceptionHandler()!!
    }

    private fun crash(message: String): Throwable = IllegalStateException(message)

    /** The crash records CrashSafeGuard reported. */
    private fun records() = ShadowLog.getLogsForTag("Ensure").map { it.msg.removePrefix("ensureNotReachHere: ") }
        .filter { it.startsWith("launch ") }

    @Test
    fun launchCrashesRestartOnceThenTheThirdOpensSafeModeOnTheNextLaunch() {
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)

        // First launch crash: counted, recorded and the app is scheduled to start again.
        launch().uncaughtException(worker, crash("first"))
        assertEquals(1, LaunchCrashRecorder.launchCrashCount)
        assertEquals(listOf("launch true count 1 second false"), records())
        assertNotNull(alarms.nextScheduledAlarm)
        assertEquals(1, passedOn.size)

        // Second and third launches crash with other stacks: counted, no safe mode yet after two.
        launch().uncaughtException(worker, crash("second"))
        assertEquals(2, LaunchCrashRecorder.launchCrashCount)
        assertFalse(File(app.cacheDir, CrashHandler.SAFE_MODE_FLAG).exists())
        launch().uncaughtException(worker, crash("third"))
        assertEquals(3, LaunchCrashRecorder.launchCrashCount)
        assertTrue(File(app.cacheDir, CrashHandler.SAFE_MODE_FLAG).exists())
        assertEquals(3, passedOn.size)

        // Next launch: the safe-mode screen opens and start-up waits until the repair removes the
        // flag.
        val repair = Thread {
            Thread.sleep(500)
            File(app.cacheDir, CrashHandler.SAFE_MODE_FLAG).delete()
        }
        repair.start()
        launch()
        repair.join()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(SafeModeActivity::class.java.name, intent.component!!.className)
    }

    @Test
    fun safeModeScreenCannotBeLeftWithBackAndClearsTheDataAfterFiveSeconds() {
        // The screen as the handler opens it for the app (CrashSafeGuard's layout), with the
        // platform's own count-down timer.
        System.setProperty("robolectric.useRealCountDownTimer", "true")
        val intent = Intent(app, SafeModeActivity::class.java)
            .putExtra("layout_id", CrashSafeGuard().safeModeLayoutId)
        val controller = Robolectric.buildActivity(SafeModeActivity::class.java, intent).setup()
        assertNotNull(controller.get().findViewById<android.view.View>(R.id.splashView))
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("检测到连续多次启动"))
        controller.get().onBackPressed()
        assertFalse(controller.get().isFinishing)

        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofMillis(4900))
        // At five seconds the repair starts `pm clear <package>`; the test host has no `pm`, so
        // starting that command fails, naming it.
        val failure = runCatching { looper.idleFor(Duration.ofMillis(200)) }.exceptionOrNull()
        assertTrue(generateSequence(failure) { it.cause }.any { it is IOException && "\"pm\"" in it.message.orEmpty() })
    }

    @Test
    fun repeatedLaunchCrashWithTheSameStackIsSwallowedAndTracked() {
        val known = crash("known")
        launch().uncaughtException(worker, known)
        assertEquals(1, passedOn.size)
        launch().uncaughtException(worker, known)
        // Consumed: not passed on, the count is not raised by a record, and the fix is tracked.
        assertEquals(1, passedOn.size)
        assertEquals(1, LaunchCrashRecorder.launchCrashCount)
        assertEquals(listOf("launch true count 1 second false", "launch true count 2 second false"), records())
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowLog.getLogsForTag(AppLog.TAG).any {
            it.msg == "event dev_safe_fix_crash {\"crash\":\"java.lang.IllegalStateException\"}"
        })
    }

    @Test
    fun crashAfterTheStartUpWindowResetsTheCountAndIsPassedOn() {
        launch().uncaughtException(worker, crash("early"))
        assertEquals(1, LaunchCrashRecorder.launchCrashCount)

        val late = launch()
        // the start-up window (8 s of the wall clock the handler reads) passes
        Thread.sleep(8_100)
        late.uncaughtException(worker, crash("late"))
        assertEquals(0, LaunchCrashRecorder.launchCrashCount)
        assertEquals("launch false count 1 second false", records().last())
        assertEquals(2, passedOn.size)
        assertEquals("", LaunchCrashRecorder.lastCrashStack)
    }
}
