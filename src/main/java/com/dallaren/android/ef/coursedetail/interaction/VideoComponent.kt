/*
 * Drives a TextureView-backed video player for an interactive course page and keeps it in step
 * with three activity-scoped MvRx view models: class, dispatch and video. Player callbacks flow
 * one way into the view models: state changes, load and buffer updates, render start, completion
 * and errors become view-model updates and dispatch or cancelDispatch calls on the dispatch view
 * model. View-model state flows back through selectSubscribe: interaction status drives play,
 * pause and control visibility, and the resolution, interaction points and play time feed the
 * player, seek bar and captions. The host must call playWhenReady or playVideo to start a video,
 * and setLoadStatus to steer the courseType 1 paths. Activity lifecycle callbacks pause, resume
 * and release the player.
 */
package com.dallaren.android.ef.coursedetail.interaction

import android.os.SystemClock
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx.lifecycleAwareLazy
import com.airbnb.mvrx.withState
import com.bytedance.minddance.android.common.ui.AppContextHolder
import com.selrirex.android.settings.api.efBusinessSettingsDelegate
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.ef.coursedetail.R
import com.dallaren.android.ef.coursedetail.monitor.CourseEventTracker
import com.dallaren.android.ef.coursedetail.monitor.LiveCourseDetailTrackImpl
import com.dallaren.android.ef.coursedetail.state.InteractionClassState
import com.dallaren.android.ef.coursedetail.state.InteractionDispatchState
import com.dallaren.android.ef.coursedetail.state.isInteractionActive
import com.dallaren.android.ef.coursedetail.state.InteractionVideoState
import com.dallaren.android.ef.coursedetail.util.CourseDetailUtil
import com.dallaren.android.ef.coursedetail.viewmodule.InteractionClassViewModel
import com.dallaren.android.ef.coursedetail.viewmodule.InteractionDispatchViewModel
import com.dallaren.android.ef.coursedetail.viewmodule.InteractionVideoViewModel
import com.dallaren.android.ef.coursedetail.widget.VideoCaptionView
import com.dallaren.android.ef.coursedetail.widget.VideoControlView
import com.dallaren.android.ef.lego.LegoVideoModuleData
import com.dallaren.android.ef.media.impl.player.PlaybackConfig
import com.dallaren.android.ef.media.impl.player.PlayerOptions
import com.dallaren.android.ef.media.impl.player.TextureVideoPlayer
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.mediaplayer.player.PlayerEventListener
import com.dallaren.android.ui.view.dpToPx
import com.dallaren.android.ui.view.setGone
import com.dallaren.android.ui.view.setInvisible
import com.dallaren.android.ui.view.setVisible
import org.json.JSONObject

/**
 * Registers itself as a lifecycle observer of the activity during construction, so the caller does
 * not add it. The liveGame flag only picks the tag string handed to the player. The ViewStub is
 * inflated during construction, so it must not have been inflated already.
 */
