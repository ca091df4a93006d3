/*
 * Runs a mini-game full-screen. onCreate adds a GameView under the layout's existing children,
 * reads the game id from the intent, and starts the game; a missing id or a start error closes the
 * screen. Pause and resume are passed on to the view. The CourseDetailCallback methods post their
 * work to the main thread. The finished flag lets onDestroy skip tearing down the controller when
 * finish() has already done it.
 */
package com.dallaren.android.ef.coursedetail.game

import android.app.Activity
import android.os.Bundle
import android.widget.FrameLayout
import com.selrirex.android.monitor.api.PrekTrackDelegate
import com.dallaren.android.ef.coursedetail.R
import com.dallaren.android.ef.coursedetail.api.CourseDetailCallback
import com.dallaren.android.threadpool.PrekThreadUtils
import com.dallaren.android.ui.lottie.PrekLottieAnimationView
import com.ss.android.eduminigame.GameView
import com.ss.android.ey.eduminigame.callback.ResultCallback
import me.jessyan.autosize.internal.CancelAdapt
import org.json.JSONObject

open class EfMiniGameActivity : Activity(), CourseDetailCallback, CancelAdapt {

    // Set once finish() has already destroyed the game controller
    private var finished: Boolean = false

    /**
     * Created lazily on first access through gameView, which happens when onCreate adds it to the
     * layout.
     */
    private val gameViewDelegate by lazy {
        GameView(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.ef_coursedetail_activity_minigame)
        val gameId = intent.getStringExtra("game_id")

        findViewById<FrameLayout>(R.id.rootView).apply {
            // Index 0 places the game behind the loading container already in rootView, so the
            // loading overlay stays on top until onFinish removes it.
            addView(
                gameView,
                0,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT,
                )
            )
        }

        // This check comes after the view is attached, so an absent or empty id closes the screen
        // without starting any game.
        if (gameId.isNullOrEmpty()) {
            finish()
            return
        }

        gameView.startGame(gameId, object : ResultCallback {
            override fun onSuccess(gameId: String) {
                /* no-op */
            }

            override fun onError(errorCode: String, errorMessage: String, error: Throwable) {
                finish()
            }
        })
    }

    private val gameView: GameView
        get() {
            return gameViewDelegate
        }

    override fun onClose() {
        // Posted to the main thread because finish() works on the activity and the game view.
        PrekThreadUtils.runOnMainThread {
            finish()
        }
    }

    /**
     * Tears down the game controller right after super.finish() and sets the flag, so onDestroy
     * does not repeat the teardown.
     */
    override fun finish() {
        super.finish()
        gameView.gameController.onDestroy()
        finished = true
    }

    override fun onDestroy() {
        super.onDestroy()
        if (!finished) {
            gameView.gameController.onDestroy()
        }
    }

    override fun onResume() {
        super.onResume()
        gameView.onResume()
    }

    override fun onPause() {
        super.onPause()
        gameView.onPause()
    }

    override fun onRetry() {
        PrekThreadUtils.runOnMainThread {
            finish()
        }
    }

    override fun onFinish() {
        PrekThreadUtils.runOnMainThread {
            // Stops the loading animation and removes its container, leaving the game view that
            // was inserted underneath visible.
            findViewById<PrekLottieAnimationView>(R.id.lavLoading).cancelAnimation()
            findViewById<FrameLayout>(R.id.rootView).removeView(findViewById<FrameLayout>(R.id.loadingContainer))
        }
    }

    override fun sendEvent(event: String, params: JSONObject) {
        PrekThreadUtils.runOnMainThread {
            PrekTrackDelegate.onEventV3(event, params)
        }
    }
}
