/*
 * Drives the mini-game host activity as the router opens it. open routes a URL, takes the intent
 * the router started from the application, and builds whatever activity class that intent names.
 * game waits until the host's GameView has loaded a SimpleMiniGame. send posts a bridge event as
 * if it came from the game's script, then either waits for the callback or just idles the main
 * looper. The tests then check the visible effect of each bridge call: the loading view removed,
 * the log entry written, the fetch reply, or the activity finishing.
 */
package com.dallaren.android.ef.coursedetail.game

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.bytedance.ef.apiserver.EfApiServer
import com.bytedance.router.SmartRouter
import com.dallaren.android.ef.TestApp
import com.dallaren.android.ef.TestApp.waitFor
import com.dallaren.android.ef.coursedetail.R
import com.helium.game.IGameMessageChannel
import com.helium.minigame.SimpleMiniGame
import com.ss.android.eduminigame.GameView
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The mini-game host as the route opens it: the game's package comes from the API server stand-in and the
 * game's ef.* bridge calls reach the host (hide the loading, track, fetch through RpcAdapter, finish, back).
 */
@RunWith(RobolectricTestRunner::class)
class EfMiniGameActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Boots the server in a property initializer, so it starts for each test instance and tearDown
     * shuts it down.
     */
    private val server = TestApp.boot()

    @After
    fun tearDown() = server.shutdown()

    /** The loaded game of the host's GameView. */
    private fun game(activity: EfMiniGameActivity): SimpleMiniGame {
        // Expects the GameView to be the first child of rootView.
        val gameView = activity.findViewById<android.widget.FrameLayout>(R.id.rootView).getChildAt(0) as GameView
        waitFor { gameView.gameInstance() != null }
        return gameView.gameInstance() as SimpleMiniGame
    }

    /** What the game's script sends; the answer (or null for none within the wait) comes back. */
    private fun send(game: SimpleMiniGame, eventName: String, data: JSONObject, answered: Boolean = true): JSONObject? {
        var answer: JSONObject? = null
        // Wraps the event as {"eventName", "data"}. Both callbacks set answer, and an error
        // becomes {"error": "..."}, so a waiting test ends whichever callback runs.
        game.postMessageFromGame(3, JSONObject().put("eventName", eventName).put("data", data),
            object : IGameMessageChannel.IGameMessageCallback {
                override fun onSuccess(eventId: Int, result: JSONObject) { answer = result }
                override fun onError(eventId: Int, result: JSONObject?, error: Throwable) { answer = JSONObject().put("error", "$error") }
            })
        // For bridges that send no reply, it runs one main-looper idle and returns what is there,
        // usually null.
        if (answered) waitFor { answer != null } else shadowOf(Looper.getMainLooper()).idle()
        return answer
    }

    private fun open(url: String, gameId: String?): EfMiniGameActivity {
        // game_id is added only when it is non-null; the portrait test passes null.
        SmartRouter.buildRoute(app, url).apply { if (gameId != null) withParam("game_id", gameId) }.open()
        val intent = shadowOf(app).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<EfMiniGameActivity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    @Test
    fun routeHostsTheGameAndTheBridgesHideTheLoadingAndClose() {
        val activity = open("//ef/minigame/entrance", "g_fruit")
        assertEquals(EfMiniGameLandscapeActivity::class.java, activity.javaClass)
        assertNotNull(activity.findViewById<View>(R.id.loadingContainer))
        val game = game(activity)
        send(game, "ef.gameHideLoading", JSONObject(), answered = false)
        waitFor { activity.findViewById<View>(R.id.loadingContainer) == null }

        send(game, "ef.gameTrack", JSONObject().put("eventName", "mini_game_start")
            .put("params", JSONObject().put("level", 2)), answered = false)
        // the app's tracker logs the event
        val logged = { org.robolectric.shadows.ShadowLog.getLogsForTag(com.ss.android.common.applog.AppLog.TAG).map { it.msg } }
        waitFor { logged().any { it.startsWith("event mini_game_start ") } }
        // The tracker logs "event <name> <json>". The JSON after the prefix must carry level 2
        // from the game's params.
        assertEquals(2, JSONObject(logged().last { it.startsWith("event mini_game_start ") }.removePrefix("event mini_game_start ")).getInt("level"))

        val reply = send(game, "ef.gameFetch", JSONObject().put("path", "https://ef.example/api/ef_api/urls/v1/ping")
            .put("method", "post").put("params", "{}").put("needCommonPara", 0))!!
        assertEquals(0, reply.getInt("err_no"))

        send(game, "ef.gameFinish", JSONObject(), answered = false)
        waitFor { activity.isFinishing }
    }

    @Test
    fun theGamesBackCallClosesTheHost() {
        val activity = open("//ef/minigame/entrance", "g_back")
        send(game(activity), "ef.gameBack", JSONObject(), answered = false)
        waitFor { activity.isFinishing }
    }

    @Test
    fun withoutAGameIdThePortraitEntranceCloses() {
        val activity = open("//ef/minigame/portrait_entrance", null)
        // Reads the orientation from the manifest's activity info. With no game id, the activity
        // is already finishing right after setup, with no wait needed.
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT,
            activity.packageManager.getActivityInfo(activity.componentName, 0).screenOrientation)
        assertTrue(activity.isFinishing)
    }
}
