/*
 * Binds the portrait playing-control layout to AbstractVideoPlayingControlView by looking up its
 * widgets by id, and returns null for the lock, resolution and current-name hooks. The back button
 * is the only view kept always visible. Whenever the controls are shown or hidden, the share
 * button's visibility is set again from the current view-model state.
 */
package com.dallaren.android.ef.song.mv.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.mvrx.withState
import com.dallaren.android.ef.song.R
import com.dallaren.android.ui.view.setVisibleWhen
import com.ss.ttvideoengine.Resolution

class PortraitPlayingControlView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AbstractVideoPlayingControlView(context, attrs, defStyleAttr) {
    override fun videoPlayingControlViewLayout(): Int = R.layout.layout_video_playing_control_portrait

    override fun videoPlayView(): ImageView = findViewById<ImageView>(R.id.ivVideoPlay)

    override fun videoSeekBarView(): SongVideoSeekBar = findViewById(R.id.videoSeekBar)

    override fun videoSeekBarGroup(): ViewGroup = findViewById<ConstraintLayout>(R.id.clSeekBarContainer)

    override fun videoPlayProgressView(): TextView = findViewById(R.id.tvCurrentProgress)

    override fun videoTotalDurationView(): TextView = findViewById(R.id.tvVideoDuration)

    override fun videoBackView(): ImageView = findViewById<AppCompatImageView>(R.id.ivVideoBack)

    override fun videoFullScreenView(): ImageView = findViewById(R.id.ivFullScreen)

    override fun videoShareView(): ImageView = findViewById(R.id.ivVideoShare)

    /**
     * Portrait has no next button, so this returns null while the other controls are found by id.
     */
    override fun videoNextView(): ImageView? = null

    override fun videoToastContainer(): ViewGroup = findViewById<ConstraintLayout>(R.id.clVideoToastContainer)

    override fun videoToastView(): TextView = findViewById(R.id.tvVideoToast)

    override fun videoToastTails(): TextView = findViewById(R.id.tvToastTail)

    override fun videoSeekBarMaskView(): View = findViewById(R.id.vBottomMask)

    // 以下UI在竖屏这里暂时用不到
    override fun videoLockView(): LottieAnimationView? = null
    override fun videoPLayProgressAndTotalDurationView(): TextView? = null
    override fun videoResolutionPanelView(): ViewGroup? = null
    override fun resolutionList(): MutableList<Pair<TextView, Resolution>>? = null
    override fun videoCurrentNameTagView(): ImageView? = null
    override fun videoCurrentNameView(): TextView? = null
    override fun videoChangeResolutionView(): TextView? = null
    override fun videoResolutionToastView(): TextView? = null


    /**
     * Built during construction, so the back view is looked up by id at that moment and must
     * already be present in the inflated layout.
     */
    private val visibleList = mutableListOf<View>().apply {
        add(videoBackView())
    }

    /**
     * Returns the same list instance each time, and that list holds only the back view.
     */
    override fun alwaysVisibleViews(): List<View> {
        return visibleList
    }

    override fun onHideControlView() {
        // withState reads the view model's current state synchronously. The share button's
        // visibility is then set from isShareVisible(), the same rule used in onShowControlView.
        withState(viewModel()) { state ->
            videoShareView().setVisibleWhen {
                state.viewVisibilityModel.isShareVisible()
            }
        }
    }

    /**
     * isLocking is not consulted here, so the share button follows the same state check as when
     * hiding.
     */
    override fun onShowControlView(isLocking: Boolean) {
        withState(viewModel()) { state ->
            videoShareView().setVisibleWhen {
                state.viewVisibilityModel.isShareVisible()
            }
        }
    }
}