class VideoComponent(
    private val activity: FragmentActivity,
    private val textureView: TextureView,
    private val ivMark: ImageView?,
    private val vsVideoControlView: ViewStub,
    liveGame: Boolean
) : DefaultLifecycleObserver {

    /**
     * Written only through setLoadStatus, which also pushes the matching sub tag to the player.
     * The courseType 1 paths compare it with 3 to decide whether to dispatch on play or load
     * events, and onCompletion passes it on with the completion flag.
     */
    private var loadStatus: Int = 0 // 0: "pre", 1 and 2: "rule", 3: "game" (see computeSubTag)

    /**
     * Reported in the first-frame event. When it is null the event sends "entrance_page" instead.
     */
    private var enterFrom: String? = null

    /**
     * Every guarded member first asks PatchProxy.isSupport with its own constant; when that is
     * true, the result comes from PatchProxy.accessDispatch and the normal body is skipped. Each
     * guard passes the same constant to both calls.
     */
    private val classViewModel: InteractionClassViewModel
        get() {
            return if (PatchProxy.isSupport(
                    arrayOf<Any>(),
                    this,
                    changeQuickRedirect,
                    false,
                    2312
                )
            ) {
                PatchProxy.accessDispatch(
                    arrayOf<Any>(),
                    this,
                    changeQuickRedirect,
                    false,
                    2312
                ) as InteractionClassViewModel
            } else {
                // On the normal path this returns the cached instance from the lifecycle-aware
                // lazy, so repeated reads do not look up the view model again.
                classViewModelLazy.value
            }
        }

    private val dispatchViewModel: InteractionDispatchViewModel
        get() {
            return if (PatchProxy.isSupport(
                    arrayOf<Any>(),
                    this,
                    changeQuickRedirect,
                    false,
                    2313
                )
            ) {
                PatchProxy.accessDispatch(
                    arrayOf<Any>(),
                    this,
                    changeQuickRedirect,
                    false,
                    2313
                ) as InteractionDispatchViewModel
            } else {
                dispatchViewModelLazy.value
            }
        }

    private val videoViewModel: InteractionVideoViewModel
        get() {
            return if (PatchProxy.isSupport(
                    arrayOf<Any>(),
                    this,
                    changeQuickRedirect,
                    false,
                    2314
                )
            ) {
                PatchProxy.accessDispatch(
                    arrayOf<Any>(),
                    this,
                    changeQuickRedirect,
                    false,
                    2314
                ) as InteractionVideoViewModel
            } else {
                videoViewModelLazy.value
            }
        }

    /**
     * Inflating the stub is a one-time action, so this lazy is the only place that may inflate it.
     * Its first read, in bindControlView during init, also fills videoCaptionView.
     */
    private val videoControlView: VideoControlView by lazy {
        (vsVideoControlView.inflate() as VideoControlView).also {
            // videoCaptionView is set only here. Any caption call made before the control view has
            // been read would throw an uninitialized-property error; reading it in init avoids
            // that.
            videoCaptionView = it.findViewById(R.id.videoCaptionView)
        }
    }
    /**
     * Holds the caption view found inside the inflated control view. It is driven by
     * setCaptionData and by the currentPlayTime subscription.
     */
    private lateinit var videoCaptionView: VideoCaptionView
    /**
     * Created while the object is being constructed, so the player exists before init hands it to
     * the video view model and attaches the listener. Each component owns one player, and
     * onDestroy releases it.
     */
    private val videoPlayer = TextureVideoPlayer(
        textureView,
        PlayerOptions(
            enableBoe = AppConfigDelegate.isUseBoe()
        ),
        if (liveGame) "liveGame" else "interactionClass"
    )

    /**
     * Each view model is scoped to the activity. It is built with the activity's "mvrx:arg" extra
     * as its argument and keyed by its class name, so lookups made elsewhere for the same activity
     * and class get the same instance.
     */
    private val classViewModelLazy = lifecycleAwareLazy(activity) {
        MvRxViewModelProvider.get(
            InteractionClassViewModel::class.java,
            InteractionClassState::class.java,
            ActivityViewModelContext(activity, activity.intent.extras?.get("mvrx:arg")),
            InteractionClassViewModel::class.java.name
        )
    }

    private val dispatchViewModelLazy = lifecycleAwareLazy(activity) {
        MvRxViewModelProvider.get(
            InteractionDispatchViewModel::class.java,
            InteractionDispatchState::class.java,
            ActivityViewModelContext(activity, activity.intent.extras?.get("mvrx:arg")),
            InteractionDispatchViewModel::class.java.name
        )
    }

    private val videoViewModelLazy = lifecycleAwareLazy(activity) {
        MvRxViewModelProvider.get(
            InteractionVideoViewModel::class.java,
            InteractionVideoState::class.java,
            ActivityViewModelContext(activity, activity.intent.extras?.get("mvrx:arg")),
            InteractionVideoViewModel::class.java.name
        )
    }
    /**
     * Holds the saved play time and selection number from playWhenReady. The courseType 0 branch
     * of the first PLAYING callback reads and clears it. Other paths leave it as it is.
     */
    private var pendingSeek: Pair<Int, Int>? = null

    /**
     * Set by onStop only when the player was playing at that moment, so onStart resumes only
     * playback that the stop interrupted.
     */
    private var resumeOnStart: Boolean = false

    /**
     * Stays false until setCaptionData sees at least one subtitle entry. The play-time
     * subscription checks it, so caption updates are skipped for videos without subtitles.
     */
    private var hasCaptions: Boolean = false

    /**
     * Set by playVideo and cleared after the first-frame event is sent. Zero means no pending
     * measurement, so frames rendered after videos started through playWhenReady are not timed.
     */
    private var startTimestamp: Long = 0

    /**
     * Kotlin runs property initializers and init blocks in declaration order. This block comes
     * after every lazy and the player, so all of them exist before it reads the view models;
     * moving it higher would touch them before they are assigned.
     */
    init {
        activity.lifecycle.addObserver(this)
        // Gives the video view model a reference to this player before any subscription or
        // callback can fire.
        videoViewModel.videoPlayer = videoPlayer
        // For courseType 1 the video view model is told to show only the back control.
        if (dispatchViewModel.courseType == 1) {
            videoViewModel.setOnlyShowBack(true)
        }
        // Binding the controls reads videoControlView, which inflates the stub and sets
        // videoCaptionView. Both subscribeData and the caption methods depend on that having
        // happened first.
        bindControlView()
        subscribeData()
        // The listener is added last, after the subscriptions exist, so its callbacks can feed
        // view models that are already wired to the UI.
        videoPlayer.addEventListener(object : PlayerEventListener {
            // Belongs to this listener instance. The stalled case and unknown load states set it.
            // Only the courseType 0 playable branch clears it, after dispatching again from the
            // current position.
            private var loadStalled: Boolean = false
            // Playback state changes are handed straight to the component's own
            // onPlaybackStateChanged, which holds all of that logic.
            override fun onPlaybackStateChanged(state: Int) {
                if (PatchProxy.isSupport(
                        arrayOf<Any>(state), this, changeQuickRedirect, false, 2355
                    )
                ) {
                    PatchProxy.accessDispatchVoid(
                        arrayOf<Any>(
                            Integer.valueOf(
                                state
                            )
                        ), this, changeQuickRedirect, false, 2355
                    )
                } else {
                    this@VideoComponent.onPlaybackStateChanged(state)
                }
            }

            // The buffer percentage is turned into a buffered time only for courseType 0. The
            // admin-mode log computes duration times percent over 100 in Long, so large durations
            // cannot overflow Int. For example, a 600000 ms video at 25 percent logs 150000 ms.
            override fun onBufferingUpdate(percent: Int) {
                if (PatchProxy.isSupport(
                        arrayOf<Any>(percent), this, changeQuickRedirect, false, 2356
                    )
                ) {
                    PatchProxy.accessDispatchVoid(
                        arrayOf<Any>(
                            Integer.valueOf(
                                percent
                            )
                        ), this, changeQuickRedirect, false, 2356
                    )
                } else {
                    if (dispatchViewModel.courseType == 0) {
                        videoViewModel.updateVideoBufferTime(videoPlayer.getDuration().toLong(), percent)
                    }
                    if (AppConfigDelegate.isAdminMode()) {
                        LogDelegator.i(
                            "VideoComponent",
                            "onBufferingUpdate percent:" + percent + " buffer progress: " +
                                    CourseDetailUtil.formatPlayTime(
                                        videoPlayer.getDuration().toLong() * percent / 100
                                    )
                        )
                    }
                }
            }

            override fun onLoadStateChanged(state: Int) {
                if (PatchProxy.isSupport(
                        arrayOf<Any>(state), this, changeQuickRedirect, false, 2357
                    )
                ) {
                    PatchProxy.accessDispatchVoid(
                        arrayOf<Any>(
                            Integer.valueOf(
                                state
                            )
                        ), this, changeQuickRedirect, false, 2357
                    )
                } else {
                    // The raw load state is stored in the video view model before any case is
                    // handled, so observers see every value, including ones that fall to the else
                    // branch.
                    videoViewModel.updateVideoLoadState(state)
                    when (state) {
                        // The playable state. For courseType 1 it dispatches only when loadStatus
                        // is 3. Other course types dispatch again only when playback is running
                        // and a stall came first, which keeps repeated playable events from
                        // dispatching twice.
                        1 -> {
                            LogDelegator.i(
                                "VideoComponent",
                                "TTVideoEngine.LOAD_STATE_PLAYABLE"
                            )
                            if (dispatchViewModel.courseType == 1) {
                                if (loadStatus == 3) {
                                    dispatchWithReason("loadStatus change to playable")
                                }
                            } else {
                                if (videoPlayer.isPlaying() && loadStalled) {
                                    dispatchViewModel.dispatch(videoPlayer.getCurrentPosition().toLong())
                                    loadStalled = false
                                }
                            }
                        }
                        // The stalled state marks the listener as stalled and cancels pending
                        // dispatch, so interactions do not trigger while the video is not
                        // advancing.
                        2 -> {
                            LogDelegator.i(
                                "VideoComponent",
                                "TTVideoEngine.LOAD_STATE_STALLED. currentPlayTime:" +
                                        CourseDetailUtil.formatPlayTime(
                                            videoPlayer.getCurrentPosition().toLong()
                                        )
                            )
                            loadStalled = true
                            dispatchViewModel.cancelDispatch()
                        }
                        // The unknown state is only logged. It does not change the stalled flag or
                        // the dispatch.
                        0 -> {
                            LogDelegator.i(
                                "VideoComponent",
                                "TTVideoEngine.LOAD_STATE_UNKNOWN"
                            )
                        }
                        else -> {
                            LogDelegator.i(
                                "VideoComponent",
                                "other LOAD_STATE：$state"
                            )
                            // Any other load state is handled like a stall. For courseType 0 the
                            // player is also stopped.
                            loadStalled = true
                            dispatchViewModel.cancelDispatch()
                            if (dispatchViewModel.courseType == 0) {
                                videoPlayer.stop()
                            }
                        }
                    }
                }
            }

            // Sends the first-frame event only for courseType 1 and only when playVideo set a
            // start timestamp. The duration is the elapsed-realtime gap between the play call and
            // this callback.
            override fun onRenderStart() {
                if (PatchProxy.isSupport(
                        arrayOf<Any>(), this, changeQuickRedirect, false, 2358
                    )
                ) {
                    PatchProxy.accessDispatchVoid(
                        arrayOf<Any>(), this, changeQuickRedirect, false, 2358
                    )
                } else {
                    val end = SystemClock.elapsedRealtime()
                    if (dispatchViewModel.courseType == 1 && startTimestamp > 0) {
                        LiveCourseDetailTrackImpl.trackDevEvent(
                            "dev_live_game_first_frame_data",
                            JSONObject().apply {
                                put("videoSubTag", computeSubTag())
                                put("firstFrameDuration", end - startTimestamp)
                                put("currentPlayTime", getCurrentPlayTime())
                                put("enterFrom", enterFrom ?: "entrance_page")
                            }
                        )
                        // Clearing the timestamp makes later render starts, such as after a seek,
                        // skip the first-frame event.
                        startTimestamp = 0L
                    }
                    LogDelegator.d(
                        "VideoComponent",
                        "onRenderStart playTime ${getCurrentPlayTime()}"
                    )
                    // The video view model and the mark overlay are updated on every render start.
                    // The mark position depends on the rendered frame size, which is known only
                    // once rendering begins.
                    videoViewModel.onRenderStart()
                    updateMarkView()
                }
            }

            // For courseType 0 the ticker is stopped and the full duration is sent as the final
            // progress, so the seek bar ends at the end of the video before completion is flagged.
            // For other course types, dispatch is cancelled only when loadStatus is 3, and
            // completion is stored together with loadStatus.
            override fun onCompletion() {
                if (PatchProxy.isSupport(
                        arrayOf<Any>(), this, changeQuickRedirect, false, 2359
                    )
                ) {
                    PatchProxy.accessDispatchVoid(
                        arrayOf<Any>(), this, changeQuickRedirect, false, 2359
                    )
                } else {
                    if (dispatchViewModel.courseType == 0) {
                        videoViewModel.cancelProgressTicker()
                        videoViewModel.notify(videoPlayer.getDuration())
                        videoViewModel.updateVideoCompletion(true)
                    } else {
                        if (loadStatus == 3) {
                            dispatchViewModel.cancelDispatch()
                        }
                        videoViewModel.updateVideoCompletionAndType(true, loadStatus)
                    }
                }
            }

            // The duration is stored once the player is prepared. Earlier reads of getDuration may
            // not yet hold the real length.
            override fun onPrepared() {
                if (PatchProxy.isSupport(
                        arrayOf<Any>(), this, changeQuickRedirect, false, 2360
                    )
                ) {
                    PatchProxy.accessDispatchVoid(
                        arrayOf<Any>(), this, changeQuickRedirect, false, 2360
                    )
                } else {
                    videoViewModel.updateVideoDuration(videoPlayer.getDuration())
                }
            }

            // Errors overwrite the stored load state with 3. No dispatch or player call is made
            // here.
            override fun onError(code: Int, description: String?) {
                if (PatchProxy.isSupport(
                        arrayOf<Any?>(code, description), this, changeQuickRedirect, false, 2361
                    )
                ) {
                    PatchProxy.accessDispatchVoid(
                        arrayOf(
                            Integer.valueOf(code),
                            description
                        ), this, changeQuickRedirect, false, 2361
                    )
                } else {
                    videoViewModel.updateVideoLoadState(3)
                }
            }
        })
    }

    /**
     * State 1, which is logged as PLAYING, starts dispatching. Every other state stops it. For
     * courseType 1 with loadStatus 3, dispatch includes the interaction time already spent,
     * through dispatchWithReason. Other course types dispatch from the saved seek or from the
     * current position.
     */
    private fun onPlaybackStateChanged(state: Int) {
        if (PatchProxy.isSupport(arrayOf<Any>(state), this, changeQuickRedirect, false, 2315)) {
            PatchProxy.accessDispatchVoid(
                arrayOf<Any>(Integer.valueOf(state)),
                this,
                changeQuickRedirect,
                false,
                2315
            )
        } else {
            when (state) {
                1 -> {
                    LogDelegator.d("VideoComponent", "PLAYBACK_STATE_PLAYING")
                    if (dispatchViewModel.courseType == 1) {
                        if (loadStatus == 3) {
                            dispatchWithReason("playStatus change to playing")
                        }
                        videoViewModel.startProgressTicker()
                    } else {
                        // Reads pendingSeek and clears it in one step, so only the first PLAYING
                        // event after playWhenReady uses the saved point. For example, a saved
                        // pair of 12000 and 2 calls dispatchWithSelectInteraction(12000, 2). A
                        // pair of 12000 and 0 calls dispatch(12000).
                        val seek = pendingSeek.also { pendingSeek = null }
                        if (seek != null) {
                            if (seek.second > 0) {
                                dispatchViewModel.dispatchWithSelectInteraction(
                                    seek.first.toLong(),
                                    seek.second
                                )
                            } else {
                                dispatchViewModel.dispatch(seek.first.toLong())
                            }
                        } else {
                            dispatchViewModel.dispatch(videoPlayer.getCurrentPosition().toLong())
                        }
                        LogDelegator.d(
                            "VideoComponent",
                            "PLAYING state playTime ${videoPlayer.getCurrentPosition()}"
                        )
                        // The ticker and the play flag are changed only in the courseType 0
                        // branches. The courseType 1 branch above starts the ticker but never
                        // changes the play flag.
                        videoViewModel.startProgressTicker()
                        videoViewModel.changePlayStatus(true)
                    }
                }
                else -> {
                    // Pausing, stopping or any other non-playing state cancels dispatch for every
                    // course type. Only courseType 0 also stops the ticker and clears the play
                    // flag.
                    if (dispatchViewModel.courseType == 0) {
                        videoViewModel.cancelProgressTicker()
                        videoViewModel.changePlayStatus(false)
                    }
                    dispatchViewModel.cancelDispatch()
                }
            }
        }
    }

    /**
     * Called once from init. It sets the three control-view listeners, and reading
     * videoControlView here performs the stub inflation.
     */
    private fun bindControlView() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 2317)) {
            PatchProxy.accessDispatchVoid(arrayOf<Any>(), this, changeQuickRedirect, false, 2317)
        } else {
            // The quit button goes through the activity's back handling rather than finishing it
            // directly, so any back logic in the activity still runs.
            videoControlView.quitClickListener = (object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (PatchProxy.isSupport(
                            arrayOf<Any>(v), this, changeQuickRedirect, false, 2362
                        )
                    ) {
                        PatchProxy.accessDispatchVoid(
                            arrayOf<Any>(v),
                            this,
                            changeQuickRedirect,
                            false,
                            2362
                        )
                    } else {
                        activity.onBackPressed()
                    }
                }
            })
            videoControlView.playClickListener = PlayClickListener()
            videoControlView.dragProgressListener = DragProgressListener()
        }
    }

    /**
     * Every subscription passes the activity as lifecycle owner, so updates are delivered only
     * while the activity lifecycle allows and stop when it is destroyed.
     */
    private fun subscribeData() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 2316)) {
            PatchProxy.accessDispatchVoid(arrayOf<Any>(), this, changeQuickRedirect, false, 2316)
        } else {
            // Status 3 resumes playback unless the video has completed. Status 2 hides the
            // controls but keeps their space. Status 1 pauses the player and hides the controls
            // through the video view model.
            dispatchViewModel.selectSubscribe(activity, InteractionDispatchState::interactionStatus) { status ->
                if (PatchProxy.isSupport(arrayOf<Any>(status), this, changeQuickRedirect, false, 2375)) {
                    PatchProxy.accessDispatchVoid(arrayOf<Any>(status), this, changeQuickRedirect, false, 2375)
                } else {
                    LogDelegator.i("DispatchLog", "interactionStatus change $status")
                    when (status) {
                        3 -> {
                            if (dispatchViewModel.courseType == 0) {
                                videoControlView.setVisible()
                                // For courseType 0 the controls become visible, and playback
                                // resumes only when the class state's video duration is over 2000
                                // and the video has not completed. For example, a duration of 1500
                                // leaves the player paused.
                                withState(classViewModel) { classState ->
                                    if (classState.videoDuration > 2000) {
                                        withState(videoViewModel) {
                                            if (!it.videoCompletion) {
                                                videoPlayer.play()
                                            }
                                        }
                                    }
                                }
                            } else {
                                withState(videoViewModel) {
                                    if (!it.videoCompletion) {
                                        videoPlayer.play()
                                    }
                                }
                            }
                        }
                        2 -> {
                            videoControlView.setInvisible()
                        }
                        1 -> {
                            videoPlayer.pause()
                            videoViewModel.updateControlVisibility(false)
                        }
                    }
                }
            }

            // Every resolution value published by the video view model is applied to the player.
            videoViewModel.selectSubscribe(activity, InteractionVideoState::resolution) { definition ->
                if (PatchProxy.isSupport(arrayOf<Any>(definition), this, changeQuickRedirect, false, 2381)) {
                    PatchProxy.accessDispatchVoid(arrayOf<Any>(definition), this, changeQuickRedirect, false, 2381)
                } else {
                    LogDelegator.i("VideoComponent", "resolution change ${definition}")
                    videoPlayer.configResolution(definition)
                }
            }
            // Interaction points are redrawn on the control view's seek bar whenever the class
            // state publishes a new map.
            classViewModel.selectSubscribe(activity, InteractionClassState::interactionPoints) { points ->
                if (PatchProxy.isSupport(arrayOf<Any>(points), this, changeQuickRedirect, false, 2384)) {
                    PatchProxy.accessDispatchVoid(arrayOf<Any>(points), this, changeQuickRedirect, false, 2384)
                } else {
                    videoControlView.renderInteractPoints(points)
                }
            }

            // Runs on every play-time update. With captions present, setCaptionData lowers the
            // update interval to 50 ms, so captions follow the video closely.
            videoViewModel.selectSubscribe(activity, InteractionVideoState::currentPlayTime) {
                if (PatchProxy.isSupport(arrayOf<Any>(it), this, changeQuickRedirect, false, 2387)) {
                    PatchProxy.accessDispatchVoid(arrayOf<Any>(it), this, changeQuickRedirect, false, 2387)
                } else {
                    if (hasCaptions) {
                        updateCaptionText(it)
                    }
                }
            }
        }
    }

    /**
     * Maps loadStatus to the sub tag: 0 gives "pre", 1 and 2 give "rule", 3 gives "game". Any
     * other value leaves the tag empty.
     */
    private fun computeSubTag(): String {
        var subTag = ""
        when (loadStatus) {
            0 -> {
                subTag = "pre"
            }
            1,
            2 -> {
                subTag = "rule"
            }
            3 -> {
                subTag = "game"
            }
        }
        return subTag
    }

    /**
     * Dispatches at the player time plus the total interaction time from the dispatch view model.
     * For example, a player time of 30000 with 5000 of interaction time dispatches 35000. The
     * reason string is only logged.
     */
    private fun dispatchWithReason(reason: String) {
        if (PatchProxy.isSupport(
                arrayOf<Any>(reason),
                this,
                changeQuickRedirect,
                false,
                2319
            )
        ) {
            PatchProxy.accessDispatchVoid(
                arrayOf<Any>(reason),
                this,
                changeQuickRedirect,
                false,
                2319
            )
        } else {
            LogDelegator.i(
                "DispatchLog",
                "reason $reason player time : ${getCurrentPlayTime()} cost time ${dispatchViewModel.getTotalInteractionTime()}"
            )
            dispatchViewModel.dispatch(getCurrentPlayTime() + dispatchViewModel.getTotalInteractionTime())
        }
    }

    /**
     * Starts a video from its saved position. It returns false only when the saved time is 0 or
     * missing and an interaction point sits at 0; in that case the interaction is dispatched and
     * the player is not started. The first value of the pair is the video id, and the second
     * chooses the scale mode.
     */
    fun playWhenReady(
        videoInfo: Pair<String, Boolean>,
        videoPlayConfig: PlaybackConfig = PlaybackConfig(false)
    ): Boolean {
        return if (PatchProxy.isSupport(
                arrayOf<Any>(videoInfo, videoPlayConfig),
                this,
                changeQuickRedirect,
                false,
                2320
            )
        ) {
            PatchProxy.accessDispatchBoolean(
                arrayOf<Any>(videoInfo, videoPlayConfig),
                this,
                changeQuickRedirect,
                false,
                2320
            )
        } else {
            // withState runs its block synchronously, so hasPlayVideo is final by the time it is
            // returned. Assigning true in the branches only repeats the default.
            var hasPlayVideo = true
            withState(classViewModel) { state ->
                if (PatchProxy.isSupport(
                        arrayOf<Any>(state),
                        this,
                        changeQuickRedirect,
                        false,
                        2371
                    )
                ) {
                    PatchProxy.accessDispatchVoid(
                        arrayOf<Any>(state),
                        this,
                        changeQuickRedirect,
                        false,
                        2371
                    )
                } else {
                    // Config and scale mode are applied before the video id is set, so they are in
                    // place before play is called.
                    videoPlayer.applyConfig(videoPlayConfig)
                    applyScaleMode(videoInfo.second)
                    videoPlayer.setVideoId(videoInfo.first)
                    // The saved pair also stays in pendingSeek, so the later PLAYING callback can
                    // dispatch from it.
                    pendingSeek = classViewModel.getSavedPlayTime(state.commonPageModel)
                    val seek = pendingSeek
                    // Negative or missing saved times become 0, which sends the call down the
                    // start-from-zero branch.
                    val playTime = seek?.first?.coerceAtLeast(0) ?: 0
                    // A positive time sets the start point before play. For example, 12000 on an
                    // interaction point starts at 11800, and 150 on one starts at 0 because of the
                    // clamp.
                    if (playTime > 0) {
                        withState(classViewModel) {
                            if (PatchProxy.isSupport(
                                    arrayOf<Any>(it),
                                    this,
                                    changeQuickRedirect,
                                    false,
                                    2372
                                )
                            ) {
                                PatchProxy.accessDispatchVoid(
                                    arrayOf<Any>(it),
                                    this,
                                    changeQuickRedirect,
                                    false,
                                    2372
                                )
                            } else {
                                // step back a little when resuming exactly on an interaction point
                                if (it.interactionPoints.containsKey(playTime.toLong())) {
                                    videoPlayer.setStartTime((playTime - 200).coerceAtLeast(0))
                                } else {
                                    videoPlayer.setStartTime(playTime)
                                }
                            }
                        }
                        videoPlayer.play()
                        hasPlayVideo = true
                    } else {
                        // With no usable saved time, an interaction point at 0 is dispatched right
                        // away with the saved selection number, defaulting to 0, instead of
                        // playing.
                        val points = state.interactionPoints
                        if (points.containsKey(playTime.toLong())) {
                            dispatchViewModel.dispatchWithSelectInteraction(
                                playTime.toLong(),
                                seek?.second ?: 0
                            )
                            hasPlayVideo = false
                        } else {
                            videoPlayer.play()
                            hasPlayVideo = true
                        }
                    }
                }
            }

            hasPlayVideo
        }
    }

    /**
     * Plays a video from startPlayTime when that is positive, otherwise from the player's default
     * start. Unlike playWhenReady it ignores saved progress and interaction points. It records the
     * start timestamp, so the next render start sends the first-frame event.
     */
    fun playVideo(
        videoInfo: Pair<String, Boolean>,
        playbackConfig: PlaybackConfig = PlaybackConfig(false),
        startPlayTime: Int = 0
    ) {
        if (PatchProxy.isSupport(
                arrayOf<Any>(videoInfo, playbackConfig, Integer.valueOf(startPlayTime)),
                this,
                changeQuickRedirect,
                false,
                2323
            )
        ) {
            PatchProxy.accessDispatchVoid(
                arrayOf<Any>(videoInfo, playbackConfig, Integer.valueOf(startPlayTime)),
                this,
                changeQuickRedirect,
                false,
                2323
            )
        } else {
            videoPlayer.applyConfig(playbackConfig)
            applyScaleMode(videoInfo.second)
            videoPlayer.setVideoId(videoInfo.first)
            if (startPlayTime > 0) {
                videoPlayer.setStartTime(startPlayTime)
            }
            videoPlayer.play()
            // The timestamp is taken after play is called. The first-frame duration therefore
            // measures from the play request to render start.
            startTimestamp = SystemClock.elapsedRealtime()
        }
    }

    /**
     * Passes the tag straight to the player. setLoadStatus calls this with the tag derived from
     * loadStatus.
     */
    fun setSubTag(subTag: String) {
        if (PatchProxy.isSupport(arrayOf<Any>(subTag), this, changeQuickRedirect, false, 2322)) {
            PatchProxy.accessDispatchVoid(arrayOf<Any>(subTag), this, changeQuickRedirect, false, 2322)
        } else {
            videoPlayer.setSubTag(subTag)
        }
    }

    /**
     * Returns the same player duration as getVideoDuration.
     */
    fun duration(): Int {
        return if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 2325)) {
            PatchProxy.accessDispatchInt(arrayOf<Any>(), this, changeQuickRedirect, false, 2325)
        } else {
            videoPlayer.getDuration()
        }
    }

    /**
     * Reports the player's own started flag, which differs from isPlaying.
     */
    fun isStarted(): Boolean {
        return if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 2326)) {
            PatchProxy.accessDispatchBoolean(arrayOf<Any>(), this, changeQuickRedirect, false, 2326)
        } else {
            videoPlayer.isStarted()
        }
    }

    fun isPlaying(): Boolean {
        return if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 2327)) {
            PatchProxy.accessDispatchBoolean(arrayOf<Any>(), this, changeQuickRedirect, false, 2327)
        } else {
            videoPlayer.isPlaying()
        }
    }

    fun pause() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 2328)) {
            PatchProxy.accessDispatchVoid(arrayOf<Any>(), this, changeQuickRedirect, false, 2328)
        } else {
            videoPlayer.pause()
        }
    }

    fun play() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 2329)) {
            PatchProxy.accessDispatchVoid(arrayOf<Any>(), this, changeQuickRedirect, false, 2329)
        } else {
            videoPlayer.play()
        }
    }

    fun stop() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 2330)) {
            PatchProxy.accessDispatchVoid(arrayOf<Any>(), this, changeQuickRedirect, false, 2330)
        } else {
            videoPlayer.stop()
        }
    }

    /**
     * Reads the live player position rather than the play time stored in the video view model.
     */
    fun getCurrentPlayTime(): Int {
        return if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 2331)) {
            PatchProxy.accessDispatchInt(arrayOf<Any>(), this, changeQuickRedirect, false, 2331)
        } else {
            videoPlayer.getCurrentPosition()
        }
    }

    /**
     * Forwards the seek and its result callback unchanged. Unlike a drag on the seek bar, it does
     * not snap to interaction points or change dispatch.
     */
    fun seekTo(time: Int, result: (Boolean) -> Unit) {
        if (PatchProxy.isSupport(
                arrayOf<Any>(Integer.valueOf(time), result),
                this,
                changeQuickRedirect,
                false,
                2332
            )
        ) {
            PatchProxy.accessDispatchVoid(
                arrayOf<Any>(Integer.valueOf(time), result),
                this,
                changeQuickRedirect,
                false,
                2332
            )
        } else {
            videoPlayer.seekTo(time, result)
        }
    }

    fun getVideoDuration(): Int {
        return if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 2333)) {
            PatchProxy.accessDispatchInt(arrayOf<Any>(), this, changeQuickRedirect, false, 2333)
        } else {
            videoPlayer.getDuration()
        }
    }

    /**
     * Resumes only when onStop paused a playing video. A video that was paused before the stop
     * stays paused.
     */
    override fun onStart(owner: LifecycleOwner) {
        if (PatchProxy.isSupport(
                arrayOf<Any>(owner),
                this,
                changeQuickRedirect,
                false,
                2334
            )
        ) {
            PatchProxy.accessDispatchVoid(
                arrayOf<Any>(owner),
                this,
                changeQuickRedirect,
                false,
                2334
            )
        } else if (resumeOnStart) {
            videoPlayer.play()
        }
    }

    /**
     * Records whether playback was running before pausing it, so onStart can restore exactly that
     * state.
     */
    override fun onStop(owner: LifecycleOwner) {
        if (PatchProxy.isSupport(
                arrayOf<Any>(owner),
                this,
                changeQuickRedirect,
                false,
                2335
            )
        ) {
            PatchProxy.accessDispatchVoid(
                arrayOf<Any>(owner),
                this,
                changeQuickRedirect,
                false,
                2335
            )
        } else {
            if (videoPlayer.isPlaying()) {
                resumeOnStart = true
                videoPlayer.pause()
            } else {
                resumeOnStart = false
            }
        }
    }

    /**
     * Releases the player when the activity is destroyed. The component does not use the player
     * again after this.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        if (PatchProxy.isSupport(
                arrayOf<Any>(owner),
                this,
                changeQuickRedirect,
                false,
                2336
            )
        ) {
            PatchProxy.accessDispatchVoid(
                arrayOf<Any>(owner),
                this,
                changeQuickRedirect,
                false,
                2336
            )
        } else {
            videoPlayer.release()
        }
    }

    /**
     * When the flag is false, scale mode 0 is used. The ratio is computed in Float, so the
     * comparison with 16/9 is not cut down by integer division.
     */
    private fun applyScaleMode(hasSaasVideo: Boolean) {
        if (PatchProxy.isSupport(
                arrayOf<Any>(java.lang.Boolean.valueOf(hasSaasVideo)),
                this,
                changeQuickRedirect,
                false,
                2337
            )
        ) {
            PatchProxy.accessDispatchVoid(
                arrayOf<Any>(java.lang.Boolean.valueOf(hasSaasVideo)),
                this,
                changeQuickRedirect,
                false,
                2337
            )
        } else if (hasSaasVideo) {
            // screens at least 16:9 wide use scale mode 2, others mode 0
            if (AppContextHolder.getScreenWidth()
                    .toFloat() / AppContextHolder.getScreenHeight() >= 16f / 9f
            ) {
                videoPlayer.setScaleMode(2)
            } else {
                videoPlayer.setScaleMode(0)
            }
        } else {
            videoPlayer.setScaleMode(0)
        }
    }

    /**
     * Shows, positions or hides the optional mark over the video, depending on a business setting.
     * Called on every render start.
     */
    private fun updateMarkView() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 2338)) {
            PatchProxy.accessDispatchVoid(arrayOf<Any>(), this, changeQuickRedirect, false, 2338)
        } else if (efBusinessSettingsDelegate.customVideoMark()) {
            ivMark?.setVisible()
            // app id 3274 keeps the mark image set in the layout
            if (AppConfigDelegate.getAid() != 3274) {
                ivMark?.setImageResource(R.drawable.icon_eggl_video_mark)
            }
            // The display size is the rendered frame. It may be smaller than the TextureView when
            // the video is letterboxed.
            val renderSize = videoPlayer.getDisplaySize()
            LogDelegator.d("VideoComponent", "renderSize $renderSize")
            (ivMark?.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                // Half of each gap between the view and the rendered frame, plus 20 dp, places the
                // mark 20 dp inside the frame's top-right corner. For example, a view 1920 wide
                // showing a frame 1440 wide gives a right margin of 240 plus 20 dp.
                rightMargin = ((textureView.width - renderSize.first) / 2 + 20.dpToPx())
                topMargin = ((textureView.height - renderSize.second) / 2 + 20.dpToPx())
            }
            ivMark?.requestLayout()
        } else {
            ivMark?.setGone()
        }
    }

    /**
     * Caption state is set only when the subtitle list is non-null and non-empty. Otherwise
     * hasCaptions becomes false and the caption view is left untouched.
     */
    fun setCaptionData(videoInfo: LegoVideoModuleData) {
        if (PatchProxy.isSupport(
                arrayOf<Any>(videoInfo),
                this,
                changeQuickRedirect,
                false,
                2339
            )
        ) {
            PatchProxy.accessDispatchVoid(
                arrayOf<Any>(videoInfo),
                this,
                changeQuickRedirect,
                false,
                2339
            )
        } else {
            hasCaptions = (videoInfo.subtitle?.size ?: 0) > 0
            if (hasCaptions) {
                // A 50 ms progress interval makes the play-time subscription fire often enough for
                // caption changes to line up with the audio.
                videoViewModel.setProgressUpdateInterval(50L)
                videoCaptionView.initViewData(videoInfo)
            }
        }
    }

    /**
     * Called only from the play-time subscription, and only when hasCaptions is true.
     */
    private fun updateCaptionText(playTime: Int) {
        if (PatchProxy.isSupport(
                arrayOf<Any>(Integer.valueOf(playTime)),
                this,
                changeQuickRedirect,
                false,
                2340
            )
        ) {
            PatchProxy.accessDispatchVoid(
                arrayOf<Any>(Integer.valueOf(playTime)),
                this,
                changeQuickRedirect,
                false,
                2340
            )
        } else {
            videoCaptionView.updateCaptionText(playTime)
        }
    }

    /**
     * Updates the status and pushes the derived sub tag to the player in one call, so the two
     * cannot drift apart. For example, 2 sets the tag "rule".
     */
    fun setLoadStatus(loadStatus: Int) {
        if (PatchProxy.isSupport(
                arrayOf<Any>(Integer.valueOf(loadStatus)),
                this,
                changeQuickRedirect,
                false,
                2318
            )
        ) {
            PatchProxy.accessDispatchVoid(
                arrayOf<Any>(Integer.valueOf(loadStatus)),
                this,
                changeQuickRedirect,
                false,
                2318
            )
        } else {
            this.loadStatus = loadStatus
            setSubTag(computeSubTag())
        }
    }

    /**
     * Stored for the first-frame event only. A null value is reported as "entrance_page".
     */
    fun setEnterFrom(enterFrom: String?) {
        this.enterFrom = enterFrom
    }

    /**
     * For courseType 1 the play button does nothing. Otherwise it toggles play and pause, but only
     * while isInteractionActive reports no active interaction, so a tap cannot resume the video
     * during an interaction.
     */
    private inner class PlayClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            if (PatchProxy.isSupport(
                    arrayOf<Any>(v),
                    this,
                    changeQuickRedirect,
                    false,
                    2363
                )
            ) {
                PatchProxy.accessDispatchVoid(
                    arrayOf<Any>(v),
                    this,
                    changeQuickRedirect,
                    false,
                    2363
                )
            } else if (dispatchViewModel.courseType != 1) {
                withState(dispatchViewModel) { state ->
                    if (PatchProxy.isSupport(
                            arrayOf<Any>(state),
                            this,
                            changeQuickRedirect,
                            false,
                            2364
                        )
                    ) {
                        PatchProxy.accessDispatchVoid(
                            arrayOf<Any>(state),
                            this,
                            changeQuickRedirect,
                            false,
                            2364
                        )
                    } else {
                        val isInteracting = isInteractionActive(state)
                        LogDelegator.i(
                            "VideoComponent",
                            "playClick $isInteracting "
                        )
                        if (!isInteracting) {
                            if (videoPlayer.isPlaying()) {
                                videoPlayer.pause()
                            } else {
                                videoPlayer.play()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Seek-bar drag handling. Seeking stays locked in the video view model between drag start and
     * stop, and progress updates go to the video view model rather than to the player during the
     * drag.
     */
    private inner class DragProgressListener : VideoControlView.DragProgressListener {
        override fun onDragStart() {
            if (PatchProxy.isSupport(
                    arrayOf<Any>(),
                    this,
                    changeQuickRedirect,
                    false,
                    2365
                )
            ) {
                PatchProxy.accessDispatchVoid(
                    arrayOf<Any>(),
                    this,
                    changeQuickRedirect,
                    false,
                    2365
                )
            } else {
                videoViewModel.setVideoSeekLocked(true)
            }
        }

        /**
         * Only the displayed drag position changes here. The player does not seek until
         * onDragStop.
         */
        override fun onDragProgress(time: Int) {
            if (PatchProxy.isSupport(
                    arrayOf<Any>(time),
                    this,
                    changeQuickRedirect,
                    false,
                    2366
                )
            ) {
                PatchProxy.accessDispatchVoid(
                    arrayOf<Any>(time),
                    this,
                    changeQuickRedirect,
                    false,
                    2366
                )
            } else {
                videoViewModel.updateDragProgress(time)
            }
        }

        /**
         * Unlocks seeking, then snaps the target to the nearest interaction key when
         * findNearestPlayTimeKey returns one, and seeks there. Each withState block runs
         * synchronously, so the tracking event below already sees the snapped value.
         */
        override fun onDragStop(progress: Int) {
            if (PatchProxy.isSupport(
                    arrayOf<Any>(progress),
                    this,
                    changeQuickRedirect,
                    false,
                    2367
                )
            ) {
                PatchProxy.accessDispatchVoid(
                    arrayOf<Any>(progress),
                    this,
                    changeQuickRedirect,
                    false,
                    2367
                )
            } else {
                videoViewModel.setVideoSeekLocked(false)
                var seekProgress = progress
                withState(classViewModel) { state ->
                    if (PatchProxy.isSupport(
                            arrayOf<Any>(state),
                            this,
                            changeQuickRedirect,
                            false,
                            2368
                        )
                    ) {
                        PatchProxy.accessDispatchVoid(
                            arrayOf<Any>(state),
                            this,
                            changeQuickRedirect,
                            false,
                            2368
                        )
                    } else {
                        // When no nearest key comes back, the raw drag progress is used as it is.
                        classViewModel.findNearestPlayTimeKey(
                            progress.toLong(),
                            state.interactionPoints
                        )?.let { nearestKey ->
                            seekProgress = nearestKey.toInt()
                        }
                        // The task list is rebuilt and the new position published before the seek
                        // starts, so the view model already holds the target when the callback
                        // dispatches.
                        dispatchViewModel.populateTaskList()
                        LogDelegator.d(
                            "VideoComponent",
                            "onStopDrag seek to seekProgress $seekProgress"
                        )
                        videoViewModel.notify(seekProgress)
                        videoPlayer.seekTo(seekProgress) { success ->
                            if (PatchProxy.isSupport(
                                    arrayOf<Any>(java.lang.Boolean.valueOf(success)),
                                    this,
                                    changeQuickRedirect,
                                    false,
                                    2369
                                )
                            ) {
                                PatchProxy.accessDispatchVoid(
                                    arrayOf<Any>(success),
                                    this,
                                    changeQuickRedirect,
                                    false,
                                    2369
                                )
                            } else {
                                // The seek's success flag is not checked. Dispatch resumes from
                                // the target only if the player is playing when the callback runs;
                                // otherwise it is cancelled.
                                if (videoPlayer.isPlaying()) {
                                    LogDelegator.d(
                                        "VideoComponent",
                                        "dispatchViewModel dispatch to ${seekProgress.toLong()}"
                                    )
                                    dispatchViewModel.dispatch(seekProgress.toLong())
                                    videoViewModel.startProgressTicker()
                                } else {
                                    dispatchViewModel.cancelDispatch()
                                }
                            }
                        }
                    }
                }

                // Reports the final seek target together with the total duration from the seek-bar
                // model.
                withState(videoViewModel) { state ->
                    if (PatchProxy.isSupport(
                            arrayOf<Any>(state),
                            this,
                            changeQuickRedirect,
                            false,
                            2370
                        )
                    ) {
                        PatchProxy.accessDispatchVoid(
                            arrayOf<Any>(state),
                            this,
                            changeQuickRedirect,
                            false,
                            2370
                        )
                    } else {
                        CourseEventTracker.clickDragProgressBar(
                            seekProgress,
                            state.videoSeekBarRenderModel.totalDuration
                        )
                    }
                }
            }
        }
    }

    /**
     * Static and null by default. Each PatchProxy.isSupport call in this class is given this field
     * together with its own constant.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
