/*
 * Drives a video player's overlay controls from an MvRx view model: it subscribes to the
 * activity-scoped VideoControlViewModel state and renders progress, play state, titles,
 * visibility, lock and resolution into child views that subclasses supply through abstract
 * accessors. User input flows back the other way: clicks and seek-bar drags go to the optional
 * SongVideoControlListener or are written into the view model, which then re-renders through the
 * same subscriptions. One shared runnable, posted on the main thread, turns the controls off five
 * seconds after the last interaction, and a seek drag holds it off. The constructor runs a fixed
 * order: inflate, view model lookup, initial state, subscriptions, listeners. Every method first
 * calls PatchProxy.proxy and skips its own body when the result reports isSupported.
 */
package com.dallaren.android.ef.song.mv.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.viewModel
import com.airbnb.mvrx.withState
import com.bytedance.minddance.android.common.notch.NotchScreenUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.song.R
import com.dallaren.android.ef.song.mv.SongVideoControlListener
import com.dallaren.android.ef.song.mv.model.VideoProgressRenderModel
import com.dallaren.android.ef.song.mv.model.ViewVisibilityModel
import com.dallaren.android.ef.song.mv.state.VideoControlState
import com.dallaren.android.ef.song.mv.viewmodel.VideoControlViewModel
import com.dallaren.android.executor.DelayScheduler
import com.dallaren.android.ui.view.setDelayedClickListener
import com.dallaren.android.ui.view.setGone
import com.dallaren.android.ui.view.setVisible
import com.ss.ttvideoengine.Resolution
import java.util.UUID

/**
 * Subclasses provide the layout resource and the concrete child views. Any accessor may return
 * null, and each render or listener step then simply skips that view.
 */
