/*
 * Draws the on-screen controls for an interactive course video: play/pause, back, a lock toggle, a
 * seek bar with key points, a resolution picker and a viewer count. Clicks and drags are passed on
 * to outside listeners or turned into calls on the shared InteractionVideoViewModel. The view does
 * not keep its own visibility state; it subscribes to view model properties and redraws from them.
 * A single delayed HideTask, restarted on each interaction, sets control visibility to false after
 * five seconds. The view starts gone and only appears once the view model reports onRenderStart.
 */
package com.dallaren.android.ef.coursedetail.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.viewModel
import com.airbnb.mvrx.withState
import com.bytedance.minddance.android.common.notch.NotchScreenUtils
import com.dallaren.android.ef.coursedetail.R
import com.dallaren.android.ef.coursedetail.model.VideoProgressRenderModel
import com.dallaren.android.ef.coursedetail.model.ViewVisibilityModel
import com.dallaren.android.ef.coursedetail.monitor.CourseEventTracker
import com.dallaren.android.ef.coursedetail.state.InteractionVideoState
import com.dallaren.android.ef.coursedetail.util.CourseDetailUtil
import com.dallaren.android.ef.coursedetail.viewmodule.InteractionVideoViewModel
import com.dallaren.android.executor.DelayScheduler
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.ui.view.DelayedClickListener
import com.dallaren.android.ui.view.setDelayedClickListener
import com.dallaren.android.ui.view.setGone
import com.dallaren.android.ui.view.setVisible
import com.ss.ttvideoengine.Resolution

import kotlinx.android.synthetic.main.ef_coursedetail_layout_video_control_content.view.*

/**
 * 视频控制Container，前台显示UI
 *
 */
class VideoControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        const val TAG = "VideoControlView"
        /**
         * Delay in milliseconds between the last interaction and the automatic hide of the
         * controls.
         */
        const val HIDE_TASK_INTERVAL = 5000L
    }

    // Called for play/pause taps and for the second-click gesture on the background; the view only
    // forwards the click and never changes the playing state itself.
    var playClickListener: OnClickListener? = null
    var quitClickListener: OnClickListener? = null

    // Assigned only in init when the context is a FragmentActivity; every click handler,
    // subscription and HideTask reads it.
    private lateinit var videoViewModel: InteractionVideoViewModel

    // One shared instance, so removeOnMain in cancelHideTask can find and remove the exact
    // runnable posted earlier.
    private var hideTask: HideTask = HideTask()

    private var lifecycleOwner: LifecycleOwner? = null

    /**
     * 拖动进度条监听
     */
    interface DragProgressListener {

        /**
         * Fired when a finger starts tracking the seek bar; the hide timer is cancelled just
         * before this call.
         */
        fun onDragStart()

        /**
         * Reported only for user-driven progress changes between start and stop, never for updates
         * made by renderProgress.
         */
        fun onDragProgress(progress: Int)

        /**
         * Receives the seek bar's progress at the moment the finger lifts.
         */
        fun onDragStop(progress: Int)
    }

    var dragProgressListener: DragProgressListener? = null

    // True only between onStartTrackingTouch and onStopTrackingTouch; gates onDragProgress.
    private var inTouch: Boolean = false

    // Last lock state whose animation was played; null at first, so the first show call always
    // plays an animation whichever way it goes.
    private var lock: Boolean? = null

    init {

        // The view model is shared at activity scope, so this view sees the same state as the rest
        // of the screen.
        if (context is FragmentActivity) {
            lifecycleOwner = context
            videoViewModel = context.viewModel<FragmentActivity, InteractionVideoViewModel, InteractionVideoState>().value
        }

        inflate(context, R.layout.ef_coursedetail_layout_video_control_content, this)

        setOnClickListener(object : DelayedClickListener() {
            // Flips showControlView based on the state read right now, for example true becomes
            // false, and restarts the hide countdown.
            override fun onDelayedClick(v: View) {
                postHideTask()
                withState(videoViewModel) {
                    videoViewModel.updateControlVisibility(!it.viewVisibilityModel.showControlView)
                }
            }

            override fun onSecondClick(v: View) {
                postHideTask()
                withState(videoViewModel) {
                    // While locked, this gesture is ignored so playback cannot be toggled from
                    // behind the lock.
                    if (!it.viewVisibilityModel.controlViewLocking) {
                        playClickListener?.onClick(viewPlay)
                    }
                }
            }
        })

        // 回退
        viewBack.setDelayedClickListener {
            quitClickListener?.onClick(it)
        }

        // 播放、暂停
        viewPlay.setDelayedClickListener {
            postHideTask()
            playClickListener?.onClick(it)
        }

        // lock、unlock
        viewLock.setDelayedClickListener {
            postHideTask()
            withState(videoViewModel) {
                // The state captured by withState is the old one, so the new lock value is its
                // inverse; old false means the screen is now being locked, which is why
                // clickLockScreen is tracked in that branch.
                videoViewModel.updateControlLockState(!it.viewVisibilityModel.controlViewLocking)
                if (!it.viewVisibilityModel.controlViewLocking) {
                    CourseEventTracker.instance.clickLockScreen()
                } else {
                    CourseEventTracker.instance.clickUnlockScreen()
                }
            }
        }

        // 展示分辨率choose panel
        tvCurrentResolution.setDelayedClickListener {
            showResolutionChoosePanel()
        }

        // 切换到极清分辨率
        tvExtremelyHigh.setDelayedClickListener {
            changeResolutionIfNeed(Resolution.ExtremelyHigh)
        }

        // 切换到超清分辨率
        tvSuperHighResolution.setDelayedClickListener {
            changeResolutionIfNeed(Resolution.SuperHigh)

        }

        // 切换到高清分辨率
        tvHighResolution.setDelayedClickListener {
            changeResolutionIfNeed(Resolution.High)
        }

        videoSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // fromUser alone would also fire during keyboard or accessibility changes;
                // requiring inTouch limits reports to a finger drag.
                if (inTouch && fromUser) {
                    dragProgressListener?.onDragProgress(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // Controls stay on screen for the whole drag; postHideTask in onStopTrackingTouch
                // restarts the countdown.
                cancelHideTask()
                inTouch = true
                dragProgressListener?.onDragStart()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                inTouch = false
                postHideTask()
                dragProgressListener?.onDragStop(videoSeekBar.progress)
            }
        })

        subscribeData(context)

        // Starts hidden; the onRenderStart subscription makes the view visible once rendering
        // begins.
        setGone(this@VideoControlView)
    }

    // Always closes the picker and restores the main controls; the view model update and tracking
    // happen only if the chosen resolution differs, so picking the current one just closes the
    // panel.
    private fun changeResolutionIfNeed(resolution: Resolution){
        setGone(llResolutionChoose)
        setVisible(clVideoControl)
        withState(videoViewModel) {
            if (it.resolution != resolution) {
                videoViewModel.updateVideoResolution(resolution)
                CourseEventTracker.instance.clickSwitchResolution(resolution)
            }
        }
    }

    // Subscriptions exist only if the context is a LifecycleOwner; each callback runs when its
    // selected state property changes.
    private fun subscribeData(context: Context) {
        (context as? LifecycleOwner)?.let {
            videoViewModel.selectSubscribe(
                it,
                prop1 = InteractionVideoState::videoSeekBarRenderModel
            ) {
                renderProgress(it)
            }

            videoViewModel.selectSubscribe(
                it,
                prop1 = InteractionVideoState::playing
            ) {
                renderPlay(it)
            }

            videoViewModel.selectSubscribe(
                it,
                prop1 = InteractionVideoState::viewVisibilityModel
            ) {
                render(it)
            }

            videoViewModel.selectSubscribe(
                it,
                prop1 = InteractionVideoState::resolution
            ) {
                // The selected option gets the link colour and the other two the white colour; any
                // other Resolution value is drawn exactly like High.
                when (it) {
                    Resolution.ExtremelyHigh -> {
                        tvHighResolution.setTextColor(resources.getColor(R.color.ef_common_ui_colorWhiteAlpha90))
                        tvSuperHighResolution.setTextColor(resources.getColor(R.color.ef_common_ui_colorWhiteAlpha90))
                        tvExtremelyHigh.setTextColor(resources.getColor(R.color.ef_common_ui_colorLinkBtnText))
                        tvCurrentResolution.setText(R.string.ef_coursedetail_extremely_high_resolution)
                    }
                    Resolution.SuperHigh -> {
                        tvHighResolution.setTextColor(resources.getColor(R.color.ef_common_ui_colorWhiteAlpha90))
                        tvSuperHighResolution.setTextColor(resources.getColor(R.color.ef_common_ui_colorLinkBtnText))
                        tvExtremelyHigh.setTextColor(resources.getColor(R.color.ef_common_ui_colorWhiteAlpha90))
                        tvCurrentResolution.setText(R.string.ef_coursedetail_super_high_resolution)
                    }
                    Resolution.High -> {
                        tvHighResolution.setTextColor(resources.getColor(R.color.ef_common_ui_colorLinkBtnText))
                        tvSuperHighResolution.setTextColor(resources.getColor(R.color.ef_common_ui_colorWhiteAlpha90))
                        tvExtremelyHigh.setTextColor(resources.getColor(R.color.ef_common_ui_colorWhiteAlpha90))
                        tvCurrentResolution.setText(R.string.ef_coursedetail_high_resolution)

                    }
                    else -> {
                        tvHighResolution.setTextColor(resources.getColor(R.color.ef_common_ui_colorLinkBtnText))
                        tvSuperHighResolution.setTextColor(resources.getColor(R.color.ef_common_ui_colorWhiteAlpha90))
                        tvExtremelyHigh.setTextColor(resources.getColor(R.color.ef_common_ui_colorWhiteAlpha90))
                        tvCurrentResolution.setText(R.string.ef_coursedetail_high_resolution)
                    }

                }
                LogDelegator.i(TAG, "currentResolution  ${tvCurrentResolution.text}")
            }

            videoViewModel.selectSubscribe(
                it,
                prop1 = InteractionVideoState::changeResolutionState,
                deliveryMode = UniqueOnly("${this::class.java.name}")
            ) {
                // 0 hides the banner, 1 shows the in-progress wording, and any other value shows
                // the finished wording.
                when {
                    it == 0 -> {
                        setGone(tvResolutionChanging)
                    }
                    else -> {
                        val content: String = if (it == 1){
                            resources.getString(R.string.ef_coursedetail_resolution_changing)+ " "
                        } else {
                            resources.getString(R.string.ef_coursedetail_resolution_has_change)+ " "
                        }

                        // The target text comes from the current resolution in state, not from the
                        // changeResolutionState value.
                        val contentChange: String = withState(videoViewModel) {
                            when (it.resolution) {
                                Resolution.High -> {
                                    resources.getString(R.string.ef_coursedetail_changing_to_high_resolution)
                                }
                                Resolution.SuperHigh -> {
                                    resources.getString(R.string.ef_coursedetail_changing_to_super_high_resolution)
                                }
                                Resolution.ExtremelyHigh -> {
                                    resources.getString(R.string.ef_coursedetail_changing_to_extremely_high_resolution)
                                }
                                else -> {
                                    resources.getString(R.string.ef_coursedetail_high_resolution_des)
                                }
                            }
                        }
                        val resultContent: CharSequence = content + contentChange
                        val textSpan = SpannableString(resultContent)
                        // Only the appended target text is coloured: if content is 6 characters
                        // including its trailing space and contentChange is 4, the span covers
                        // indices 6 to 10.
                        textSpan.setSpan(
                            ForegroundColorSpan(resources.getColor(R.color.ef_common_ui_colorLinkBtnText)),
                            content.length,
                            resultContent.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        tvResolutionChanging.setText(textSpan)
                        setVisible(tvResolutionChanging)
                    }
                }
            }

            videoViewModel.selectSubscribe(
                it,
                prop1 = InteractionVideoState::userCount
            ) {
                // Zero or negative counts leave the previous text in place instead of clearing it.
                if (it > 0) {
                    tvUserCount.text = "${it}人"
                }
            }

            videoViewModel.selectSubscribe(
                it,
                prop1 = InteractionVideoState::onRenderStart
            ) {
                // A false value does nothing, so the view is never hidden again by this property.
                if (it) {
                    setVisible(this@VideoControlView)
                    postHideTask()
                }
            }
        }
    }

    // Only the map keys are drawn as key points; the lists are ignored. Clearing first keeps
    // repeated calls from stacking old points.
    fun renderInteractPoints(interactPoints: Map<Long, List<Int>?>) {
        videoSeekBar.clearKeyPoint()
        videoSeekBar.addKeyPoints(interactPoints.keys)
        videoSeekBar.invalidate()
    }

    // The lock animation plays only when the lock state differs from the last one drawn, so
    // re-renders for other fields do not replay it.
    private fun show(locking: Boolean) {
        setVisible(clVideoControl)
        setVisible(viewLock)
        if (locking) {
            if (lock != locking) {
                viewLock.let {
                    // Locking plays frames 120 to 180 of the lock animation; unlocking plays
                    // frames 0 to 36.
                    it.setMinAndMaxFrame(120, 180)
                    it.playAnimation()
                }
                lock = locking
            }
            setGone(viewPlay)
            setGone(viewBack)
            setGone(bottomMaskView)
            setGone(clSeekBarContain)
            setGone(llResolutionChoose)
        } else {
            if (lock != locking) {
                viewLock.let {
                    it.setMinAndMaxFrame(0, 36)
                    it.playAnimation()
                }
                lock = locking
            }
            setVisible(viewPlay)
            setVisible(viewBack)
            setVisible(bottomMaskView)
            setVisible(clSeekBarContain)
        }
    }

    // Swaps the main control group for the picker; changeResolutionIfNeed swaps them back.
    private fun showResolutionChoosePanel() {
        setVisible(llResolutionChoose)
        setGone(clVideoControl)
    }

    // clVideoControl itself stays visible; only its pieces and the lock, back and user count views
    // are hidden.
    private fun hide() {
        setGone(viewLock)
        setGone(viewPlay)
        setGone(viewBack)
        setGone(tvUserCount)
        setGone(llResolutionChoose)
        setGone(clSeekBarContain)
        setGone(bottomMaskView)
    }

    // Leaves bottomMaskView and llResolutionChoose untouched.
    private fun onlyShowBack() {
        setVisible(clVideoControl)
        setGone(viewLock)
        setGone(viewPlay)
        setVisible(viewBack)
        setVisible(tvUserCount)
        setGone(clSeekBarContain)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // 适配刘海屏
        val layoutParams = viewLock.layoutParams as ConstraintLayout.LayoutParams
        // The larger of the status bar height and the lock view's own margin is used, for example
        // 48 against a 72 pixel status bar gives 72, and the same value is applied to play and
        // back so the three line up.
        val marginStart = NotchScreenUtils.getStatusBarHeight(context).coerceAtLeast(layoutParams.marginStart)
        layoutParams.marginStart = marginStart
        viewLock.layoutParams = layoutParams

        val layoutParamsPlay = viewPlay.layoutParams as ConstraintLayout.LayoutParams
        layoutParamsPlay.marginStart = marginStart
        viewPlay.layoutParams = layoutParamsPlay

        val layoutParamsBack = viewBack.layoutParams as ConstraintLayout.LayoutParams
        layoutParamsBack.marginStart = marginStart
        viewBack.layoutParams = layoutParamsBack
    }

    @SuppressLint("SetTextI18n")
    private fun renderProgress(progressRenderModel: VideoProgressRenderModel) {
        // 更新总时长
        if (videoSeekBar.max != progressRenderModel.totalDuration) {
            // Setting max before progress matters because SeekBar clamps progress to max; a
            // progress past an old, smaller max would otherwise be cut down.
            videoSeekBar.max = progressRenderModel.totalDuration
        }
        // 更新seekBar
        videoSeekBar.progress = progressRenderModel.seekBarPlayTime
        // 更新已经播放的时间
        tvPlayedDuration.text =
            "${CourseDetailUtil.formatPlayTime(progressRenderModel.seekBarPlayTime.toLong())}/${
                CourseDetailUtil.formatPlayTime(
                    progressRenderModel.totalDuration.toLong()
                )
            }"

    }

    // While playing, the button shows the pause icon; while paused, it shows the play icon.
    private fun renderPlay(playing: Boolean) {
        if (playing) {
            viewPlay.setBackgroundResource(R.drawable.ef_coursedetail_ic_pause_video)
        } else {
            viewPlay.setBackgroundResource(R.drawable.ef_coursedetail_ic_play_video)
        }
    }

    // Order of precedence: showControlView false hides everything; otherwise onlyShowBack wins
    // over the lock state.
    private fun render(visibilityModel: ViewVisibilityModel) {
        if (visibilityModel.showControlView) {
            if (visibilityModel.onlyShowBack) {
                onlyShowBack()
            } else {
                show(visibilityModel.controlViewLocking)
            }
        } else {
            hide()
        }
    }

    // setGone(view)/setVisible(view) of the version this view was written against, over the View extensions
    private fun setGone(v: View) = v.setGone()
    private fun setVisible(v: View) = v.setVisible()

    private fun cancelHideTask() {
        DelayScheduler.removeOnMain(hideTask)
    }

    // Removing before posting keeps at most one pending hide, so each interaction restarts the
    // full 5000 ms countdown instead of adding a second timer.
    private fun postHideTask() {
        cancelHideTask()
        DelayScheduler.postDelayedOnMain(HIDE_TASK_INTERVAL, hideTask)
    }

    inner class HideTask : Runnable {
        override fun run() {
            // Hides by updating the view model, so the change comes back through the
            // viewVisibilityModel subscription into render and then hide.
            videoViewModel.updateControlVisibility(false)
        }
    }
}
