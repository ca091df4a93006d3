/*
 * Drives the settings screens under Robolectric against the EfApiServer that TestApp.boot starts
 * before each test and tearDown shuts down. Each test builds a bare AppCompatActivity as host and
 * reaches SettingsActivity in one of two ways: by routing "//mine/settings" through openSettings,
 * or by clicking the mine tab's row. Every later screen is reached through next, which checks the
 * target class of the started intent and builds that activity from the same intent. Queued work is
 * flushed with idle, and slower results are polled with waitFor until the screen shows them.
 */
package com.dallaren.android.ef.mine.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bytedance.ef.apiserver.EfApiServer
import com.bytedance.router.SmartRouter
import com.bytedance.sdk.account.c.AccountSdk
import com.dallaren.android.ef.TestApp
import com.dallaren.android.ef.TestApp.find
import com.dallaren.android.ef.TestApp.waitFor
import com.dallaren.android.ef.R
import com.dallaren.android.ef.ui.widget.SettingsItemLayout
import com.dallaren.android.ef.webview.WebViewActivity
import com.selrirex.android.account.api.AccountManagerDelegator
import com.selrirex.android.store.util.CacheDirectoryProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.dallaren.android.ef.latestToastText
import java.io.File

/**
 * Settings (opened from the mine tab's card), About and Protocols: log-out, clearing the cache,
 * the device info after five taps on the logo, the protocol and deactivate pages.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    /**
     * Application context used by the account SDK and by the cache directory lookup.
     */
    private val app = TestApp.app
    private lateinit var server: EfApiServer
    /**
     * Phone number passed to both sendCode and smsLogin; the settings account row must show
     * exactly this string as its label.
     */
    private val mobile = "13700137001"

    @Before
    fun setUp() {
        server = TestApp.boot()
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    /**
     * Robolectric's main looper does not run posted work on its own; this runs everything now due,
     * so account SDK callbacks land before the next step.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Logs in by SMS: it requests a code, idles so the request completes, then logs in with the
     * code TestApp recorded for this number. The callbacks are empty, so success is only seen
     * through later assertions such as the account label.
     */
    private fun logIn() {
        val account = AccountSdk.getAccountApi(app)
        account.sendCode(mobile, null, 24, object : com.bytedance.sdk.account.e.b.a.SendSmsCodeCallback() {})
        idle()
        account.smsLogin(mobile, TestApp.sentCode(mobile), null, object : com.bytedance.sdk.account.e.b.a.SmsLoginCallback() {})
        idle()
    }

    /** Starts the activity that the last click or route of [from] opened. */
    private fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        // nextStartedActivity takes the most recent intent started by from off the shadow's queue;
        // if nothing was started, the test fails here or on the component check.
        val intent: Intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        // setup() drives the activity through create, start and resume, so its views exist and its
        // listeners are attached when it is returned.
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    private fun openSettings(): SettingsActivity {
        // A plain activity is enough as the router's context; only its shadow's started-intent
        // queue is read afterwards.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        SmartRouter.buildRoute(host, "//mine/settings").open()
        return next(host, SettingsActivity::class.java)
    }

    @Test
    fun settingsCardOfTheMineTabOpensSettingsWhereLogOutEndsTheSession() {
        // The session must exist before SettingsActivity opens, so that the account row has a
        // label and the log-out control is shown.
        logIn()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = MineFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The mine tab fills its list asynchronously. find returns the text view holding the
        // label, so the click goes to its parent, the row itself.
        waitFor { find(fragment.recyclerView, "设置") != null }
        (find(fragment.recyclerView, "设置")!!.parent as View).performClick()
        val settings = next(host, SettingsActivity::class.java)

        assertEquals(mobile, settings.findViewById<SettingsItemLayout>(R.id.itemAccount).label)
        // Log-out only opens a confirmation dialog; the session ends when its right button is
        // clicked and the looper is idled.
        settings.findViewById<View>(R.id.tvLogout).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvRightButton).performClick()
        idle()
        assertFalse(AccountManagerDelegator.isLogin())
        assertTrue(settings.isFinishing)
    }

    @Test
    fun clearingTheCacheDeletesItsFilesAndTellsTheUser() {
        // Writes a 2048-byte file into the app cache directory, creating the directory first, so
        // that clearing has something to delete.
        val cached = File(CacheDirectoryProvider.getCacheDirectory(app), "old.bin").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(2048)) }
        val settings = openSettings()
        // Nobody is logged in during this test, so the log-out control is hidden.
        assertEquals(View.GONE, settings.findViewById<View>(R.id.tvLogout).visibility)
        // The cache size label is filled asynchronously; clicking before it appears could act
        // before the screen has measured the cache.
        waitFor { settings.findViewById<SettingsItemLayout>(R.id.itemCache).label.isNotEmpty() }

        settings.findViewById<View>(R.id.itemCache).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvRightButton).performClick()
        // The toast text is the only sign that clearing finished, so the file check waits for it.
        waitFor { latestToastText() == "缓存已清理" }
        assertFalse(cached.exists())
    }

    @Test
    fun aboutRevealsTheDeviceInfoOnlyOnTheFifthTapOfTheLogo() {
        val settings = openSettings()
        settings.findViewById<View>(R.id.itemAbout).performClick()
        val about = next(settings, AboutActivity::class.java)
        val logo = about.findViewById<View>(R.id.ivLogo)
        // Four taps must leave the version info hidden; only the fifth tap reveals it.
        repeat(4) { logo.performClick() }
        assertEquals(View.GONE, about.findViewById<View>(R.id.tvVersionInfo).visibility)
        logo.performClick()
        assertEquals(View.VISIBLE, about.findViewById<View>(R.id.tvVersionInfo).visibility)
        assertTrue(about.findViewById<TextView>(R.id.tvVersionInfo).text.isNotEmpty())
    }

    @Test
    fun protocolRowsOpenTheirPagesInTheWebView() {
        val settings = openSettings()
        // The protocol row opens ProtocalsActivity; its privacy row then starts WebViewActivity
        // with a "uri" extra holding the page id.
        settings.findViewById<View>(R.id.itemProtocal).performClick()
        val protocols = next(settings, ProtocalsActivity::class.java)
        protocols.findViewById<View>(R.id.itemPrivacy).performClick()
        val page = shadowOf(protocols).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        assertTrue(page.getStringExtra("uri")!!.contains("5ee9c9b2a6fed3029cc9d0b4"))

        // The deactivate row belongs to SettingsActivity itself, so its intent is read from
        // settings' queue and not from the protocols screen's queue.
        settings.findViewById<View>(R.id.itemDeactivateAccount).performClick()
        val deactivate = shadowOf(settings).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, deactivate.component!!.className)
        assertTrue(deactivate.getStringExtra("uri")!!.contains("deactivate"))
    }
}
