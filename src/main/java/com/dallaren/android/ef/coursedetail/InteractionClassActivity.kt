/*
 * Runs one course module: a lesson video, played on the base class's video surface, with
 * interactive tasks shown over it. Three MvRx view models hold the state: viewModel from the base
 * class holds page and lego data, dispatchViewModel schedules interactions, and videoViewModel
 * reports playback state. subscribeData wires them together: successful lego data feeds the
 * dispatcher and captions, then either tryPlay starts the video (duration over 2000 ms) or
 * dispatch(0L) starts interactions at once. Playback waits while the activity is paused, a dialog
 * is up or the enter transition runs, and resumes from onResume, onAnimationEnd or the quit
 * dialog. The module ends in finishModule once both the video and the interactions are done, while
 * the finished flag marks a load failure that stops playback.
 */
package com.dallaren.android.ef.coursedetail

import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.text.format.DateUtils
import android.util.Log
import android.view.TextureView
import android.view.ViewStub
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.viewModel
import com.airbnb.mvrx.withState
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.common.utility.UIUtils
import com.bytedance.news.common.service.manager.ext.getService
import com.bytedance.router.annotation.RouteUri
import com.selrirex.android.monitor.api.PrekTrackDelegate
import com.melbelor.android.edu.resourcemanager.api.IResourceFacadeApi
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.coursedetail.api.CourseDetailCallback
import com.dallaren.android.ef.coursedetail.api.LiveCourseDetailTrack
import com.dallaren.android.ef.coursedetail.cache.CourseStore
import com.dallaren.android.ef.coursedetail.interaction.InteractionComponent
import com.dallaren.android.ef.coursedetail.interaction.VideoComponent
import com.dallaren.android.ef.coursedetail.monitor.CourseEventTracker
import com.dallaren.android.ef.coursedetail.monitor.LiveCourseDetailTrackImpl
import com.dallaren.android.ef.coursedetail.state.InteractionClassState
import com.dallaren.android.ef.coursedetail.state.InteractionDispatchState
import com.dallaren.android.ef.coursedetail.state.InteractionVideoState
import com.dallaren.android.ef.coursedetail.state.isInteractionActive
import com.dallaren.android.ef.coursedetail.viewmodule.InteractionDispatchViewModel
import com.dallaren.android.ef.coursedetail.viewmodule.InteractionVideoViewModel
import com.dallaren.android.ef.media.impl.preload.VideoPreloader
import com.dallaren.android.ef.question.api.CommonPageModel
import com.dallaren.android.ef.question.api.LiveQuestionEventTrack
import com.dallaren.android.ef.ui.DialogUtils
import com.dallaren.android.ef.ui.dialog.ExCommonDialog
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.executor.DelayScheduler.postDelayedOnMain
import com.dallaren.android.threadpool.PrekThreadUtils
import com.dallaren.android.ui.view.setGone
import androidx.core.view.isVisible
import java.util.UUID
import kotlinx.android.synthetic.main.ef_coursedetail_activity_interaction.*
import me.jessyan.autosize.AutoSizeCompat
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.internal.CustomAdapt
import org.json.JSONObject

@RouteUri("//coursedetail/interactionClass")
class InteractionClassActivity : BaseInteractionClass(), CourseDetailCallback, CustomAdapt {

