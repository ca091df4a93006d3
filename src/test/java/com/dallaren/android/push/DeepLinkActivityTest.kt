package com.dallaren.android.push

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.bytedance.push.PushBody
import com.bytedance.push.PushSdk
import com.dallaren.android.ef.TestApp
import com.dallaren.android.ef.coursedetail.game.EfMiniGameLandscapeActivity
import com.dallaren.android.ef.webview.WebViewActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Push opens and deep links: the push SDK, started by PushInitTask, hands an opened notification to the app's
 * PushOpenHandler, which starts DeepLinkActivity with the message's url; DeepLinkActivity routes it (its
 * `open_url` extra first, else the intent's data) through SmartRouter and closes.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = TestApp.boot()

    @After
    fun tearDown() = server.shutdown()

    private fun trampoline(intent: Intent): Pair<DeepLinkActivity, Intent?> {
        val activity = Robolectric.buildActivity(DeepLinkActivity::class.java, intent).setup().get()
        return activity to shadowOf(activity).nextStartedActivity
    }

    @Test
    fun pushAndDeepLinksReachTheirRoutes() {
        // A notification opened: its url reaches the web page route.
        PushSdk.getInstance().onNotificationOpened(app, 1, PushBody(JSONObject().put("id", 7)
            .put("open_url", "snssdk://webview/webview?uri=https%3A%2F%2Fweb.example%2Fpage%2Findex.html")))
        val push = shadowOf(app).nextStartedActivity
        assertEquals(DeepLinkActivity::class.java.name, push.component?.className)
        val (pushTrampoline, page) = trampoline(push)
        assertEquals(WebViewActivity::class.java.name, page!!.component?.className)
        assertEquals("https://web.example/page/index.html", page.getStringExtra("uri"))
        assertTrue(pushTrampoline.isFinishing)

        // A notification intent's open_url extra wins over its data.
        val (_, game) = trampoline(Intent(app, DeepLinkActivity::class.java)
            .putExtra("from_notification", true).putExtra("msg_id", 9L)
            .putExtra("open_url", "//ef/minigame/entrance?game_id=g_fruit")
            .setData(android.net.Uri.parse("//webview/webview")))
        assertEquals(EfMiniGameLandscapeActivity::class.java.name, game!!.component?.className)
        assertEquals("g_fruit", game.getStringExtra("game_id"))

        // A link that no route takes opens nothing; the trampoline still closes.
        val (lost, none) = trampoline(Intent(app, DeepLinkActivity::class.java)
            .setData(android.net.Uri.parse("snssdk://nowhere/page")))
        assertEquals(null, none)
        assertTrue(lost.isFinishing)
    }

    /** A link in the app's router scheme (SmartRouterInitTask: AppContext.scheme + aid) opens DeepLinkActivity by the
     * manifest's filter, which routes it. */
    @Test
    fun appSchemeLinkOpensTheTrampolineByItsIntentFilter() {
        val link = Intent(Intent.ACTION_VIEW, android.net.Uri.parse(
            "snssdk3274://webview/webview?uri=https%3A%2F%2Fweb.example%2Fa.html")).addCategory(Intent.CATEGORY_BROWSABLE)
        val target = app.packageManager.resolveActivity(link, 0)!!.activityInfo
        assertEquals(DeepLinkActivity::class.java.name, target.name)
        val (_, page) = trampoline(link.setClassName(app, target.name))
        assertEquals(WebViewActivity::class.java.name, page!!.component?.className)
        assertEquals("https://web.example/a.html", page.getStringExtra("uri"))
    }
}