abstract class AbstractVideoPlayingControlView : FrameLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * All constructors end here. The views must exist before the accessors can find them, and the
     * view model must be set before initState and subscribeData read it. Because this body runs
     * during superclass construction, subclass accessor overrides are called before the subclass's
     * own property initializers have run.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Inflates the subclass layout straight into this FrameLayout, so the accessors can find
        // their children from this point on.
        View.inflate(context, videoPlayingControlViewLayout(), this)
        initViewModel(context)
        initState(videoControlViewModel)
        subscribeData(context)
        initListener()
    }

    /**
     * Resolves the activity-scoped view model through MvRx's viewModel delegate and forces it
     * immediately with value, so every instance in one activity shares the same state.
     */
    private fun initViewModel(context: Context) {
        if (PatchProxy.proxy(arrayOf(context), this, changeQuickRedirect, false, 8840).isSupported) {
            return
        }
        val fragmentActivity = context as? FragmentActivity ?: return
        val viewModelLazy: Lazy<VideoControlViewModel> = fragmentActivity.viewModel()
        videoControlViewModel = viewModelLazy.value
    }

    /**
     * Hook for subclasses to seed view state before the subscriptions start. The base version only
     * sets the lock animation's starting progress, so an override that skips super leaves that
     * animation at its default progress.
     */
    open fun initState(viewModel: VideoControlViewModel) {
        if (PatchProxy.proxy(arrayOf(viewModel), this, changeQuickRedirect, false, 8841).isSupported) {
            return
        }
        // initial frame of the lock animation
        videoLockView()?.progress = 0.23f
    }

    /**
     * Layout resource that the constructor inflates into this view.
     */
    abstract fun videoPlayingControlViewLayout(): Int

    /**
     * The accessors from here on are called again on every render rather than cached, while
     * listeners are attached only once at construction. Each accessor should therefore return the
     * same view every time.
     */
    abstract fun videoSeekBarView(): SongVideoSeekBar?

    abstract fun videoPlayView(): ImageView?

    abstract fun videoNextView(): ImageView?

    abstract fun videoBackView(): ImageView?

    abstract fun videoFullScreenView(): ImageView?

    abstract fun videoToastContainer(): ViewGroup?

    abstract fun videoToastView(): TextView?

    abstract fun videoToastTails(): TextView?

    abstract fun videoShareView(): ImageView?

    abstract fun videoCurrentNameView(): TextView?

    abstract fun resolutionList(): List<Pair<TextView, Resolution>>?

    abstract fun videoCurrentNameTagView(): ImageView?

    abstract fun videoPlayProgressView(): TextView?

    abstract fun videoTotalDurationView(): TextView?

    abstract fun videoPLayProgressAndTotalDurationView(): TextView?

    abstract fun videoLockView(): LottieAnimationView?

    abstract fun videoChangeResolutionView(): TextView?

    abstract fun videoResolutionPanelView(): ViewGroup?

    abstract fun videoResolutionToastView(): TextView?

    abstract fun videoSeekBarMaskView(): View?

    abstract fun videoSeekBarGroup(): ViewGroup?

    open fun onShowControlView(isLocking: Boolean) {}

    /**
     * Extension points that run after the base class has shown the standard controls (with the
     * locking flag) or hidden them. Both default to doing nothing.
     */
    open fun onHideControlView() {}

    /**
     * Views from this list are forced visible, and views from alwaysGoneViews are forced gone,
     * after every visibility render. This lets them override both the shown and the hidden branch.
     */
    open fun alwaysVisibleViews(): List<View>? = null

    open fun alwaysGoneViews(): List<View>? = null

    /**
     * Registers one MvRx subscription per state slice, tied to the context's lifecycle. If the
     * context is not a LifecycleOwner, nothing is ever rendered from state. The UniqueOnly ids
     * join a random UUID to the class name, so each instance gets its own id even when several
     * views of the same class share one activity.
     */
    private fun subscribeData(context: Context) {
        if (PatchProxy.proxy(arrayOf(context), this, changeQuickRedirect, false, 8842).isSupported) {
            return
        }
        if (context is LifecycleOwner) {
            videoControlViewModel.selectSubscribe(
                context,
                VideoControlState::progressRenderModel,
                UniqueOnly(UUID.randomUUID().toString() + "_" + this.javaClass.name)
            ) {
                if (PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 8910)
                        .isSupported
                ) {
                    return@selectSubscribe
                }
                // 这里把触发seekbar的逻辑放在前面处理
                triggerSeekBarListener(it)
                // This must come after triggerSeekBarListener. Rendering overwrites the seek bar's
                // progress, and after that the comparison there would always see equal values and
                // never fire.
                renderProgress(it)
            }
            videoControlViewModel.selectSubscribe(
                context,
                VideoControlState::playing
            ) {
                if (PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 8913)
                        .isSupported
                ) {
                    return@selectSubscribe
                }
                // A change in play state only swaps the play button's background.
                renderPlay(it)
            }
            videoControlViewModel.selectSubscribe(
                context,
                VideoControlState::viewDataModel,
                UniqueOnly(UUID.randomUUID().toString() + "_" + this.javaClass.name)
            ) {
                if (PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 8916)
                        .isSupported
                ) {
                    return@selectSubscribe
                }
                // The title, tag and share icon are copied as given. A null tag or share resource
                // id is passed as 0.
                videoCurrentNameView()?.text = it.currentVideoName
                videoCurrentNameTagView()?.setImageResource(it.tagResource ?: 0)
                videoShareView()?.setImageResource(it.shareResource ?: 0)
                // The toast text carries two parts separated by '#': "A#B" puts "A" in the main
                // view and "B" in the tail. With no '#', both views keep their previous text, and
                // anything after a second '#' is dropped.
                val toasts = it.videoToast.split('#')
                if (toasts.size >= 2) {
                    videoToastView()?.text = toasts[0]
                    videoToastTails()?.text = toasts[1]
                }
            }
            videoControlViewModel.selectSubscribe(
                context,
                VideoControlState::viewVisibilityModel,
                UniqueOnly(UUID.randomUUID().toString() + "_" + this.javaClass.name)
            ) {
                if (PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 8919)
                        .isSupported
                ) {
                    return@selectSubscribe
                }
                // Visibility and toast both come from the same model, so one emission updates
                // both.
                renderView(it)
                renderToast(it)
            }
            videoControlViewModel.selectSubscribe(
                context,
                VideoControlState::resolution,
                UniqueOnly(UUID.randomUUID().toString() + "_" + this.javaClass.name)
            ) {
                if (PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 8905)
                        .isSupported
                ) {
                    return@selectSubscribe
                }
                // The panel rows and the short label on the resolution button are both redrawn
                // from the current resolution.
                renderResolutionPanel(it)
                videoChangeResolutionView()?.text = getResolutionSnapshot(it)
            }
            // A lock change here only plays the matching animation segment. Which controls stay
            // visible while locked is decided by renderView through viewVisibilityModel.
            videoControlViewModel.selectSubscribe(
                context,
                VideoControlState::controlViewLocking,
                UniqueOnly("$this::class.java.name}")
            ) { locking ->
                if (locking) {
                    playLockAnim()
                } else {
                    playUnlockAnim()
                }
            }
        }
    }

    /**
     * Attaches all input handlers once. Most clicks just forward to videoControlListener, which is
     * read at click time, so a listener assigned after construction still receives them.
     */
    private fun initListener() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 8843).isSupported) {
            return
        }
        setSeekBarListener()
        // Tapping anywhere on the overlay shows the controls and restarts the auto-hide countdown.
        setOnClickListener {
            viewModel().updateControlVisibility(true)
            postHideTask()
        }
        videoBackView()?.setDelayedClickListener {
            if (PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 8888).isSupported) {
                return@setDelayedClickListener
            }
            videoControlListener?.onBackClick(it)
        }
        // A play tap also restarts the hide countdown, so the controls stay up for the full
        // interval after playback is toggled.
        videoPlayView()?.setDelayedClickListener {
            if (PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 8889).isSupported) {
                return@setDelayedClickListener
            }
            postHideTask()
            videoControlListener?.onPlayClick(it)
        }
        videoFullScreenView()?.setDelayedClickListener {
            if (PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 8890).isSupported) {
                return@setDelayedClickListener
            }
            videoControlListener?.onFullScreenClick(it)
        }
        videoShareView()?.setDelayedClickListener {
            if (PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 8891).isSupported) {
                return@setDelayedClickListener
            }
            videoControlListener?.onShareClick(it)
        }
        videoToastContainer()?.setDelayedClickListener {
            if (PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 8892).isSupported) {
                return@setDelayedClickListener
            }
            videoControlListener?.onToastClick(it)
        }
        videoNextView()?.setDelayedClickListener {
            if (PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 8893).isSupported) {
                return@setDelayedClickListener
            }
            videoControlListener?.onNextClick(it)
        }
        // Toggles the lock by writing the inverse of the current flag back to the view model. The
        // controlViewLocking subscription then plays the animation, and the visibility
        // subscription re-renders the controls.
        videoLockView()?.setDelayedClickListener {
            withState(viewModel()) { viewModel().updateControlLockState(!it.viewVisibilityModel.controlViewLocking) }
            videoControlListener?.onLockControlView(it)
        }
        // This only reveals the resolution panel. Choosing a row closes it again in
        // changeResolutionIfNeed.
        videoChangeResolutionView()?.setDelayedClickListener {
            if (PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 8896).isSupported) {
                return@setDelayedClickListener
            }
            showResolutionChoosePanel()
        }
        // Each panel row is bound to its own Resolution once here. renderResolutionPanel later
        // relabels and recolors these same TextViews.
        resolutionList()?.forEach { pair ->
            pair.first.setDelayedClickListener {
                changeResolutionIfNeed(pair.second)
            }
        }
    }

    /**
     * Bridges the seek bar to the listener. The inTouch flag belongs to this anonymous listener
     * and marks an active drag.
     */
    private fun setSeekBarListener() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 8844).isSupported) {
            return
        }
        videoSeekBarView()?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            private var inTouch: Boolean = false

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (PatchProxy.proxy(
                        arrayOf(seekBar, progress, fromUser),
                        this,
                        changeQuickRedirect,
                        false,
                        8898
                    ).isSupported
                ) {
                    return
                }
                // Only user drags are forwarded. renderProgress sets progress from code on every
                // state update, and those calls arrive with fromUser false, so they never echo
                // back as seeks.
                if (inTouch && fromUser) {
                    videoControlListener?.onSeekProgressChanged(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                if (PatchProxy.proxy(arrayOf(seekBar), this, changeQuickRedirect, false, 8899)
                        .isSupported
                ) {
                    return
                }
                // Cancelling the hide task keeps the controls on screen for the whole drag.
                // onStopTrackingTouch posts it again.
                cancelHideTask()
                inTouch = true
                videoControlListener?.onSeekStart()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                if (PatchProxy.proxy(arrayOf(seekBar), this, changeQuickRedirect, false, 8900)
                        .isSupported
                ) {
                    return
                }
                inTouch = false
                postHideTask()
                // Reports the final position in the seek bar's units, which match videoPlayTime
                // because max is set to totalDuration. If the seek bar accessor returns null, -1
                // is sent.
                videoControlListener?.onSeekStop(videoSeekBarView()?.progress ?: -1)
            }
        })
        // Key point callbacks from SongVideoSeekBar are passed on together with the seek bar view.
        videoSeekBarView()?.keyPointListener = object : SongVideoSeekBar.KeyPointListener {
            override fun onKeyPointPlayed(pos: Long) {
                if (PatchProxy.proxy(arrayOf(pos), this, changeQuickRedirect, false, 8901)
                        .isSupported
                ) {
                    return
                }
                videoControlListener?.onKeyPointEnter(pos, videoSeekBarView())
            }

            override fun onKeyPointDraggedOver(pos: Long) {
                if (PatchProxy.proxy(arrayOf(pos), this, changeQuickRedirect, false, 8902)
                        .isSupported
                ) {
                    return
                }
                videoControlListener?.onKeyPointExit(pos, videoSeekBarView())
            }
        }
    }

    /**
     * A single shared instance lets removeOnMain cancel exactly the pending hide that postHideTask
     * posted.
     */
    private val hideTask: HideTaskRunnable = HideTaskRunnable()

    private fun cancelHideTask() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 8845).isSupported) {
            return
        }
        DelayScheduler.removeOnMain(hideTask)
    }

    /**
     * Cancelling first keeps at most one hide pending, and each call restarts the full
     * HIDE_TASK_INTERVAL. Example: taps at 0 s and 3 s hide the controls at 8 s, not at 5 s.
     */
    private fun postHideTask() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 8846).isSupported) {
            return
        }
        cancelHideTask()
        DelayScheduler.postDelayedOnMain(HIDE_TASK_INTERVAL, hideTask)
    }

    /**
     * Unlocking plays Lottie frames 0 to 36, and playLockAnim uses frames 120 to 180. Each method
     * sets its frame range before starting, so only that segment plays.
     */
    private fun playUnlockAnim() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 8847).isSupported) {
            return
        }
        videoLockView()?.setMinAndMaxFrame(0, 36)
        videoLockView()?.playAnimation()
    }

    private fun playLockAnim() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 8848).isSupported) {
            return
        }
        videoLockView()?.setMinAndMaxFrame(120, 180)
        videoLockView()?.playAnimation()
    }

    private fun showResolutionChoosePanel() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 8849).isSupported) {
            return
        }
        videoResolutionPanelView()?.setVisible()
    }

    /**
     * Always closes the panel first. It then reads the current state and asks the view model to
     * switch only if the chosen resolution differs, so tapping the active row just closes the
     * panel.
     */
    private fun changeResolutionIfNeed(invokedResolution: Resolution) {
        if (PatchProxy.proxy(
                arrayOf(invokedResolution),
                this,
                changeQuickRedirect,
                false,
                8850
            ).isSupported
        ) {
            return
        }
        videoResolutionPanelView()?.setGone()

        withState(videoControlViewModel) {
            if (PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 8882)
                    .isSupported
            ) {
                return@withState
            }
            if (it.resolution != invokedResolution) {
                videoControlViewModel.updateVideoResolution(invokedResolution)
            }
        }
    }

    /**
     * Asks the seek bar to check its key points only when playback has moved since the last
     * render. It compares against the progress still shown on the bar.
     */
    private fun triggerSeekBarListener(progressRenderModel: VideoProgressRenderModel) {
        if (PatchProxy.proxy(arrayOf(progressRenderModel), this, changeQuickRedirect, false, 8851)
                .isSupported
        ) {
            return
        }
        videoSeekBarView()?.run {
            // Equal values, such as a re-emission with the same play time, trigger nothing.
            if (progress != progressRenderModel.videoPlayTime) {
                triggerKeyPointListener()
            }
        }
    }

    /**
     * Shows or hides the standard controls from showControlView, then applies the subclass's fixed
     * lists last.
     */
    private fun renderView(visibilityModel: ViewVisibilityModel) {
        if (PatchProxy.proxy(arrayOf(visibilityModel), this, changeQuickRedirect, false, 8852)
                .isSupported
        ) {
            return
        }
        if (visibilityModel.showControlView) {
            showControlView(visibilityModel)
        } else {
            hideControlView()
        }
        alwaysVisibleViews()?.let { setViewsVisible(it) }
        alwaysGoneViews()?.let { setViewsGone(it) }
    }

    private fun renderToast(visibilityModel: ViewVisibilityModel) {
        if (PatchProxy.proxy(arrayOf(visibilityModel), this, changeQuickRedirect, false, 8853)
                .isSupported
        ) {
            return
        }
        if (visibilityModel.showVideoToast) {
            videoToastContainer()?.setVisible()
        } else {
            videoToastContainer()?.setGone()
        }
    }

    /**
     * The lock button stays visible in both cases. When locked, every other standard control is
     * hidden, leaving the lock button as the only one shown; otherwise all of them are shown. The
     * subclass hook runs last with the locking flag.
     */
    private fun showControlView(visibilityModel: ViewVisibilityModel) {
        if (PatchProxy.proxy(arrayOf(visibilityModel), this, changeQuickRedirect, false, 8854)
                .isSupported
        ) {
            return
        }
        videoLockView()?.setVisible()
        if (visibilityModel.controlViewLocking) {
            videoPlayView()?.setGone()
            videoNextView()?.setGone()
            videoBackView()?.setGone()
            videoFullScreenView()?.setGone()
            videoCurrentNameView()?.setGone()
            videoCurrentNameTagView()?.setGone()
            videoSeekBarMaskView()?.setGone()
            videoSeekBarView()?.setGone()
            videoPlayProgressView()?.setGone()
            videoTotalDurationView()?.setGone()
            videoChangeResolutionView()?.setGone()
            videoShareView()?.setGone()
            videoPLayProgressAndTotalDurationView()?.setGone()
            videoSeekBarGroup()?.setGone()
        } else {
            videoPlayView()?.setVisible()
            videoNextView()?.setVisible()
            videoBackView()?.setVisible()
            videoFullScreenView()?.setVisible()
            videoCurrentNameView()?.setVisible()
            videoCurrentNameTagView()?.setVisible()
            videoSeekBarMaskView()?.setVisible()
            videoSeekBarView()?.setVisible()
            videoPlayProgressView()?.setVisible()
            videoTotalDurationView()?.setVisible()
            videoChangeResolutionView()?.setVisible()
            videoShareView()?.setVisible()
            videoPLayProgressAndTotalDurationView()?.setVisible()
            videoSeekBarGroup()?.setVisible()
        }
        onShowControlView(visibilityModel.controlViewLocking)
    }

    /**
     * Hides every standard control, including the lock button, and then calls the subclass hook.
     */
    private fun hideControlView() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 8855).isSupported) {
            return
        }
        videoLockView()?.setGone()
        videoPlayView()?.setGone()
        videoNextView()?.setGone()
        videoBackView()?.setGone()
        videoFullScreenView()?.setGone()
        videoCurrentNameView()?.setGone()
        videoCurrentNameTagView()?.setGone()
        videoSeekBarMaskView()?.setGone()
        videoSeekBarView()?.setGone()
        videoPlayProgressView()?.setGone()
        videoTotalDurationView()?.setGone()
        videoChangeResolutionView()?.setGone()
        videoShareView()?.setGone()
        videoPLayProgressAndTotalDurationView()?.setGone()
        videoSeekBarGroup()?.setGone()
        onHideControlView()
    }

    /**
     * Copies one progress model into the seek bar and the three time labels. Times are
     * milliseconds, as formatPlayTime reads them, and the seek bar uses the same units. Max is
     * written only when it changes. Key points are cleared and re-added on every update, so the
     * bar always shows exactly the model's current list; an empty list leaves none.
     */
    @SuppressLint("SetTextI18n")
    private fun renderProgress(progressRenderModel: VideoProgressRenderModel) {
        if (PatchProxy.proxy(arrayOf(progressRenderModel), this, changeQuickRedirect, false, 8856)
                .isSupported
        ) {
            return
        }
        videoSeekBarView()?.progress = progressRenderModel.videoPlayTime
        videoPlayProgressView()?.text = formatPlayTime(progressRenderModel.videoPlayTime.toLong())
        videoTotalDurationView()?.text = formatPlayTime(progressRenderModel.totalDuration.toLong())
        videoPLayProgressAndTotalDurationView()?.text =
            "${formatPlayTime(progressRenderModel.videoPlayTime.toLong())}/${
                formatPlayTime(
                    progressRenderModel.totalDuration.toLong()
                )
            }"
        if (videoSeekBarView()?.max != progressRenderModel.totalDuration) {
            videoSeekBarView()?.max = progressRenderModel.totalDuration
        }
        videoSeekBarView()?.clearKeyPoint()
        if (progressRenderModel.videoKeyPoints.isNotEmpty()) {
            videoSeekBarView()?.addKeyPoints(progressRenderModel.videoKeyPoints)
        }
    }

    /**
     * Picks one of two backgrounds for the play button from the playing flag.
     */
    private fun renderPlay(playing: Boolean) {
        if (PatchProxy.proxy(arrayOf(playing), this, changeQuickRedirect, false, 8857).isSupported
        ) {
            return
        }
        if (playing) {
            videoPlayView()?.setBackgroundResource(R.drawable.ic_video_play)
        } else {
            videoPlayView()?.setBackgroundResource(R.drawable.ic_video_pause)
        }
    }

    /**
     * Labels every row with its full resolution name. The row matching the current resolution gets
     * the yellow button color, and all others get the translucent white.
     */
    private fun renderResolutionPanel(resolution: Resolution) {
        if (PatchProxy.proxy(
                arrayOf(resolution),
                this,
                changeQuickRedirect,
                false,
                8858
            ).isSupported
        ) {
            return
        }
        resolutionList()?.forEach {
            it.first.text = getResolutionFullString(it.second)
            it.first.setTextColor(
                if (resolution == it.second)
                    resources.getColor(R.color.ef_common_ui_colorBtnYellow)
                else
                    resources.getColor(R.color.ef_common_ui_colorWhiteAlpha90)
            )
        }
    }

    /**
     * Maps a resolution to its long label. SuperHigh gives the 720p label, ExtremelyHigh the 1080p
     * label, and every other value falls back to the 480p label.
     */
    private fun getResolutionFullString(resolution: Resolution): String {
        val patchRet = PatchProxy.proxy(
            arrayOf(resolution),
            this,
            changeQuickRedirect,
            false,
            8859
        )
        if (patchRet.isSupported) {
            return patchRet.result as String
        }
        return when (resolution) {
            Resolution.SuperHigh -> "高清 720p"
            Resolution.ExtremelyHigh -> "超清 1080p"
            else -> "标清 480p"
        }
    }

    /**
     * Short form of the same three labels, shown on the resolution button, with the same fallback
     * for unlisted values.
     */
    private fun getResolutionSnapshot(resolution: Resolution): String {
        val patchRet = PatchProxy.proxy(
            arrayOf(resolution),
            this,
            changeQuickRedirect,
            false,
            8860
        )
        if (patchRet.isSupported) {
            return patchRet.result as String
        }
        return when (resolution) {
            Resolution.SuperHigh -> "高清"
            Resolution.ExtremelyHigh -> "超清"
            else -> "标清"
        }
    }

    /**
     * Formats a millisecond time as mm:ss, or as h:mm:ss from one hour up; hours are neither
     * zero-padded nor capped. Example: 3,725,000 gives 3725 s, so s = 5, m = 62, m2 = 2, h = 1,
     * and the result is "1:02:05". 65,000 gives h = 0 and "01:05". Leftover milliseconds are
     * truncated.
     */
    private fun formatPlayTime(time: Long): String {
        val patchRet = PatchProxy.proxy(
            arrayOf(time),
            this,
            changeQuickRedirect,
            false,
            8861
        )
        if (patchRet.isSupported) {
            return patchRet.result as String
        }
        val playTime = time / 1000
        val s = playTime % 60
        val m = playTime / 60
        val m2 = m % 60
        val h = m / 60
        var result = "$h"
        // A blank result marks the under-an-hour case for the format choice below.
        if (h <= 0) {
            result = ""
        }
        result = if (result.isBlank()) {
            "%02d:%02d".format(m2, s)
        } else {
            "%s:%02d:%02d".format(result, m2, s)
        }
        return result
    }

    /**
     * Receiver for all user actions. It is optional, and every forward is skipped while it is
     * null.
     */
    var videoControlListener: SongVideoControlListener? = null
    /**
     * Read by every subscription and click path. It stays unset when the context is not a
     * FragmentActivity, and any read then throws, starting with the constructor's initState call.
     */
    private lateinit var videoControlViewModel: VideoControlViewModel

    /**
     * Posted by postHideTask. It only switches control visibility off in the view model, and the
     * visibility subscription then hides the views.
     */
    inner class HideTaskRunnable : Runnable {
        override fun run() {
            if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 8881).isSupported) {
                return
            }
            videoControlViewModel.updateControlVisibility(false)
        }
    }

    /**
     * Public accessor for the same view model, used by the overlay and lock click handlers.
     */
    fun viewModel(): VideoControlViewModel {
        val patchRet = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 8863)
        if (patchRet.isSupported) {
            return patchRet.result as VideoControlViewModel
        }
        return videoControlViewModel
    }

    /**
     * The framework calls this only when this view is itself inflated from XML. The start margin
     * becomes the larger of the status bar height and the lock button's current start margin, and
     * that one value is applied to the lock, play and back buttons. Example: a 60 px status bar
     * and a 24 px lock margin give 60 px for all three; a lock margin of 80 px gives 80 px.
     */
    override fun onFinishInflate() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 8862).isSupported) {
            return
        }
        super.onFinishInflate()
        val statusBarHeight =
            NotchScreenUtils.getStatusBarHeight(context).coerceAtLeast(
                ((videoLockView()?.layoutParams) as? ConstraintLayout.LayoutParams)?.marginStart
                    ?: 0
            )
        (videoLockView()?.layoutParams as? ConstraintLayout.LayoutParams)?.run {
            marginStart = statusBarHeight
            videoLockView()?.layoutParams = this
        }
        (videoPlayView()?.layoutParams as? ConstraintLayout.LayoutParams)?.run {
            marginStart = statusBarHeight
            videoPlayView()?.layoutParams = this
        }
        (videoBackView()?.layoutParams as? ConstraintLayout.LayoutParams)?.run {
            marginStart = statusBarHeight
            videoBackView()?.layoutParams = this
        }
    }

    /**
     * Shared by all instances: the hide interval, and the redirect hook passed to every
     * PatchProxy.proxy call in this class.
     */
    companion object {
        /**
         * Milliseconds the controls stay visible after the last interaction before the hide task
         * runs.
         */
        const val HIDE_TASK_INTERVAL = 5000L

        // Robust patch hook
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