    /**
     * Robust hot-patch hook: each method first calls PatchProxy.proxy with its own id, and when a
     * loaded patch reports isSupported the method returns at once, with the patch's result where
     * it has one.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Both delegates come from MvRx and are scoped to this activity, so they survive configuration
     * changes together with viewModel.
     */
    private val dispatchViewModel: InteractionDispatchViewModel by viewModel()
    private val videoViewModel: InteractionVideoViewModel by viewModel()
    /**
     * Set true when the video fails to load or the lego data request fails, and never cleared
     * here; once set, playVideoActual does nothing, onAnimationEnd shows the error view and back
     * press goes straight to the base class.
     */
    private var finished = false
    /**
     * Assigned only in onPageModelLoaded, so onStart, onBackPressed and the callback methods
     * depend on the page model having loaded first.
     */
    private lateinit var interactionComponent: InteractionComponent
    private lateinit var videoComponent: VideoComponent
    /**
     * The vid and its widthFullscreen flag, stored only when the video lasts more than 2000 ms; it
     * stays null for short modules, and then playVideoActual just hides the animation view.
     */
    private var pendingVideo: Pair<String, Boolean>? = null
    private var paused = false
    /**
     * Set when tryPlay finds the activity paused or a dialog showing; onResume retries playback
     * while it is set.
     */
    private var resumePending = false
    /**
     * Starts true and follows the orientation; AutoSize reads it through isBaseOnWidth to decide
     * whether 812 dp spans the screen width or the height.
     */
    private var landscape = true

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.dallaren.android.ef.coursedetail.InteractionClassActivity", "onCreate", true)
        if (PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false, 1446).isSupported) {
            ActivityAgent.onTrace("com.dallaren.android.ef.coursedetail.InteractionClassActivity", "onCreate", false)
            return
        }
        super.onCreate(savedInstanceState)
        // Built after super.onCreate; textureView, ivMark and the stub are found in the layout
        // that layoutRes names.
        videoComponent = VideoComponent(this, textureView, ivMark, findViewById<ViewStub>(R.id.vsVideoControlView), false)
        ActivityAgent.onTrace("com.dallaren.android.ef.coursedetail.InteractionClassActivity", "onCreate", false)
    }

    override fun layoutRes(): Int {
        return R.layout.ef_coursedetail_activity_interaction
    }

    /**
     * beginAnimView serves both as the surface the base class uses for the opening animation and
     * as the view that is hidden once the first video frame renders or playback begins.
     */
    override val videoView: TextureView get() {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1447)
        if (result.isSupported) {
            return result.result as TextureView
        }
        return beginAnimView
    }

    override fun onPageModelLoaded(pair: Pair<CommonPageModel, Boolean>) {
        if (PatchProxy.proxy(arrayOf<Any?>(pair), this, changeQuickRedirect, false, 1448).isSupported) {
            return
        }
        // pair.second is passed through to setUpData unchanged; this is also the only place the
        // interaction component is created, inside flInteractionContainer.
        viewModel.setUpData(pair.first, pair.second)
        interactionComponent = InteractionComponent(this, 0, pair.first, flInteractionContainer)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        if (PatchProxy.proxy(arrayOf<Any?>(newConfig), this, changeQuickRedirect, false, 1449).isSupported) {
            return
        }
        super.onConfigurationChanged(newConfig)
        LogDelegator.d(tag, "onConfigurationChanged $newConfig")
        // 2 is Configuration.ORIENTATION_LANDSCAPE; any other orientation makes AutoSize scale by
        // height.
        landscape = newConfig.orientation == 2
        AutoSizeConfig.getInstance().setScreenWidth(UIUtils.getScreenWidth(this))
        AutoSizeConfig.getInstance().setScreenHeight(UIUtils.getScreenHeight(this))
        AutoSizeConfig.getInstance().setBaseOnWidth(landscape)
        // Reapplies the density with the new screen size, reading isBaseOnWidth and getSizeInDp
        // from this activity.
        AutoSizeCompat.autoConvertDensityOfCustomAdapt(resources, this)
    }

    override fun onAnimationEnd(videoPath: String) {
        if (PatchProxy.proxy(arrayOf<Any?>(videoPath), this, changeQuickRedirect, false, 1450).isSupported) {
            return
        }
        super.onAnimationEnd(videoPath)
        // A failure that came in during the transition only set finished, so the error view is
        // shown here once the animation is over.
        if (finished) {
            beginAnimView.setGone()
            stopLoading()
            showErrorView(R.drawable.ef_common_ui_ic_global_net_error, getString(R.string.ui_empty_net_error))
        } else {
            // Nothing happens here if lego data hasn't succeeded yet; the legoData subscription
            // then starts playback or dispatch itself, because the transition is no longer
            // running.
            withState(viewModel) { state ->
                if (state.legoData is Success) {
                    // Example: a 1500 ms video skips playback entirely, so interactions are
                    // dispatched from time 0 and the animation view is hidden by hand.
                    if (state.videoDuration > 2000L) {
                        tryPlay()
                    } else {
                        dispatchViewModel.dispatch(0L)
                        beginAnimView.setGone()
                    }
                }
            }
        }
    }

    override fun isBaseOnWidth(): Boolean {
        return landscape
    }

    override fun onPause() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1451).isSupported) {
            return
        }
        super.onPause()
        paused = true
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.dallaren.android.ef.coursedetail.InteractionClassActivity", "onResume", true)
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1452).isSupported) {
            ActivityAgent.onTrace("com.dallaren.android.ef.coursedetail.InteractionClassActivity", "onResume", false)
            return
        }
        super.onResume()
        paused = false
        // Retries a play request that tryPlay put off while the activity was paused or a dialog
        // was showing.
        if (resumePending) {
            tryPlay()
        }
        ActivityAgent.onTrace("com.dallaren.android.ef.coursedetail.InteractionClassActivity", "onResume", false)
    }

    override fun onStart() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1453).isSupported) {
            return
        }
        super.onStart()
        // An open quit dialog paused the interaction, so it is left paused until the user chooses
        // to continue.
        if (!isDialogShowing()) {
            interactionComponent.resumeInteraction()
        }
    }

    override fun onStop() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1454).isSupported) {
            return
        }
        // super.onStop and the interaction pause aren't called here; they are in pauseWithStop.
        InteractionClassTransitionFixer.fixEnterTransition(this)
    }

    fun pauseWithStop() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1455).isSupported) {
            return
        }
        super.onStop()
        interactionComponent.pauseInteraction()
    }

    override fun onDestroy() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1456).isSupported) {
            return
        }
        super.onDestroy()
        stopLoading()
        // Clears the class detail bound for live tracking and releases the read session bound when
        // lego data arrived.
        LiveCourseDetailTrack.bindClassDetail(null)
        val api = getService(IResourceFacadeApi::class)
        api?.unBindReadSession(this)
    }

    override fun subscribeData(pageModel: CommonPageModel) {
        if (PatchProxy.proxy(arrayOf<Any?>(pageModel), this, changeQuickRedirect, false, 1457).isSupported) {
            return
        }
        super.subscribeData(pageModel)
        // Load states: 1 is playable, 2 is loading and 3 is an error.
        videoViewModel.selectSubscribe(this, InteractionVideoState::videoLoadState) { loadState ->
            when (loadState) {
                1 -> {
                    LogDelegator.d(tag, "LOAD_STATE_PLAYABLE")
                    stopLoading()
                    removeErrorView()
                }
                2 -> showLoading()
                3 -> {
                    LogDelegator.e(tag, "LOAD_STATE_ERROR")
                    // Only the first error reports; during a transition the error view is left for
                    // onAnimationEnd, which checks finished.
                    if (!finished) {
                        finished = true
                        if (!isTransitionRunning()) {
                            stopLoading()
                            showErrorView(R.drawable.ef_common_ui_ic_global_net_error, getString(R.string.ef_coursedetail_load_video_error))
                        }
                    }
                }
            }
        }
        videoViewModel.selectSubscribe(this, InteractionVideoState::onRenderStart) { renderStarted ->
            if (renderStarted) {
                beginAnimView.setGone()
            }
        }
        videoViewModel.selectSubscribe(
            this,
            InteractionVideoState::videoCompletion,
            UniqueOnly("${UUID.randomUUID()}_${javaClass.name}")
        ) { completed ->
            if (completed) {
                LogDelegator.d(tag, "videoCompletion")
                stopLoading()
                withState(dispatchViewModel) { state ->
                    if (!isInteractionActive(state) && !dispatchViewModel.hasTaskAfter(videoComponent.getCurrentPlayTime().toLong())) {
                        finishModule()
                    }
                }
            }
        }
        viewModel.asyncSubscribe(
            this,
            InteractionClassState::legoData,
            UniqueOnly("${UUID.randomUUID()}_${javaClass.name}"),
            onFail = {
                LogDelegator.e(tag, "fail loading data")
                stopLoading()
                if (!isTransitionRunning()) {
                    showErrorView(R.drawable.ef_common_ui_ic_global_net_error, getString(R.string.ui_empty_net_error))
                }
                finished = true
            }
        ) { videoInfo ->
            withState(viewModel) { state ->
                LogDelegator.d(tag, "bind session " + state.commonPageModel.classId + "zip " + state.commonPageModel.resourcePackageUrl)
                // Null classId or package URL are passed as empty strings; onDestroy unbinds this
                // session.
                getService(IResourceFacadeApi::class)?.bindReadSession(
                    this,
                    state.commonPageModel.classId ?: "",
                    state.commonPageModel.resourcePackageUrl ?: ""
                )
            }
            dispatchViewModel.setupLegoVideoModuleData(videoInfo)
            videoComponent.setCaptionData(videoInfo)
            if (videoInfo.duration > 2000L) {
                LogDelegator.d(tag, "vid ${videoInfo.vid}")
                pendingVideo = Pair(videoInfo.vid, videoInfo.widthFullscreen)
                // During the transition the video is only preloaded, because onAnimationEnd calls
                // tryPlay once the animation ends.
                if (isTransitionRunning()) {
                    VideoPreloader.addPreloadTask(videoInfo.vid)
                } else {
                    tryPlay()
                }
            } else if (!isTransitionRunning()) {
                dispatchViewModel.dispatch(0L)
            }
            // Module type 11 is treated as a live course here, as in finishModule and
            // showQuitDialog; the binding count is 0 when bindings is null.
            if (pageModel.moduleType == 11) {
                val enterFrom = intent.getStringExtra("enter_from") ?: ""
                LiveCourseDetailTrackImpl.enterLiveCourse(enterFrom, 0, videoInfo.bindings?.size ?: 0)
                LiveQuestionEventTrack.bindLivingParms(enterFrom, 0, videoInfo.bindings?.size ?: 0)
            }
        }
        dispatchViewModel.selectSubscribe(
            this,
            InteractionDispatchState::interactionStatus,
            UniqueOnly("${UUID.randomUUID()}_${javaClass.name}")
        ) { status ->
            if (status == 3) {
                withState(viewModel) { state ->
                    if (state.videoDuration > 2000L) {
                        withState(videoViewModel) { videoState ->
                            if (videoState.videoCompletion) {
                                finishModule()
                            }
                        }
                    } else {
                        finishModule()
                    }
                }
            }
        }
        // The class detail is watched only for live-course modules, where it feeds both trackers
        // and the entry report.
        if (pageModel.moduleType == 11) {
            viewModel.selectSubscribe(this, InteractionClassState::classDetail) { async ->
                when (async) {
                    is Success -> {
                        val detail = async()
                        if (detail != null) {
                            LiveCourseDetailTrack.bindClassDetail(detail)
                            LiveQuestionEventTrack.bindClassDetail(detail)
                            viewModel.reportEnterModule(detail)
                        }
                    }
                    is Loading -> showLoading()
                    is Fail -> showErrorView(R.drawable.ef_common_ui_ic_global_net_error, getString(R.string.ui_empty_net_error))
                    else -> {}
                }
            }
        }
    }

    /**
     * Marks the class finished, stops further dispatch and removes the stored play time before
     * leaving.
     */
    private fun finishModule() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1458).isSupported) {
            return
        }
        LogDelegator.d(tag, "finishModule")
        viewModel.setClassFinished(true)
        dispatchViewModel.cancelDispatch()
        viewModel.removePlayTime()
        withState(viewModel) { state ->
            if (state.commonPageModel.moduleType == 11) {
                // Live courses report the time since pageStartTime and close at once; other
                // modules show loading while viewModel.finishModule submits interactionCount.
                LiveCourseDetailTrackImpl.enterLiveSettlement(System.currentTimeMillis() - pageStartTime, 0, 0, "record")
                finish()
            } else {
                LogDelegator.d(tag, "moduleStarNum ${state.interactionCount}")
                showLoading()
                viewModel.finishModule(state.interactionCount)
            }
        }
    }

    private fun tryPlay() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1459).isSupported) {
            return
        }
        // Cases: paused, or a dialog showing, leaves resumePending set; otherwise it is cleared
        // and playback either starts or waits behind the network warning.
        if (!paused) {
            val currentDialog = dialog
            if (currentDialog == null || !currentDialog.isShowing) {
                resumePending = false
                // off wifi the warning is shown at most once a day
                if (!NetworkUtils.isWifi(this) && !DateUtils.isToday(CourseStore.getShowNetworkDialogTime())) {
                    // The stored time is written only when the user taps continue in the warning,
                    // so cancelling closes the page and the warning shows again next time.
                    showNetworkWarning()
                    return
                }
                playVideoActual()
                return
            }
        }
        resumePending = true
    }

    private fun showNetworkWarning() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1460).isSupported) {
            return
        }
        // Not cancelable, so the user must pick: cancel finishes the activity, continue plays and
        // records today as the day the warning was shown.
        ExCommonDialog.create(this)
            .setMessage(R.string.ef_coursedetail_network_warning_tip)
            .setNegativeButton(R.string.ef_uikit_global_cancel)
            .setNegativeListener(DialogInterface.OnClickListener { _, _ ->
                finish()
            })
            .setPositiveButton(R.string.ef_uikit_global_continue)
            .setPositiveListener(DialogInterface.OnClickListener { dialogInterface, _ ->
                DialogUtils.dismissDialogInterface(dialogInterface)
                playVideoActual()
                CourseStore.setShowNetworkDialogTime(System.currentTimeMillis())
            })
            .cancelable(false)
            .show()
    }

    private fun playVideoActual() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1461).isSupported) {
            return
        }
        // After a load failure nothing plays and the animation view is left for the error path.
        if (finished) {
            return
        }
        var delay = false
        val pair = pendingVideo
        if (pair != null) {
            // playWhenReady returns whether to hold the animation view longer: true keeps it 1000
            // ms, false hides it on the next main-thread pass.
            delay = videoComponent.playWhenReady(pair)
        }
        if (beginAnimView.isVisible) {
            postDelayedOnMain(if (delay) 1000L else 0L) {
                beginAnimView.setGone()
            }
        }
    }

    override fun onBackPressed() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1462).isSupported) {
            return
        }
        // Checked in order: a failed load exits normally, the interaction component may consume
        // the press, and otherwise the quit dialog opens.
        Log.i(tag, "onBackPressed $finished")
        if (finished) {
            super.onBackPressed()
            return
        }
        if (interactionComponent.onBackPressed()) {
            return
        }
        withState(dispatchViewModel) { state ->
            if (isInteractionActive(state)) {
                // Status 2 also pauses the video; in every active state the interaction itself is
                // paused.
                if (state.interactionStatus == 2) {
                    videoComponent.pause()
                }
                interactionComponent.pauseInteraction()
                showQuitDialog(
                    videoComponent.getCurrentPlayTime(),
                    (getModuleSeqNo() ?: 0),
                    if (state.interactionTask != null) state.interactionTask.interactionTime to state.interactionTask.taskIndex else null,
                    {},
                    {
                        val interactionTask = state.interactionTask
                        // On continue the video restarts only for a skippable task; otherwise the
                        // interaction resumes alone and drives playback itself.
                        if (interactionTask != null && interactionTask.isSkippable) {
                            videoComponent.play()
                        }
                        interactionComponent.resumeInteraction()
                    }
                )
            } else {
                // With no active interaction, quit only saves the play time and continue only
                // restores the video.
                showQuitDialog(videoComponent.getCurrentPlayTime(), (getModuleSeqNo() ?: 0), null, null, null)
            }
        }
    }

    private fun dismissDialog() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1463).isSupported) {
            return
        }
        // Closes the dialog stored in the base class field; callers then clear that field so
        // isDialogShowing reports false.
        DialogUtils.dismissDialog(dialog)
    }

    private fun isDialogShowing(): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1464)
        if (result.isSupported) {
            return result.result as Boolean
        }
        val currentDialog = dialog
        return currentDialog != null && currentDialog.isShowing
    }

    private fun showQuitDialog(
        currentPlayTime: Int,
        seqNo: Int,
        interactionInfo: Pair<Long, Int>?,
        onQuit: (() -> Unit)?,
        onContinue: (() -> Unit)?
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(currentPlayTime, seqNo, interactionInfo, onQuit, onContinue),
                this,
                changeQuickRedirect,
                false,
                1465
            ).isSupported
        ) {
            return
        }
        val currentDialog = dialog
        // Only one quit dialog at a time: a second back press while it is showing does nothing.
        if (currentDialog != null && currentDialog.isShowing) {
            return
        }
        // needPause records whether the video was playing so continue can restart it.
        val needPause = videoComponent.isPlaying()
        if (needPause) {
            videoComponent.pause()
        }
        // needResume records that the dialog opened during the transition; example: opened
        // mid-transition, continue after it has ended calls tryPlay, since onAnimationEnd's
        // tryPlay was held back by the open dialog.
        val needResume = isTransitionRunning()
        val enterCost = System.currentTimeMillis() - pageStartTime
        val isLiveCourse = withState(viewModel) { state -> state.commonPageModel.moduleType == 11 }
        dialog = createQuitDialog(
            DialogInterface.OnClickListener { _, _ ->
                onQuit?.invoke()
                withState(viewModel) { state ->
                    if (!state.classFinished && state.videoDuration > 2000L && !isLiveCourse) {
                        viewModel.savePlayTime(currentPlayTime, interactionInfo)
                    }
                }
                dismissDialog()
                dialog = null
                withState(dispatchViewModel) { state ->
                    if (isInteractionActive(state)) {
                        // An interaction in progress is told to quit before the activity finishes.
                        interactionComponent.quitInteraction()
                    }
                }
                finish()
                if (isLiveCourse) {
                    LiveCourseDetailTrackImpl.quitCourseLive("record", enterCost, "exit")
                } else {
                    CourseEventTracker.quitCourseStep(enterCost, "exit", currentPlayTime, seqNo)
                }
            },
            DialogInterface.OnClickListener { _, _ ->
                dismissDialog()
                dialog = null
                if (needPause) {
                    videoComponent.play()
                } else if (!isTransitionRunning() && needResume) {
                    tryPlay()
                }
                onContinue?.invoke()
                if (isLiveCourse) {
                    LiveCourseDetailTrackImpl.clickLiveCourseExitContinue("record", enterCost)
                } else {
                    CourseEventTracker.clickCourseStepExitContinue(enterCost, currentPlayTime, seqNo)
                }
            }
        )
        // dialog was assigned just above, so the non-null assertion holds here.
        DialogUtils.showDialog(dialog!!)
        if (isLiveCourse) {
            LiveCourseDetailTrackImpl.clickLiveCourseExit("record", enterCost)
        } else {
            CourseEventTracker.clickCourseStepExit(enterCost, currentPlayTime, seqNo)
        }
    }

    override fun getModuleSeqNo(): Int? {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1466)
        if (result.isSupported) {
            return result.result as Int?
        }
        // Read from the page model; showQuitDialog uses 0 when it is null.
        return withState(viewModel) { it.commonPageModel.moduleSeqNo }
    }

    override fun onClose() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1467).isSupported) {
            return
        }
        // Moves onto the main thread before touching the interaction component: it quits the
        // interaction, then finishes it.
        PrekThreadUtils.runOnMainThread {
            interactionComponent.quitInteraction()
            interactionComponent.finishInteraction()
        }
    }

    override fun onRetry() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1468).isSupported) {
            return
        }
        PrekThreadUtils.runOnMainThread {
            // A retry request is handled as a back press, so it follows the same quit-dialog path
            // on the main thread.
            onBackPressed()
        }
    }

    override fun sendEvent(event: String, params: JSONObject) {
        if (PatchProxy.proxy(arrayOf<Any?>(event, params), this, changeQuickRedirect, false, 1469).isSupported) {
            return
        }
        PrekThreadUtils.runOnMainThread {
            // Starts from the module's own track data and copies every key from params into it, so
            // a param with the same key overrides the module's value.
            val trackParams = interactionComponent.obtainModuleTrackData()
            if (trackParams != null) {
                val keys = params.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    trackParams.put(key, params.get(key))
                }
                // Nothing is sent when the component returns no track data.
                PrekTrackDelegate.onEventV3(event, trackParams)
            }
        }
    }

    override fun onFinish() {
    }

    override fun getSizeInDp(): Float {
        // Design size in dp for AutoSize, applied to the width in landscape and the height in
        // portrait.
        return 812.0f
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.dallaren.android.ef.coursedetail.InteractionClassActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }
}
