/*
 * Each test drives a fresh HomeActivity with a "dance_id=" text placed on the clipboard before it
 * comes to the front, waits for the dialog holding a given text, clicks a button in it, and checks
 * which activity or bus event follows. The dance's course state is set on the server's data
 * between steps, and the activity is paused and resumed again to get a second offer. A server is
 * booted for each test instance and shut down after each test.
 */
package com.dallaren.android.ef.home.ui

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import com.bytedance.sdk.account.c.AccountSdk
import com.dallaren.android.ef.TestApp
import com.dallaren.android.ef.dancer.DanceRecorderActivity
import com.dallaren.android.ef.TestApp.find
import com.dallaren.android.ef.TestApp.pass
import com.dallaren.android.ef.TestApp.waitFor
import com.dallaren.android.ef.dancer.shootlist.ShootListActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/**
 * A "dance_id=" text on the clipboard when home comes to the front: home looks the dance up
 * (get_dance_info_by_id) and offers it; a song-course dance opens the recorder, a system-course dance
 * waits for its class to unlock or for the course to be bought (its sale page opens).
 */
@RunWith(RobolectricTestRunner::class)
class HomeDanceDialogTest {
    /**
     * One server for each test instance; the second test changes its dance data through
     * server.data() while the activity runs.
     */
    private val server = TestApp.boot()

    @After
    fun tearDown() {
        server.shutdown()
    }

    /**
     * The clip must be in place before start().resume(), because the dance is offered when home
     * comes to the front.
     */
    private fun resumeWithClip(controller: ActivityController<HomeActivity>, text: String) {
        (controller.get().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            .setPrimaryClip(ClipData.newPlainText("", text))
        controller.start().resume().visible()
    }

    /**
     * Each polling round first calls pass(100), then takes the last dialog that is still showing
     * and has a view with this text. A dialog from an earlier step that is still open but lacks
     * the text is skipped.
     */
    private fun dialogWith(text: String): Dialog {
        var dialog: Dialog? = null
        waitFor {
            pass(100)
            dialog = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && find(it.window!!.decorView, text) != null }
            dialog != null
        }
        return dialog!!
    }

    /**
     * Reads the text of the first item of the primary clip, and throws if there is no clip.
     */
    private fun clip(home: HomeActivity) =
        (home.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()

    @Test
    fun songCourseDanceIsOfferedAndOpensTheRecorder() {
        val controller = Robolectric.buildActivity(HomeActivity::class.java).create()
        resumeWithClip(controller, "dance_id=201")
        val home = controller.get()

        find(dialogWith("一起来跳舞吧").window!!.decorView, "去表演")!!.performClick()
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(DanceRecorderActivity::class.java.name, opened.component!!.className)
        assertEquals("shoot_same_type_toast", opened.getStringExtra("enter_from"))
        assertEquals(" ", clip(home)) // the clipboard is cleared so the dance is offered once
    }

    @Test
    fun systemCourseDanceWaitsForUnlockOrForTheCourse() {
        val app = TestApp.app
        val mobile = "13700137000"
        // Sign in first. Send a code, then log in with the code TestApp recorded for this number,
        // idling the main looper after each call so its callback has run.
        AccountSdk.getAccountApi(app).sendCode(mobile, null, 24, object : com.bytedance.sdk.account.e.b.a.SendSmsCodeCallback() {})
        shadowOf(Looper.getMainLooper()).idle()
        AccountSdk.getAccountApi(app).smsLogin(mobile, TestApp.sentCode(mobile), null, object : com.bytedance.sdk.account.e.b.a.SmsLoginCallback() {})
        shadowOf(Looper.getMainLooper()).idle()
        // With the third argument true, this dance shows "课程还没解锁". Set to false later, it shows
        // "还没有购买课程" instead.
        server.data().setDanceCourse(203, 2, true, false)
        val controller = Robolectric.buildActivity(HomeActivity::class.java).create()
        resumeWithClip(controller, "dance_id=203")
        val home = controller.get()

        find(dialogWith("一起来跳舞吧").window!!.decorView, "去表演")!!.performClick()
        find(dialogWith("课程还没解锁").window!!.decorView, "拍其他的")!!.performClick()
        assertEquals(ShootListActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)

        server.data().setDanceCourse(203, 2, false, false)
        val sale = ArrayList<Int>()
        // The observer is registered before the purchase click, so the course type posted on the
        // bus is captured.
        LiveEventBus.get<Int>("open_course_sale_page").observeForever { sale.add(it) }
        // Pausing and resuming with a new clip brings home to the front again, so the same dance
        // is offered a second time.
        controller.pause()
        resumeWithClip(controller, "dance_id=203")
        find(dialogWith("一起来跳舞吧").window!!.decorView, "去表演")!!.performClick()
        find(dialogWith("还没有购买课程").window!!.decorView, "去购买")!!.performClick()
        waitFor { sale == listOf(2) }
        // The home tab opens the sale page of that course type (get_hp_sale_list).
        val opened = ArrayList<String?>()
        // generateSequence drains every started activity until it returns null. The uris are kept
        // across rounds, so a sale page started in any round counts.
        waitFor(100) {
            opened.addAll(generateSequence { shadowOf(home).nextStartedActivity }.map { it.getStringExtra("uri") })
            opened.any { it != null && it.endsWith("/static/page/goods_1.html") }
        }
    }
}
