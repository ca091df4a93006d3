/*
 * Hosts a mini-game in a FrameLayout filled by a SurfaceView, passing the surface size, lifecycle
 * calls and start requests to a MiniGameLauncher. surfaceChanged records the size that the
 * two-argument startGame later hands to the launcher, so starting before the first surfaceChanged
 * passes 0 by 0. An AtomicBoolean lets only the first start reach the launcher; later requests
 * resume the game or return. When the hosting Activity is finishing, onPause also stops and
 * destroys the launcher.
 */
package com.ss.android.eduminigame

import android.app.Activity
import android.content.ContextWrapper
import android.util.Log
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.FrameLayout
import android.widget.Toast

import com.helium.game.IGameMessageChannel
import com.helium.minigame.base.IMiniGame
import com.helium.minigame.base.IMiniGameResourceManager
import com.helium.minigame.base.IMiniGameView
import com.dallaren.android.executor.DelayScheduler
import com.ss.android.ey.eduminigame.bridge.BridgeManager
import com.ss.android.ey.eduminigame.init.MiniGameInitializer
import com.ss.android.ey.eduminigame.init.MiniGameLauncher
import com.ss.android.ey.eduminigame.interfaces.OnSendMsgListener
import com.ss.android.ey.eduminigame.callback.ResultCallback
import com.ss.android.ey.eduminigame.util.GameInfoBuilder

import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean

class GameView(context: ContextWrapper) : FrameLayout(context), SurfaceHolder.Callback {

    val gameContext = context
    var gameController = MiniGameLauncher(context)
    var surfaceView = SurfaceView(context)
    /**
     * Set true by the first start that reaches the launcher and never cleared here, so it marks
     * the game as started for the rest of this view's life.
     */
    private val hadStartedGame = AtomicBoolean(false)
    private var surfaceWidth: Int = 0
    private var surfaceHeight: Int = 0
    private var gameId: String? = ""

    init {
        initView()
    }

    private fun initView() {
        addView(surfaceView, LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        ))
        // Registers this view for surface callbacks; only surfaceChanged records anything, the
        // width and height used by the two-argument startGame.
        surfaceView?.holder?.addCallback(this)
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Keeps the screen awake only while the view is attached to a window.
        surfaceView?.keepScreenOn = false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        surfaceView?.keepScreenOn = true
    }

    override fun surfaceCreated(holder: SurfaceHolder) {

    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        surfaceHeight = height
        surfaceWidth = width
    }

    override fun surfaceDestroyed(holder: SurfaceHolder?) {

    }

    fun gameInstance() = gameController?.miniGame

    fun getMiniGameResourceManager(): IMiniGameResourceManager<IMiniGame, IMiniGameView>? =
        gameController?.getMiniGameResourceManager()

    fun getMessageChannel(): IGameMessageChannel? {
        return gameController.getMessageChannel()
    }

    /**
     * 生命周期相关函数
     */
    fun onResume() {
        // Resumes and shows the launcher, then resumes the mini-game itself if the launcher holds
        // one; the two-argument startGame also calls this when the game was already started.
        gameController.onResume()
        gameController.onShow()
        gameController.miniGame?.resume()
    }

    fun onPause() {
        gameController?.onPause()
        // Only a finishing Activity tears the game down, with onStop before onDestroy inside
        // DelayScheduler.runSafely; a plain pause leaves it alive for onResume.
        if ((gameContext as Activity).isFinishing) {
            DelayScheduler.runSafely {
                gameController.onStop()
                gameController.onDestroy()
            }
        }
    }

    fun startGame(
        gameId: String?,
        surfaceView: SurfaceView?,
        surfaceWidth: Int,
        surfaceHeight: Int,
        paramMap: HashMap<String, Any?>,
        resultCallback: ResultCallback?
    ) {
        // A non-null view replaces this.surfaceView even when the game is already running, because
        // the swap comes before the started check.
        surfaceView?.let {
            this.surfaceView = surfaceView
        }

        if (hadStartedGame.get()) {
            return
        }

        hadStartedGame.getAndSet(true)
        gameController.startGame(
            gameId,
            surfaceView,
            surfaceWidth,
            surfaceHeight,
            paramMap,
            resultCallback
        )
    }

    @JvmOverloads
    fun startGame(gameId: String?, resultCallback: ResultCallback? = null) {
        // A null or empty id shows a toast and throws when MiniGameInitializer.isDebug is true,
        // and is ignored otherwise.
        if (gameId.isNullOrEmpty()) {
            if (MiniGameInitializer.isDebug()) {
                Toast.makeText(gameContext, "GameView : gameId is NULL", Toast.LENGTH_LONG).show()
                throw NullPointerException("GameView : gameId is NULL")
            }
            return
        }
        Log.d("MiniGameBase", "start Game $gameId")
        this.gameId = gameId

        // A repeated start does not relaunch; it resumes the running game, and resultCallback is
        // not used on this path.
        if (hadStartedGame.get()) {
            onResume()
            return
        }

        hadStartedGame.getAndSet(true)
        if (gameContext is OnSendMsgListener) {
            gameController.setListener(gameContext)
        }
        gameController.startGame(
            gameId,
            surfaceView,
            surfaceWidth,
            surfaceHeight,
            createParamMap(gameId),
            resultCallback
        )
        // The bridge gets a weak reference, so it does not keep this view or its Activity from
        // being collected.
        BridgeManager.setGameView(WeakReference(this))
    }

    private fun createParamMap(gameId: String): HashMap<String, Any> {
        var paramsMap = hashMapOf<String, Any>()
        MiniGameSettings.run {
            val packageDebug = getUseDebugPackage()
            // Both flags are true only when the app is in debug mode and the debug-package
            // preference, false by default, is set.
            paramsMap["debug"] = MiniGameInitializer.isDebug() && packageDebug
            paramsMap["isTest"] = MiniGameInitializer.isDebug() && packageDebug
        }

        paramsMap["launchOption"] = GameInfoBuilder.buildGameInfo(gameId)
        return paramsMap

    }


     fun onStop() {
        gameController?.onStop()
    }

     fun onStart() {
        gameController?.onStart()
    }

     fun onDestroy() {
        gameController?.onDestroy()
    }

     fun onShow() {
        gameController?.onShow()
    }

}
