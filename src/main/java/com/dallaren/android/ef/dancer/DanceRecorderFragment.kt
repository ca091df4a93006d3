/*
 * Drives a dance-recording screen: it reads the chosen dance, class id and entry source from the
 * fragment arguments, builds a VideoRecorderPresenter2 and then acts as that presenter's
 * DanceMainView. The presenter calls back into the view methods, which show and hide controls and
 * rebind click listeners for each phase: idle guide, countdown, recording, paused and finished.
 * Lottie animations gate the phase changes. The opening curtain ends in a playback toggle, the
 * countdown ends in startCameraRecording, and the completion animation ends in the produce dialog
 * plus completeCameraRecording. A successful produce routes to the dance editor with the output
 * paths and then finishes the host activity.
 */
package com.dallaren.android.ef.dancer

import android.animation.Animator
import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieOnCompositionLoadedListener
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.bytedance.minddance.android.common.ui.setGoneIf
import com.bytedance.router.SmartRouter
import com.selrirex.android.standard.ui.ExToastUtil
import com.selrirex.android.standard.ui.base.BaseFragment
import com.dallaren.android.ef.dancer.api.DanceApi
import com.dallaren.android.ef.dancer.api.DanceDetailParser
import com.dallaren.android.ef.dancer.dialog.EffectPanelDialog
import com.dallaren.android.ef.dancer.dialog.ProducingDialog
import com.dallaren.android.ef.dancer.presenter.VideoRecorderPresenter2
import com.dallaren.android.ef.dancer.recorder.EffectVideoRecorder
import com.dallaren.android.ef.dancer.view.DanceListView
import com.dallaren.android.ef.dancer.view.DanceMainView
import com.dallaren.android.ef.dancer.view.DanceWorkActions
import com.dallaren.android.ef.ui.dialog.ExCommonDialog
import com.dallaren.android.ef.ui.video.VideoRenderView
import com.dallaren.android.executor.TaskDispatcher
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.ui.ScreenUtils
import com.dallaren.android.ui.actionsheet.ActionSheetDialog
import com.dallaren.android.ui.anim.SimpleAnimatorListener
import com.dallaren.android.ui.lottie.PrekLottieAnimationView
import com.dallaren.android.ui.sound.SoundPlayer
import com.dallaren.android.ui.view.setGone
import com.dallaren.android.ui.view.setMarginTop
import com.dallaren.android.ui.view.setThrottledClickListener
import com.dallaren.android.ui.view.setVisible
import de.hdodenhof.circleimageview.CircleImageView
import com.dallaren.android.ui.widget.RoundLinearLayout
import com.ss.android.ugc.effectmanager.effect.model.Effect
import java.io.Serializable

/**
 * Every view lookup goes through view?.findViewById, so a callback that arrives while no view is
 * attached does nothing instead of throwing.
 */
class DanceRecorderFragment : BaseFragment(), DanceMainView {

    companion object {
        const val TAG = "DanceRecorderFragment"
    }

    /**
     * The dance currently shown and recorded. The dance list can replace it, and it is sent with
     * analytics calls and to the editor route.
     */
    private var userDanceInfo: Pb_EfApiCommon.UserDanceInfo? = null
    /**
     * When this is non-empty, tapping the current-dance chip does nothing. It is also forwarded
     * unchanged to the editor route.
     */
    private var classId: String? = null
    /**
     * Empty when the argument is absent. The value "work_edit_shoot_reset" skips the opening
     * curtain animation.
     */
    private var enterFrom: String = ""

