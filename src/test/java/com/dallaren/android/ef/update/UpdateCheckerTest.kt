/*
 * Checks the app-update flow at two levels. First, UpdateNeedChecker.isValidUpdate is called
 * directly on one UpdateInfo that is changed between calls, and every verdict it reports through
 * its callback is collected. Then About's version row is tapped twice in two setups. With the
 * server shut down, the tap ends in a failure toast. With a newer version on offer, the tap opens
 * UpdateDialog, its text is checked for contrast, and "update" downloads the APK with a progress
 * notification before an install intent is started. Each test boots its own server in setUp and
 * shuts it down in tearDown.
 */
package com.dallaren.android.ef.update

import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.ColorUtils
import com.bytedance.router.SmartRouter
import com.dallaren.android.ef.R
import com.dallaren.android.ef.TestApp
import com.dallaren.android.ef.TestApp.find
import com.dallaren.android.ef.TestApp.waitFor
import com.dallaren.android.ef.latestToastText
import com.dallaren.android.ef.mine.ui.AboutActivity
import com.dallaren.android.ef.update.ui.UpdateDialog
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import java.io.File
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.bytedance.app_updater.model.UpdateInfo
import com.bytedance.ef.apiserver.EfApiServer
import com.dallaren.android.ef.update.check.UpdateCallback
import com.dallaren.android.ef.update.check.UpdateNeedChecker
import com.dallaren.android.ef.update.prefs.UpdatePrefs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * App update: UpdateChecker asks the version URL (mapped to the API server stand-in) through the
 * updater SDK, shows the update dialog, and on "update" downloads the APK and hands it to the
 * installer (entered from About's version row, with a progress notification while it downloads).
 */
@RunWith(RobolectricTestRunner::class)
class UpdateCheckerTest {
    /**
     * Started afresh by TestApp.boot() before each test, so no state served by one test carries
     * into the next.
     */
    private lateinit var server: EfApiServer

    @Before
    fun setUp() {
        server = TestApp.boot()
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    @Test
    fun aNonForcedUpdateIsOfferedOnceADayAndNeedsADownloadUrl() {
        // Holds each verdict in the order isValidUpdate reports it through the callback.
        val results = ArrayList<Boolean>()
        val checker = UpdateNeedChecker(object : UpdateCallback {
            override fun onUpdateResult(result: Boolean, msg: String) {
                results.add(result)
            }
        }, false)
        // the last day the dialog was offered, as UpdatePrefs keeps it
        UpdatePrefs.putLong("key_show_dialog_today", 0L)
        val info = UpdateInfo().apply { versionCode = 10900; downloadUrl = "https://updates.example/a.apk" }

        // The first check on a fresh day passes, and the second check of the same info is refused,
        // so the first accepted offer is remembered.
        assertTrue(checker.isValidUpdate(info))
        assertFalse(checker.isValidUpdate(info))
        // With updateType set to 1, the same info passes again despite that remembered offer.
        info.updateType = 1
        assertTrue(checker.isValidUpdate(info))
        // Even with updateType 1, the info is refused once it has no download url.
        info.downloadUrl = ""
        assertFalse(checker.isValidUpdate(info))
        info.versionCode = 10805
        assertFalse(checker.isValidUpdate(info))
        // Five checks give five reported verdicts, so each isValidUpdate call reports through the
        // callback once.
        assertEquals(listOf(true, false, true, false, false), results)
    }

    @Test
    fun aboutsVersionRowTellsTheUserWhenTheCheckCannotReachTheServer() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The route starts the About screen from the host, and the started intent is taken from
        // the host's shadow to build AboutActivity with it.
        SmartRouter.buildRoute(host, "//mine/about").open()
        val about = Robolectric.buildActivity(AboutActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // no network: the host setting points at a server that is gone
        EfApiServer.start().shutdown()
        about.findViewById<View>(R.id.itemVersion).performClick()
        // The check answers off the main thread, so the test polls until the failure toast
        // appears.
        waitFor { latestToastText() == "检查更新失败，请稍后再试" }
    }

    @Test
    fun aboutsVersionRowDownloadsTheOfferedUpdateWithProgressAndHandsItToTheInstaller() {
        // The server offers versionCode 10900, which the dialog shows as "V1.9.0" below.
        server.data().setLatestVersion(10900, false)
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        SmartRouter.buildRoute(host, "//mine/about").open() // as the settings row opens it
        val about = Robolectric.buildActivity(AboutActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // the row says what it does
        assertTrue(find(about.findViewById(R.id.itemVersion), "检查更新") != null)
        about.findViewById<View>(R.id.itemVersion).performClick()
        waitFor { ShadowDialog.getLatestDialog() is UpdateDialog }
        val dialog = ShadowDialog.getLatestDialog() as UpdateDialog
        assertEquals("V1.9.0", dialog.findViewById<TextView>(R.id.tvUpdateVersion).text.toString())
        // the numbered "what's new" lines are readable on the white card
        val card = (dialog.findViewById<View>(R.id.flDialogContent).background as ColorDrawable).color
        for (line in listOf("1.", "新增儿歌", "2.", "修复已知问题")) {
            val color = (find(dialog.findViewById(R.id.flDialogContent), line) as TextView).currentTextColor
            // 4.5:1 is the WCAG minimum contrast for normal-size text.
            assertTrue(line, ColorUtils.calculateContrast(color, card) >= 4.5)
        }

        // The non-forced "update" button starts the download that the loop below waits for.
        dialog.findViewById<View>(R.id.tvNotForceDownload).performClick()
        val notifications = shadowOf(ApplicationProvider.getApplicationContext<Application>().getSystemService(NotificationManager::class.java))
        val looper = shadowOf(Looper.getMainLooper())
        var progressShown = false
        val deadline = System.currentTimeMillis() + 10_000
        // The main looper runs one task at a time rather than idling all at once, so a progress
        // notification that is posted and then cancelled during the download is still seen between
        // tasks. The loop ends when the install intent is started or after 10 s.
        while (shadowOf(about).peekNextStartedActivity() == null && System.currentTimeMillis() < deadline) {
            if (looper.isIdle) Thread.sleep(5) else looper.runOneTask()
            if (notifications.allNotifications.isNotEmpty()) progressShown = true
        }
        val install = shadowOf(about).nextStartedActivity
        assertTrue(progressShown)
        // The progress notification is gone once the download has finished.
        assertTrue(notifications.allNotifications.isEmpty())
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        val apk = File(about.filesDir, "ef_update.apk")
        // The saved APK must be 64 × 1024 = 65,536 bytes long.
        assertEquals(64 * 1024L, apk.length())
        assertFalse(dialog.isShowing)
    }
}
