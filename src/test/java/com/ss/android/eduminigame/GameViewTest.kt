/*
 * Opens a GameView in a Robolectric activity, starts a game by id and waits for its
 * ResultCallback. It then talks to the game through postMessageFromGame with an eventName and a
 * data object. startGame turns any load error into an AssertionError, so a failed load fails at
 * that point. send returns the reply JSON and the throwable as a pair, with a null throwable on
 * success. The server from TestApp.boot is created per test instance and shut down after each
 * test.
 */
package com.ss.android.eduminigame

import android.app.Activity
import android.app.Application
import com.bytedance.ef.apiserver.EfApiServer
import com.dallaren.android.ef.TestApp
import com.dallaren.android.ef.TestApp.waitFor
import com.helium.game.IGameMessageChannel
import com.helium.minigame.SimpleMiniGame
import com.ss.android.ey.eduminigame.callback.ResultCallback
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * A mini-game opened the way its host screen opens it (a GameView in the activity, startGame with
 * the game id): the engine stand-in fetches and unpacks the game's package from the API server
 * stand-in, and the game's bridge calls reach the app's handlers, whose answers go back to the game.
 */
@RunWith(RobolectricTestRunner::class)
class GameViewTest {
    /**
     * JUnit makes a new instance for each test method, so every test boots its own server.
     */
    private val server = TestApp.boot()

    @After
    fun tearDown() = server.shutdown()

    private fun startGame(gameId: String): SimpleMiniGame {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val gameView = GameView(activity)
        activity.setContentView(gameView)
        // Set by onSuccess and polled by waitFor, so startGame returns only after the game has
        // loaded.
        var loaded: String? = null
        gameView.startGame(gameId, object : ResultCallback {
            override fun onSuccess(gameId: String) {
                loaded = gameId
            }

            override fun onError(errorCode: String, errorMessage: String, error: Throwable) {
                // Thrown from inside the callback, on whichever thread delivers the error.
                throw AssertionError(errorMessage, error)
            }
        })
        waitFor { loaded != null }
        // The cast expects the engine's instance to be a SimpleMiniGame; any other type throws
        // ClassCastException here.
        return gameView.gameInstance() as SimpleMiniGame
    }

    private fun send(game: SimpleMiniGame, eventName: String, data: JSONObject): Pair<JSONObject?, Throwable?> {
        var answer: Pair<JSONObject?, Throwable?>? = null
        // Event id 7 is fixed. onError keeps the result, which may be null, together with the
        // throwable, so send reports both.
        game.postMessageFromGame(7, JSONObject().put("eventName", eventName).put("data", data),
            object : IGameMessageChannel.IGameMessageCallback {
                override fun onSuccess(eventId: Int, result: JSONObject) {
                    answer = result to null
                }

                override fun onError(eventId: Int, result: JSONObject?, error: Throwable) {
                    answer = result to error
                }
            })
        waitFor { answer != null }
        return answer!!
    }

    @Test
    fun gameLoadsItsPackageAndItsFetchReachesTheServer() {
        val game = startGame("g1")
        // The package is unpacked under filesDir/minigame/<id>/game_<id>, with its manifest
        // inside.
        assertTrue(File(TestApp.app.filesDir, "minigame/g1/game_g1/manifest.json").isFile)

        // params is passed as a JSON string, not an object. Both the outer err_no of the bridge
        // reply and the err_no of its nested data object must be 0.
        val (reply, error) = send(game, "fetch", JSONObject()
            .put("path", "https://ef.example/api/ef_api/urls/v1/ping")
            .put("method", "post").put("params", "{}").put("needCommonPara", 0))
        assertEquals(null, error)
        assertEquals(0, reply!!.getInt("err_no"))
        assertEquals(0, reply.getJSONObject("data").getInt("err_no"))
    }

    @Test
    fun registrarsFindBridgesByNameAndUnknownNamesAnswerAnError() {
        val game = startGame("g2")
        // "toast" is found through its registrar class (Bridge__toast) and shows the game's text.
        game.postMessageFromGame(8, JSONObject().put("eventName", "toast")
            .put("data", JSONObject().put("msg", "well done")), object : IGameMessageChannel.IGameMessageCallback {
            override fun onSuccess(eventId: Int, result: JSONObject) {}
            override fun onError(eventId: Int, result: JSONObject?, error: Throwable) {}
        })
        waitFor { ShadowToast.getTextOfLatestToast() == "well done" }

        // An event name no registrar knows must fail through onError, with a message that names
        // the event.
        val (_, error) = send(game, "Nowhere.call", JSONObject().put("e_sdk_flag", 1))
        assertEquals("Nowhere.call bridge listener not found", error!!.message)
    }
}
