/*
 * Hosts a mini-game inside a question view. render adds a GameView behind the layout's loading
 * overlay, starts the game for legoModel.gameAppId, and subscribes to the hide-loading bus
 * channel. When GameHideLoading posts on that channel, onChanged stops the loading animation and
 * removes the overlay. Resume and pause are forwarded to the GameView. Quit, container dismissal
 * and detach each destroy the game controller, and quit and dismissal also restore the AutoSize
 * density that render cancelled.
 */
package com.dallaren.android.ef.question.minigame

import android.annotation.SuppressLint
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.jeremyliao.liveeventbus.LiveEventBus
import com.dallaren.android.ef.b.lego.LegoInteractionModel
import com.dallaren.android.ef.question.QuestionView
import com.dallaren.android.ef.question.R
import com.dallaren.android.ef.question.api.CommonPageModel
import com.dallaren.android.ef.question.api.InteractionContainer
import com.dallaren.android.ef.question.event.ExerciseTracker
import com.dallaren.android.ef.question.minigame.bridge.GameHideLoading
import com.dallaren.android.ui.lottie.PrekLottieAnimationView
import com.ss.android.eduminigame.GameView
import com.ss.android.ey.eduminigame.callback.ResultCallback as StartGameCallback
import me.jessyan.autosize.AutoSizeCompat

@SuppressLint("ViewConstructor")
class MiniGameView(activity: FragmentActivity) : QuestionView(activity), Observer<Any> {

    /**
     * Created on first access, which is the addView call in render.
     */
    private val gameView: GameView by lazy {
        GameView(activity)
    }

    override fun layoutRes(): Int {
        return R.layout.layout_question_minigame
    }

    override fun render(
        model: CommonPageModel,
        legoModel: LegoInteractionModel,
        container: InteractionContainer,
        startRenderTime: Long,
        index: Int,
        total: Int,
        extraData: Pb_EfApiCommon.ClassV1ModuleInfo?
    ) {
        super.render(model, legoModel, container, startRenderTime, index, total, extraData)
        // Index 0 puts the game below the layout's own children, so the loading overlay stays on
        // top until onChanged removes it.
        addView(gameView, 0, FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // With no game id, the view closes before subscribing or starting the game, but the empty
        // GameView has already been added.
        if (legoModel.gameAppId.isEmpty()) {
            close()
            return
        }
        // Tied to the activity's lifecycle; it is also removed explicitly in onDetachedFromWindow.
        LiveEventBus.get<Any>(GameHideLoading.MINI_GAME_HIDE_LOADING).observe(activity, this)
        // Density adaptation is switched off on these resources while the game runs; quit and
        // onContainerDismiss switch it back on.
        AutoSizeCompat.cancelAdapt(resources)
        gameView.startGame(legoModel.gameAppId, object : StartGameCallback {
            // Success needs no action here, because the overlay is removed only when the
            // hide-loading event arrives.
            override fun onSuccess(gameId: String) {}
            override fun onError(gameId: String, errMsg: String, errorInfo: Throwable) {
                close()
            }
        })
        // Stored so GameTrack can attach it to finish events sent later by the game.
        GameIdHolder.gameId = legoModel.gameAppId
        ExerciseTracker.instance.reportPictureBookEnter(legoModel.gameName, container.extraData)
    }

    override fun resumeInteraction() {
        super.resumeInteraction()
        gameView.onResume()
    }

    override fun pauseInteraction() {
        super.pauseInteraction()
        gameView.onPause()
    }

    override fun quit() {
        super.quit()
        AutoSizeCompat.autoConvertDensityBaseOnWidth(resources, 812f)
        gameView.gameController.onDestroy()
    }

    override fun onContainerDismiss() {
        super.onContainerDismiss()
        AutoSizeCompat.autoConvertDensityBaseOnWidth(resources, 812f)
        gameView.gameController.onDestroy()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LiveEventBus.get<Any>(GameHideLoading.MINI_GAME_HIDE_LOADING).removeObserver(this)
        gameView.gameController.onDestroy()
    }

    /**
     * The posted value is ignored; any event on the channel hides the loading UI.
     */
    override fun onChanged(t: Any) {
        findViewById<PrekLottieAnimationView>(R.id.lavLoading).cancelAnimation()
        removeView(findViewById<FrameLayout>(R.id.loadingContainer))
    }
}