    /**
     * Cached root view, so onCreateView returns the same layout each time the fragment's view is
     * recreated.
     */
    private var cameraView: View? = null
    /**
     * Created together with actionSheetDialog on the first tap of the current-dance chip, and
     * reused after that.
     */
    private var danceListView : DanceListView? = null
    private var actionSheetDialog: ActionSheetDialog? = null
    /**
     * Holds a panel only while one exists. The dismiss listener sets it back to null, so the next
     * showEffectList builds a new panel.
     */
    private var effectPanelDialog: EffectPanelDialog? = null
    /**
     * Built on first access. Kotlin lazy caches the result even when it is null, so if activity is
     * null at that first access, this stays null for the fragment's lifetime.
     */
    private val quitConfirmDialog: ExCommonDialog? by lazy {
        activity?.let { activity ->
            ExCommonDialog.create(activity)
                    .setTitle(R.string.ef_dancer_impl_quit_record)
                    .setMessage(R.string.ef_dancer_impl_quit_record_hint)
                    .setPositiveButton(R.string.ui_quit)
                    .setPositiveListener { dialog, _ ->
                        dialog.dismiss()
                        // The quit button finishes the activity and leaves the page.
                        this@DanceRecorderFragment.dismissDialog()
                    }
                    .setNegativeButton(R.string.ef_dancer_impl_continue_record)
                    .setNegativeListener(DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
                    .cancelable(true)
                    .canceledOnTouchOutside(true)
                    .getDialog()
        }
    }
    /**
     * The buttons are swapped compared with the quit dialog: the positive button only closes the
     * dialog, and the negative button starts the re-record.
     */
    private val reRecordConfirmDialog : ExCommonDialog? by lazy {
        activity?.let { activity ->
            ExCommonDialog.create(activity)
                    .setTitle(R.string.ef_dancer_impl_re_record)
                    .setMessage(R.string.ef_dancer_impl_re_record_hint)
                    .setPositiveButton(R.string.global_cancle)
                    .setPositiveListener(DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
                    .setNegativeButton(R.string.ef_dancer_impl_rerecord)
                    .setNegativeListener { dialog, _ ->
                        dialog.dismiss()
                        // Recording was already paused by the reset button before this dialog
                        // appeared.
                        presenter?.retryRecording()
                    }
                    .cancelable(true)
                    .canceledOnTouchOutside(true)
                    .getDialog()
        }
    }
    /**
     * Shown while the recorded clips are being produced. Both onProduceSuccess and showSaveResult
     * dismiss it.
     */
    private val producePanelDialog : ProducingDialog? by lazy {
        activity?.let { activity ->
            ProducingDialog(activity)
        }
    }

    /**
     * Null until onActivityCreated. Click listeners use presenter?. so a tap is resolved at click
     * time rather than at bind time.
     */
    private var presenter : VideoRecorderPresenter2? = null

    /**
     * Returns false before the presenter exists, so the host handles Back. After that it always
     * consumes Back: it checks the open dialogs in a fixed order and sends Back to the first one
     * showing.
     */
    fun onBackPressed(): Boolean {
        if (presenter == null) {
            return false
        }
        if (actionSheetDialog?.isShowing == true) {
            actionSheetDialog?.onBackPressed()
        } else if (effectPanelDialog?.isShowing == true) {
            effectPanelDialog?.onBackPressed()
        } else if (quitConfirmDialog?.isShowing == true) {
            quitConfirmDialog?.onBackPressed()
        } else if (reRecordConfirmDialog?.isShowing == true) {
            reRecordConfirmDialog?.onBackPressed()
        } else if (producePanelDialog?.isShowing == true) {
            producePanelDialog?.onBackPressed()
        } else {
            // With no dialog open, Back acts like the close button. That button's listener depends
            // on the phase: it finishes in the guide, asks to quit while recording, and does
            // nothing during the countdown and the finish.
            view?.findViewById<ImageView>(R.id.ivClose)?.performClick()
        }
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are read through SmartRouter.smartBundle. The as? cast turns a dance_info of
        // the wrong type into null instead of throwing.
        arguments?.let { args ->
            val smartBundle = SmartRouter.smartBundle(args)
            userDanceInfo = smartBundle.getSerializable("dance_info") as? Pb_EfApiCommon.UserDanceInfo
            classId = smartBundle.getString("class_id", null)
            enterFrom = smartBundle.getString("enter_from", "")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout is inflated only once. Later calls reuse cameraView.
        return if (cameraView == null) {
            cameraView = inflater.inflate(R.layout.ef_dancer_impl_fragment_dance_recorder, container, false)
            cameraView
        } else {
            (cameraView?.parent as? ViewGroup)?.removeView(cameraView)
            cameraView
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The insets are applied before initView, while the view from onViewCreated is attached.
        applyScreenPadding()
        initView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The presenter is created here, after initView has already bound listeners that reach it
        // lazily through presenter?.
        presenter = VideoRecorderPresenter2(this, autoDisposable)
        // The recorder SDK is initialised before the presenter enters the recorder page.
        EffectVideoRecorder.initSdk()
        presenter?.enterRecorderPage(danceInfo = userDanceInfo, enterFrom = enterFrom)

        // For any other entry source, the curtain animation plays and its end toggles playback.
        // For the reset entry, the curtain is hidden and no toggle is made from this fragment.
        if (enterFrom != "work_edit_shoot_reset") {
            playOpenCurtainAnimation()
        } else {
            view?.findViewById<PrekLottieAnimationView>(R.id.lavOpenCurtain)?.setGone()
        }
        // Sticker and filter lists are requested up front, so the effect panel can be filled when
        // the presenter later calls showEffectList.
        presenter?.fetchStickerList()
        presenter?.fetchFilterList()
    }

    private fun applyScreenPadding() {
        // The top inset is used as a top margin, so the close button and the dance chip sit below
        // the status bar area.
        val safeMarginTop = ScreenUtils.getTopInset(requireContext())
        view?.findViewById<ImageView>(R.id.ivClose)?.setMarginTop(safeMarginTop)
        view?.findViewById<RoundLinearLayout>(R.id.layCurDance)?.setMarginTop(safeMarginTop)
    }

    private fun initView() {
        // The seek bar only displays progress fed by updateProgressRate, so user dragging is
        // disabled and its padding is removed.
        view?.findViewById<SeekBar>(R.id.seekBarPlayPosition)?.let { it.isEnabled = false }
        view?.findViewById<SeekBar>(R.id.seekBarPlayPosition)?.setPadding(0, 0, 0, 0)
        // 舞步名称点击事件
        if (classId.isNullOrEmpty()) {
            // 如果没有传递 classId，则显示舞步列表
            view?.findViewById<RoundLinearLayout>(R.id.layCurDance)?.setThrottledClickListener { clickedView ->
                if (danceListView == null || actionSheetDialog == null) {
                    // 初始化 danceListView
                    danceListView = DanceListView(clickedView.context).apply {
                        setOnItemClickListener(object : DanceWorkActions {
                            override fun onItemClick(info: Pb_EfApiCommon.UserDanceInfo?) {
                                actionSheetDialog?.dismiss()
                                // Acts only on a non-null id that differs from the current one.
                                // For example, with current id 5, picking 5 just closes the sheet,
                                // while picking 7 switches the dance.
                                if (info?.danceDetail?.danceId != null && info.danceDetail?.danceId != userDanceInfo?.danceDetail?.danceId) {
                                    userDanceInfo = info
                                    this@DanceRecorderFragment.view?.findViewById<TextView>(R.id.tvCurDanceName)?.text = userDanceInfo?.danceDetail?.name
                                    // The video id is parsed from the new dance detail. Any null
                                    // along the chain yields an empty string.
                                    presenter?.switchVideo(userDanceInfo?.danceDetail?.let { DanceDetailParser.parseDanceInfo(it) }?.danceVideo?.vid ?: "")
                                    // Changing the dance resets the shared reshoot counter to
                                    // zero.
                                    DanceApi.reshootNum = 0
                                }
                            }

                            override fun onDeleteConfirmed() {
                                actionSheetDialog?.dismiss()
                            }

                            override fun onDeleteCancelled() {
                                // Cancelling a delete reloads the list from scratch.
                                presenter?.loadDanceList(null, false)
                            }
                        })
                    }

                    // danceListView was assigned just above, so the !! here does not fail.
                    actionSheetDialog = ActionSheetDialog(clickedView.context, danceListView!!, false)
                }
                // The sheet is shown only while attached to an activity. The list load below is
                // requested either way.
                if (activity != null) {
                    actionSheetDialog?.show()
                    actionSheetDialog?.disableHideable()
                }
                presenter?.loadDanceList(null, false)
            }
        } else {
            // 传递了 classId 时不弹出舞步列表
            view?.findViewById<RoundLinearLayout>(R.id.layCurDance)?.setThrottledClickListener { }
        }
        // 切换滤镜或道具
        view?.findViewById<CircleImageView>(R.id.ivOpenEffectPanel)?.setThrottledClickListener { _ ->
            presenter?.showEffectPanel()
        }
        // 切换摄像头
        view?.findViewById<CircleImageView>(R.id.ivSwitchCamera)?.setThrottledClickListener { _ ->
            presenter?.switchCamera()
        }
        // 重置录制提示
        view?.findViewById<ImageView>(R.id.ivRecordReset)?.setThrottledClickListener { _ ->
            presenter?.pauseCameraRecording()
            reRecordConfirmDialog?.show()
        }
        // 录制完成，跳转剪辑
        view?.findViewById<ImageView>(R.id.ivRecordComplete)?.setThrottledClickListener { _ ->
            presenter?.pauseCameraRecording()
            // The produce dialog is shown before completion starts. The result comes back through
            // onProduceSuccess or showSaveResult.
            producePanelDialog?.show()
            presenter?.completeCameraRecording()
        }
    }

    private fun playOpenCurtainAnimation() {
        // Reports entry to the loading page with the current dance before the curtain plays.
        DanceApi.enterSongshootLoadingPage(userDanceInfo)
        view?.findViewById<PrekLottieAnimationView>(R.id.lavOpenCurtain)?.addAnimatorListener(object :
            Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) = Unit
            override fun onAnimationCancel(animation: Animator?) = Unit
            override fun onAnimationRepeat(animation: Animator?) = Unit
            // Only the end callback has an effect. A cancelled curtain leaves the view in place
            // and does not toggle playback.
            override fun onAnimationEnd(animation: Animator?) {
                view?.findViewById<PrekLottieAnimationView>(R.id.lavOpenCurtain)?.removeAllAnimatorListeners()
                view?.findViewById<PrekLottieAnimationView>(R.id.lavOpenCurtain)?.setGone()
                presenter?.togglePlayback()
            }
        })
        view?.findViewById<PrekLottieAnimationView>(R.id.lavOpenCurtain)?.playAnimation()
        // The prologue sound starts together with the curtain and is stopped in onPause.
        SoundPlayer.playRawResource(R.raw.ef_dancer_impl_prologue)
    }

    override fun onResume() {
        super.onResume()
        presenter?.onResume()
    }

    override fun onPause() {
        super.onPause()
        // SoundPlayer is stopped here, so a sound cut off by pausing does not resume.
        presenter?.onPause()
        SoundPlayer.stop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops all three Lottie animations: curtain, countdown and completion.
        view?.findViewById<PrekLottieAnimationView>(R.id.lavOpenCurtain)?.cancelAnimation()
        view?.findViewById<PrekLottieAnimationView>(R.id.lavCountDown)?.cancelAnimation()
        view?.findViewById<PrekLottieAnimationView>(R.id.lavRecordComplete)?.cancelAnimation()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is released only here, not in onDestroyView, matching the cached root view
        // that outlives view recreation.
        presenter?.onDestroy()
    }

    override fun getActivity2(): Activity? {
        return activity
    }

    override fun getSurfaceView(): SurfaceView? {
        // Looked up again on each call. Returns null whenever no view is attached.
        return view?.findViewById(R.id.cameraSurface)
    }

    override fun getVideoRenderView(): VideoRenderView? {
        return view?.findViewById(R.id.videoRenderView)
    }

    override fun showEffectList(
        filterDataList: List<Effect>,
        stickerDataList: List<Effect>,
        selectFilterId: String?,
        selectStickerId: String?,
        doAction: EffectVideoRecorder?
    ) {
        LogDelegator.d(TAG, "showEffectPanelDialog")
        // An open panel is refreshed in place. Otherwise a new panel is built, but only if the
        // fragment has an activity.
        if (effectPanelDialog != null && effectPanelDialog?.isShowing == true) {
            effectPanelDialog?.showFilterList(filterDataList, selectFilterId)
            effectPanelDialog?.showStickerList(stickerDataList, selectStickerId)
        } else {
            activity?.let { activity ->
                val dialog = EffectPanelDialog(activity, doAction)
                effectPanelDialog = dialog
                // While the panel is up, the effect, record and camera-switch buttons are hidden.
                // On dismiss, showRecordGuide brings them back.
                dialog.setOnShowListener {
                    view?.findViewById<CircleImageView>(R.id.ivOpenEffectPanel)?.setGone()
                    view?.findViewById<ImageView>(R.id.ivStartStopRecord)?.setGone()
                    view?.findViewById<CircleImageView>(R.id.ivSwitchCamera)?.setGone()
                }
                dialog.setOnDismissListener {
                    showRecordGuide()
                    // Clearing the field makes the next showEffectList build a new dialog instead
                    // of reusing a dismissed one.
                    effectPanelDialog = null
                }
                dialog.setActionListener(object : EffectPanelDialog.ActionListener {
                    override fun onFilterAction(lastId: String, nextId: String, listener: com.ss.android.ugc.effectmanager.effect.b.EffectDownloadListener?) {
                        // The presenter receives lastId and the download listener for the filter
                        // switch.
                        presenter?.switchFilter(lastId, listener)
                    }

                    override fun onStickerAction(lastId: String, nextId: String, listener: com.ss.android.ugc.effectmanager.effect.b.EffectDownloadListener?) {
                        presenter?.switchSticker(lastId, listener)
                    }
                })
                dialog.showFilterList(filterDataList, selectFilterId)
                dialog.showStickerList(stickerDataList, selectStickerId)
                // The lists are filled before the panel is shown at the bottom.
                dialog.showAtBottom()
            }
        }
    }

    override fun showRecommendEffects(filterEffects: List<Effect>, selectFilter: String?) {
        LogDelegator.d(TAG, "updateEffectPanelFilterList")
        // Does nothing when no panel exists.
        effectPanelDialog?.showFilterList(filterEffects, selectFilter)
    }

    override fun showHotEffects(stickerEffects: List<Effect>, selectSticker: String?) {
        LogDelegator.d(TAG, "updateEffectPanelStickerList")
        effectPanelDialog?.showStickerList(stickerEffects, selectSticker)
    }

    override fun showToast(text: String?) {
        // The text is passed to the panel as a filter-selection update, not shown as a toast.
        // Nothing happens without a panel.
        effectPanelDialog?.updateFilterSelection(text)
    }

    override fun showErrorToast(text: String?) {
        // The text is passed to the panel as a sticker-selection update.
        effectPanelDialog?.updateStickerSelection(text)
    }

    /**
     * Restores the idle layout. Close finishes the activity, and start calls prepareRecording and
     * reports the tap. Reset and complete stay hidden until recording begins.
     */
    override fun showRecordGuide() {
        LogDelegator.d(TAG, "showEnterDefaultLayout")
        view?.findViewById<ImageView>(R.id.ivClose)?.setVisible()
        view?.findViewById<RoundLinearLayout>(R.id.layCurDance)?.setVisible()
        view?.findViewById<SurfaceView>(R.id.cameraSurface)?.setVisible()
        view?.findViewById<CircleImageView>(R.id.ivOpenEffectPanel)?.setVisible()
        view?.findViewById<ImageView>(R.id.ivStartStopRecord)?.setVisible()
        view?.findViewById<CircleImageView>(R.id.ivSwitchCamera)?.setVisible()
        view?.findViewById<ImageView>(R.id.ivRecordReset)?.setGone()
        view?.findViewById<ImageView>(R.id.ivRecordComplete)?.setGone()
        // Selecting the name TextView lets it run its selected-state behaviour, such as a marquee
        // scroll if the layout enables one.
        view?.findViewById<TextView>(R.id.tvCurDanceName)?.isSelected = true
        view?.findViewById<TextView>(R.id.tvCurDanceName)?.text = userDanceInfo?.danceDetail?.name
        view?.findViewById<ImageView>(R.id.ivClose)?.setThrottledClickListener {
            this.dismissDialog()
        }
        view?.findViewById<ImageView>(R.id.ivStartStopRecord)?.setThrottledClickListener {
            presenter?.prepareRecording()
            DanceApi.clickStartToShoot(userDanceInfo)
        }
        view?.findViewById<VideoRenderView>(R.id.videoRenderView)?.enableStatusView(false)
        view?.findViewById<VideoRenderView>(R.id.videoRenderView)?.prepareSurfaceView()
    }

    override fun hideRecordGuide() {
        // In this state, tapping the video toggles playback.
        view?.findViewById<VideoRenderView>(R.id.videoRenderView)?.setThrottledClickListener {
            presenter?.togglePlayback()
        }
    }

    override fun setPageStatus(flag: Int) {
        // The flag is stored as the shared default duration on DanceApi.
        DanceApi.defaultDuration = flag
    }

    override fun setShareEnabled(shareEnabled: Boolean) {
        view?.findViewById<ImageView>(R.id.ivPlayState)?.setGoneIf(shareEnabled)
    }

    override fun updateProgressRate(current: Int, progress: Float) {
        // May be called off the main thread, so the seek bar update runs through TaskDispatcher.
        // The value is scaled by 10 and truncated, so 0.456 becomes 4.56 and then 4.
        TaskDispatcher.runNowOrOnMain {
            val newProgress = progress * 10
            view?.findViewById<SeekBar>(R.id.seekBarPlayPosition)?.progress = newProgress.toInt()
        }
    }

    override fun showWorkList(danceList: List<Pb_EfApiCommon.UserDanceInfo>?) {
        // The current dance id is used as the highlighted entry, with 0 when no dance is set.
        danceListView?.setDanceInfoList(danceList, userDanceInfo?.danceDetail?.danceId ?: 0L)
    }

    override fun showSharePanel() {
        LogDelegator.d(TAG, "onRecordPrepare")
        view?.findViewById<RoundLinearLayout>(R.id.layCurDance)?.setGone()
        view?.findViewById<CircleImageView>(R.id.ivOpenEffectPanel)?.setGone()
        view?.findViewById<CircleImageView>(R.id.ivSwitchCamera)?.setGone()
        // Replacing the listener with an empty one stops taps on the video from toggling playback.
        view?.findViewById<VideoRenderView>(R.id.videoRenderView)?.setThrottledClickListener { }
    }

    /**
     * Countdown phase: close is disabled, the recording controls are hidden and the presenter is
     * marked prepared. The countdown plays over the first 72% of its timeline once its composition
     * has loaded.
     */
    override fun hideSharePanel() {
        LogDelegator.d(TAG, "onRecordPrepareStart")
        view?.findViewById<ImageView>(R.id.ivClose)?.setThrottledClickListener { }
        view?.findViewById<ImageView>(R.id.ivPlayState)?.setGone()
        view?.findViewById<ImageView>(R.id.ivRecordReset)?.setGone()
        view?.findViewById<ImageView>(R.id.ivStartStopRecord)?.setGone()
        view?.findViewById<ImageView>(R.id.ivRecordComplete)?.setGone()
        presenter?.setRecordStatePrepared()
        view?.findViewById<PrekLottieAnimationView>(R.id.lavCountDown)?.setVisible()
        view?.findViewById<PrekLottieAnimationView>(R.id.lavCountDown)?.setMinAndMaxProgress(0f,
            0.72f)
        view?.findViewById<PrekLottieAnimationView>(R.id.lavCountDown)?.addAnimatorListener(object : SimpleAnimatorListener() {
            override fun onAnimationEnd(animation: Animator?) {
                // Both the end and cancel callbacks remove the animator and composition listeners,
                // so a later countdown does not stack new ones on top of old ones.
                view?.findViewById<PrekLottieAnimationView>(R.id.lavCountDown)?.removeAllAnimatorListeners()
                view?.findViewById<PrekLottieAnimationView>(R.id.lavCountDown)?.removeAllLottieOnCompositionLoadedListener()
                view?.findViewById<PrekLottieAnimationView>(R.id.lavCountDown)?.setGone()
                // Recording starts only when the countdown finishes normally. The cancel path
                // below only hides the animation.
                presenter?.startCameraRecording()
            }

            override fun onAnimationCancel(animation: Animator?) {
                view?.findViewById<PrekLottieAnimationView>(R.id.lavCountDown)?.removeAllAnimatorListeners()
                view?.findViewById<PrekLottieAnimationView>(R.id.lavCountDown)?.removeAllLottieOnCompositionLoadedListener()
                view?.findViewById<PrekLottieAnimationView>(R.id.lavCountDown)?.setGone()
            }
        })
        view?.findViewById<PrekLottieAnimationView>(R.id.lavCountDown)?.addLottieOnCompositionLoadedListener(
            object: LottieOnCompositionLoadedListener {
                override fun onCompositionLoaded(composition: LottieComposition?) {
                    // Playback waits for the composition to load, so the first call does not play
                    // an empty animation.
                    view?.findViewById<PrekLottieAnimationView>(R.id.lavCountDown)?.playAnimation()
                }
            })
    }

    override fun showDeleteDialog() {
        // Cancelling runs the countdown's cancel callback, which hides the animation without
        // starting recording.
        view?.findViewById<PrekLottieAnimationView>(R.id.lavCountDown)?.cancelAnimation()
    }

    /**
     * Recording phase: the button shows the pause icon and pauses on tap. Close pauses first and
     * then asks for confirmation to quit.
     */
    override fun hideDeleteDialog() {
        LogDelegator.d(TAG, "onRecordResume")
        view?.findViewById<ImageView>(R.id.ivRecordReset)?.setGone()
        view?.findViewById<ImageView>(R.id.ivStartStopRecord)?.setVisible()
        view?.findViewById<ImageView>(R.id.ivStartStopRecord)?.setImageResource(R.drawable.ef_dancer_impl_icon_record_pause)
        view?.findViewById<ImageView>(R.id.ivRecordComplete)?.setVisible()
        view?.findViewById<ImageView>(R.id.ivClose)?.setThrottledClickListener {
            presenter?.pauseCameraRecording()
            quitConfirmDialog?.show()
        }
        view?.findViewById<ImageView>(R.id.ivStartStopRecord)?.setThrottledClickListener {
            presenter?.pauseCameraRecording()
        }
    }

    /**
     * Paused phase: reset, start and complete are visible, and start resumes camera recording.
     */
    override fun showSaveProgress() {
        LogDelegator.d(TAG, "onRecordPause")
        view?.findViewById<ImageView>(R.id.ivRecordReset)?.setVisible()
        view?.findViewById<ImageView>(R.id.ivStartStopRecord)?.setVisible()
        view?.findViewById<ImageView>(R.id.ivStartStopRecord)?.setImageResource(R.drawable.ef_dancer_impl_icon_record_start)
        view?.findViewById<ImageView>(R.id.ivRecordComplete)?.setVisible()
        view?.findViewById<ImageView>(R.id.ivStartStopRecord)?.setThrottledClickListener {
            presenter?.startCameraRecording()
        }
    }

    /**
     * Finish phase: every control is hidden and close does nothing. The completion animation plays
     * with a sound, then shows the produce dialog and completes recording without pausing first.
     */
    override fun hideSaveProgress() {
        view?.findViewById<ImageView>(R.id.ivStartStopRecord)?.setGone()
        view?.findViewById<ImageView>(R.id.ivRecordReset)?.setGone()
        view?.findViewById<ImageView>(R.id.ivRecordComplete)?.setGone()
        view?.findViewById<ImageView>(R.id.ivClose)?.setThrottledClickListener { }
        view?.findViewById<PrekLottieAnimationView>(R.id.lavRecordComplete)?.setVisible()
        view?.findViewById<PrekLottieAnimationView>(R.id.lavRecordComplete)?.addAnimatorListener(object : SimpleAnimatorListener() {
            override fun onAnimationEnd(animation: Animator?) {
                view?.findViewById<PrekLottieAnimationView>(R.id.lavRecordComplete)?.removeAllAnimatorListeners()
                view?.findViewById<PrekLottieAnimationView>(R.id.lavRecordComplete)?.removeAllLottieOnCompositionLoadedListener()
                view?.findViewById<PrekLottieAnimationView>(R.id.lavRecordComplete)?.setGone()
                producePanelDialog?.show()
                presenter?.completeCameraRecording()
            }
        })
        view?.findViewById<PrekLottieAnimationView>(R.id.lavRecordComplete)?.addLottieOnCompositionLoadedListener(
            object: LottieOnCompositionLoadedListener {
                override fun onCompositionLoaded(composition: LottieComposition?) {
                    view?.findViewById<PrekLottieAnimationView>(R.id.lavRecordComplete)?.playAnimation()
                    SoundPlayer.playRawResource(R.raw.ef_dancer_impl_great)
                }
            })
    }

    /**
     * Expects at least two paths: index 0 is the video and index 1 is the audio. A shorter array
     * throws ArrayIndexOutOfBoundsException.
     */
    override fun onProduceSuccess(recordFilePaths: Array<String>, videoOriginHeight: Int) {
        producePanelDialog?.dismiss()
        SmartRouter.buildRoute(context, "//dancer/danceEditor")
            .withParam("video_path", recordFilePaths[0])
            .withParam("audio_path", recordFilePaths[1])
            .withParam("video_origin_height", videoOriginHeight)
            .withParam("dance_info", userDanceInfo as Serializable?)
            .withParam("class_id", classId)
            .open()
        // The editor route is opened before this activity finishes.
        this.dismissDialog()
    }

    override fun showSaveResult() {
        // On a produce failure, the produce dialog is closed and an error toast is shown. The
        // activity stays open.
        producePanelDialog?.dismiss()
        ExToastUtil.showToast("视频合成错误")
    }

    override fun dismissDialog() {
        // Finishes the host activity rather than dismissing a dialog.
        activity?.finish()
    }
}
