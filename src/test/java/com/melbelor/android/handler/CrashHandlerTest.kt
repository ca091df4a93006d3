package com.melbelor.android.handler

import android.app.AlarmManager
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.test.core.app.ApplicationProvider
import com.dallaren.android.device.ProcessUtil2
import android.os.Looper
import com.dallaren.android.ef.R
import com.dallaren.android.ef.crash.CrashSafeGuard
import com.google.gson.Gson
import com.melbelor.android.CrashRecord
import com.melbelor.android.CrashRule
import com.melbelor.android.LaunchCrashRecorder
import com.melbelor.android.config.SafeModeConfig
import com.melbelor.android.ui.SafeModeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.IOException
import java.time.Duration

/**
 * Launch-crash safe mode: a crash in the start-up window restarts the app once; repeated ones are
 * counted, and from the third the next launch opens the safe-mode screen. Known crashes (rules or
 * the same stack again) are swallowed; crashes after the window reset the count.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CrashHandlerTest {

    private lateinit var app: Application
    private val passedOn = ArrayList<Throwable>()
    private var previousHandler: Thread.UncaughtExceptionHandler? = null
    private val worker = Thread("worker")

    private open class TestConfig(
        override val crashRules: List<CrashRule>? = null,
        override val startupWindowMillis: Long = 60_000L
    ) : SafeModeConfig {
        val records = ArrayList<CrashRecord>()
        val swallowed = ArrayList<Throwable>()
        override val recentCrashWindowMillis: Long = 60_000L
        override val safeModeLayoutId: Int = 0
        override fun recordCrash(record: CrashRecord) {
            records.add(record)
        }

        override fun onUnhandledCrash(throwable: Throwable) {
            swallowed.add(throwable)
        }
    }

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
        // The handler ends a process that is not the app's main one; the test process must count
        // as the main one.
        assertTrue(ProcessUtil2.isMainProcess(app))
        previousHandler = Thread.getDefaultUncaughtExceptionHandler()
        // The app has one launcher activity, which a restart opens again.
        val launcher = ComponentName(app, "com.dallaren.android.ef.LauncherActivity")
        shadowOf(app.packageManager).addActivityIfNotPresent(launcher)
        shadowOf(app.packageManager).addIntentFilterForActivity(launcher, IntentFilter(Intent.ACTION_MAIN).apply {
            addCategory(Intent.CATEGORY_LAUNCHER)
        })
    }

    @After
    fun tearDown() {
        Thread.setDefaultUncaughtExceptionHandler(previousHandler)
        File(app.cacheDir, CrashHandler.SAFE_MODE_FLAG).delete()
    }

    /** One process start: the system's handler is the default one, then the app installs its own. */
    private fun launch(config: SafeModeConfig): CrashHandler {
        Thread.setDefaultUncaughtExceptionHandler { _, e -> passedOn.add(e) }
        return CrashHandler(config).also { it.init(app) }
    }

    private fun crash(message: String): Throwable = IllegalStateException(message)

    @Test
    fun launchCrashesRestartOnceThenTheThirdOpensSafeModeOnTheNextLaunch() {
        val config = TestConfig()
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)

        // First launch crash: counted, recorded and the app is scheduled to start again.
        launch(config).uncaughtException(worker, crash("first"))
        assertEquals(1, LaunchCrashRecorder.launchCrashCount)
        assertEquals(1, config.records.single().crashCount)
        assertTrue(config.records.single().isLaunchCrash)
        assertNotNull(alarms.nextScheduledAlarm)
        assertEquals(1, passedOn.size)

        // Second and third launches crash with other stacks: counted, no safe mode yet after two.
        launch(config).uncaughtException(worker, crash("second"))
        assertEquals(2, LaunchCrashRecorder.launchCrashCount)
        assertFalse(File(app.cacheDir, CrashHandler.SAFE_MODE_FLAG).exists())
        launch(config).uncaughtException(worker, crash("third"))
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
        launch(config)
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
    fun repeatedLaunchCrashMatchingARuleIsSwallowed() {
        val known = crash("known")
        val rules = Gson().fromJson(
            """[{"throwable_name":"java.lang.IllegalStateException","crash_message":"${known.stackTrace[0]}"}]""",
            Array<CrashRule>::class.java
        ).toList()
        val config = TestConfig(crashRules = rules)

        launch(config).uncaughtException(worker, crash("other"))
        assertEquals(1, passedOn.size)
        launch(config).uncaughtException(worker, known)
        // Consumed: not passed on, reported as handled, and the count is not raised by a record.
        assertEquals(1, passedOn.size)
        assertEquals(listOf(known), config.swallowed)
        assertEquals(1, LaunchCrashRecorder.launchCrashCount)
    }

    @Test
    fun crashAfterTheStartUpWindowResetsTheCountAndIsPassedOn() {
        val early = TestConfig()
        launch(early).uncaughtException(worker, crash("early"))
        assertEquals(1, LaunchCrashRecorder.launchCrashCount)

        val late = TestConfig(startupWindowMillis = -1L)
        launch(late).uncaughtException(worker, crash("late"))
        assertEquals(0, LaunchCrashRecorder.launchCrashCount)
        assertFalse(late.records.single().isLaunchCrash)
        assertEquals(2, passedOn.size)
        assertEquals("", LaunchCrashRecorder.lastCrashStack)
    }
}
