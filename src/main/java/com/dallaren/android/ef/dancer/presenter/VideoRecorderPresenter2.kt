/*
 * Runs a dance recording screen: it plays a reference dance video through a PlayerManager while an
 * EffectVideoRecorder shows the camera, applies stickers and filters, and records. The integer
 * recordState gates most actions, and player callbacks, lifecycle calls and the recording methods
 * move it between idle, prepared, recording, paused and merging. Effect channels are fetched into
 * local lists, the first entry of each can be applied by default, and every successful switch is
 * copied into DanceApi's shared fields. Finishing a recording runs on a background thread and
 * hands the file paths back through a Handler to the owner view. A paged dance list is loaded with
 * cursors kept between calls.
 */
package com.dallaren.android.ef.dancer.presenter

import android.content.Context
import android.content.DialogInterface
import android.os.Handler
import android.os.Message
import com.bytedance.minddance.android.common.ui.AppContextHolder
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.bytedance.ef.ef_api_dance_v1_get_dance_list.proto.Pb_EfApiDanceV1GetDanceList
import com.selrirex.android.standard.ui.ExToastUtil
import com.selrirex.android.standard.ui.base.ViewOwnerHolder
import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.device.ExternalStorageUtil
import com.dallaren.android.ef.api.EfApi
import com.dallaren.android.ef.dancer.DanceResourceHelper
import com.dallaren.android.ef.dancer.R
import com.dallaren.android.ef.dancer.api.DanceApi
import com.dallaren.android.ef.dancer.api.DanceDetailParser
import com.dallaren.android.ef.dancer.recorder.EffectVideoRecorder
import com.dallaren.android.ef.dancer.view.DanceMainView
import com.dallaren.android.ef.ui.dialog.ExCommonDialog
import com.dallaren.android.ef.ui.video.VideoController2
import com.dallaren.android.executor.TaskDispatcher
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.player.PlayTimeTracker
import com.dallaren.android.player.Player
import com.dallaren.android.player.PlayerConfig
import com.dallaren.android.player.PlayerManager
import com.dallaren.android.safety.AutoDisposable
import com.dallaren.android.safety.addTo
import com.dallaren.android.util.AssetFileUtils
import com.ss.android.ugc.effectmanager.common.task.EffectTaskException
import com.ss.android.ugc.effectmanager.effect.b.EffectChannelListener
import com.ss.android.ugc.effectmanager.effect.b.EffectDownloadListener
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.EffectChannelResponse
import com.ss.android.vesdk.VEException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.File

/**
 * 视频录制页面
 */
class VideoRecorderPresenter2(view: DanceMainView, disposable: AutoDisposable) : ViewOwnerHolder<DanceMainView>(view), Handler.Callback {
    private var player: PlayerManager? = null
    private var recorder: EffectVideoRecorder? = null

    /**
     * Only setRecordStatePrepared, startCameraRecording, pauseCameraRecording, onPause, reset and
     * completeCameraRecording write this field.
     */
    private var recordState = 0 // 0 : 未录制，1：录制按钮按下，2：录制中，3：暂停，4：合并中
    /**
     * Set on the first start of recording and cleared by reset. In onPause with state 1 it decides
     * whether to fall to paused (3) or back to idle (0).
     */
    private var recordedOnce = false
    /**
     * True only when onPause paused the idle preview playback, so onResume restarts exactly what
     * it stopped.
     */
    private var resumePending = false
    private var previewHeight = 0
    /**
     * Set on a fresh entry to the page and consumed by the first pause callback from the player.
     */
    private var autoPlayPending = false
    /**
     * Guard flag, cleared in both success and failure, so only one sticker channel request runs at
     * a time.
     */
    private var stickerFetching = false
    private var filterFetching = false
    private var autoDisposable: AutoDisposable
    /**
     * Bound to the looper of the thread that builds the presenter, so results posted from the
     * background merge in completeCameraRecording are handled there.
     */
    private val mainHandler = Handler(this)
    private val filterList = mutableListOf<Effect>()
    private val stickerList = mutableListOf<Effect>()
    private var filterId: String? = ""
    private var stickerId: String? = ""
    /**
     * Paging cursors from the last dance list response, sent back unchanged in the next request
     * for either direction.
     */
    private var lastLabel: String? = null
    private var firstLabel: String? = null

    /**
     * Paging flags for each direction; they start true so the first load in each direction always
     * goes out.
     */
    private var hasMore = true
    /**
     * Lazy so one single instance is added in createPlayer and the same instance is removed in
     * releasePlayer.
     */
    private val playerListener by lazy {
        object : PlayTimeTracker() {
            override fun onPlay(mediaPlayer: Player) {
                owner.setPageStatus(mediaPlayer.getDuration())
            }

            override fun onPause(mediaPlayer: Player) {
                // Clears the flag after one use, so later pauses from the user are left alone.
                if (autoPlayPending) {
                    player?.pause()
                    autoPlayPending = false
                }
            }

            override fun onBufferingUpdate(mediaPlayer: Player, percent: Int) {
                if (recordState == 0) {
                    owner.setShareEnabled(percent == 1)
                }
            }

            override fun onVolumeChanged(mediaPlayer: Player, volume: Float) {
                owner.updateProgressRate(mediaPlayer.getCurrentPosition(), volume)
            }

            override fun onStop(mediaPlayer: Player) {
                // While idle, the end of the video restarts it as a loop. While recording, the end
                // of the video also ends the camera segment through pauseCameraRecording.
                if (recordState == 0) {
                    // 播放循环
                    player?.resume()
                } else if (recordState == 2) {
                    pauseCameraRecording()
                    owner.hideSaveProgress()
                }
            }
        }
    }

    /**
     * Same role as hasMore, but for loads with isPrev set.
     */
    private var hasPrevious = true

    init {
        autoDisposable = disposable
        view.getActivity2()?.let {
            // The dialog cannot be cancelled, so its one button, which dismisses the owner's
            // dialog, is the only way out.
            if (isStorageLow(it)) {
                ExCommonDialog.create(it)
                    .setTitle(R.string.ef_dancer_impl_record_low_storage)
                    .setNegativeButton(R.string.global_get)
                    .setNegativeListener(DialogInterface.OnClickListener { _, _ ->
                        owner.dismissDialog()
                    })
                    .cancelable(false)
                    .show()
            }
        }
    }

    /**
     * Messages come from completeCameraRecording: what 1 carries the recorded paths, what 2
     * reports a merge failure. Any other code returns false so the Handler falls back to its
     * default handling.
     */
    override fun handleMessage(msg: Message?): Boolean {
        if (msg != null) {
            when (msg.what) {
                1 -> {
                    stopCameraPreview()
                    // The array holds the video path at index 0 and the audio path at index 1, in
                    // the order they were packed before sending.
                    owner.onProduceSuccess(msg.obj as Array<String>, previewHeight)
                }
                2 -> {
                    owner.showSaveResult()
                }
                else -> return false
            }
            return true
        }
        return false
    }

    private fun isStorageLow(context: Context): Boolean {
        // The threshold is 50 * 1024 * 1024 = 52,428,800 bytes of free external storage.
        return ExternalStorageUtil.getAvailableExternalSize(context) < 50 * 1024 * 1024
    }

    /**
     * 生命周期
     */
    fun onResume() {
        // Resumes only when onPause itself stopped idle playback, so a video the user paused stays
        // paused.
        if (recordState == 0 && resumePending) {
            player?.resume()
            resumePending = false
        }
    }

    fun onPause() {
        when (recordState) {
            0 -> {
                player?.takeIf { it.isPlaying() }?.let {
                    it.pause()
                    resumePending = true
                }
            }

            // Leaving while prepared but before recording starts moves to state 3 if a take
            // already exists, otherwise back to idle.
            1 -> {
                owner.showDeleteDialog()
                if (recordedOnce) {
                    owner.showSaveProgress()
                    recordState = 3
                } else {
                    owner.showRecordGuide()
                    owner.setShareEnabled(false)
                    owner.hideRecordGuide()
                    recordState = 0
                }
            }

            2 -> {
                pauseCameraRecording()
            }
        }
    }

    fun onDestroy() {
        // Releases the recorder and player before the handler is cleared.
        reset(true)
        // Drops any pending merge results so they do not reach the owner after destruction.
        mainHandler.removeCallbacksAndMessages(null)
    }

    /**
     * With release true, the recorder and player are destroyed. With false they are kept, and the
     * recording session and default effects are restarted. In both cases the state goes back to
     * idle with no take recorded.
     */
    private fun reset(release: Boolean) {
        if (release) {
            releaseRecorder()
            releasePlayer()
        } else {
            restoreEffects()
        }
        recordState = 0
        recordedOnce = false
    }

    private fun releasePlayer() {
        player?.removeListener(playerListener)
        player?.release()
        player = null
    }

    private fun releaseRecorder() {
        recorder?.destroy()
        recorder = null
    }

    /**
     * Stopping then starting the recorder starts a new session, then the first sticker and filter
     * from the cached lists are applied again.
     */
    private fun restoreEffects() {
        recorder?.stopRecording()
        recorder?.startRecording()
        applyFirstSticker()
        applyFirstFilter()
    }

    /**
     * 视频录制页面方法
     */
    fun retryRecording() {
        LogDelegator.d("VideoRecorderPresenter", "retryVideoRecorder")
        // Keeps the camera and player and only clears state, then re-enters with needStartCamera
        // false so the video seeks to the start.
        reset(false)
        enterRecorderPage(false)
        // Counts retakes; enterRecorderPage sets it back to 0 on a fresh entry.
        DanceApi.reshootNum = DanceApi.reshootNum + 1
    }

    /**
     * With needStartCamera false, only the video is rewound and resumed; the camera, player and
     * DanceApi flags are left alone.
     */
    fun enterRecorderPage(needStartCamera: Boolean = true, danceInfo: Pb_EfApiCommon.UserDanceInfo? = null, enterFrom: String = "") {
        LogDelegator.d("VideoRecorderPresenter", "enterVideoRecorderPage")
        owner.showRecordGuide()
        if (needStartCamera) {
            startCameraPreview()

            // A missing dance info, detail or video id gives an empty id, which is still passed to
            // createPlayer.
            val videoInfo: String? = danceInfo?.danceDetail?.let {
                DanceDetailParser.parseDanceInfo(it)?.danceVideo
            }?.vid
            createPlayer(videoInfo ?: "")

            // Entries from the reset source skip the page-entry report, keep the retake count and
            // do not arm autoPlayPending.
            if (enterFrom != PARAM_FROM_RESET) {
                DanceApi.enterSongShootingPage(danceInfo, enterFrom)
                DanceApi.reshootNum = 0
                autoPlayPending = true
            }
            // Effect flags start cleared and the front camera selected, matching a recorder
            // created with no effects applied.
            DanceApi.isFilter = false
            DanceApi.isEffect = false
            DanceApi.filterId = null
            DanceApi.effect_id = null
            DanceApi.isFrontFace = true
        } else {
            player?.seekTo(0)
        }
        player?.resume()
        owner.hideRecordGuide()
    }

    private fun startCameraPreview() {
        val screenWidth = AppContextHolder.screenWidth
        val screenHeight = AppContextHolder.screenHeight
        // Height left below a 4:3 band of the screen width; for a 1080x1920 screen that is 1920 -
        // 810 = 1110.
        val logicHeight = (screenHeight - screenWidth.toFloat() / 4 * 3).toInt()
        LogDelegator.d("VideoRecorderPresenter", "startCameraPreview: screenWidth $screenWidth, screenHeight $screenHeight")
        releaseRecorder()
        recorder = EffectVideoRecorder(screenWidth, logicHeight, owner.getSurfaceView())
        // Scales the preview height to VIDEO_WIDTH: with 1080 wide and 1110 logic height, 375 /
        // 1080 * 1110 gives 385.
        previewHeight = (VIDEO_WIDTH.toFloat() / screenWidth * logicHeight).toInt()
        recorder?.initRecorder(VIDEO_WIDTH, previewHeight, 30)
    }

    private fun stopCameraPreview() {
        LogDelegator.d("VideoRecorderPresenter", "stopCameraPreview")
        recorder?.stopPreview()
    }

    /**
     * 特效面板
     */
    fun fetchStickerList(autoApply: Boolean = true) {
        // Does nothing before startCameraPreview has created a recorder or while a request is
        // already running.
        if (stickerFetching || recorder == null) return
        stickerFetching = true
        recorder?.fetchDefaultChannel(
            object : EffectChannelListener {
                override fun onSuccess(response: EffectChannelResponse?) {
                    // A null response leaves the list and UI unchanged but still clears the
                    // fetching flag below.
                    response?.let {
                        stickerList.clear()
                        stickerList.addAll(it.allCategoryEffects)
                        recorder?.cacheEffects(stickerList)
                        LogDelegator.d("VideoRecorderPresenter", "fetchStickerList size: ${stickerList.size}")
                        owner.showHotEffects(stickerList, stickerId)
                        if (autoApply) applyFirstSticker()
                    }
                    stickerFetching = false
                }

                override fun onFail(exception: EffectTaskException?) {
                    stickerFetching = false
                    LogDelegator.e("VideoRecorderPresenter", "fetchFilterList onFail: ${exception?.errorCode}, ${exception?.msg}")
                }
            }
        )
    }

    private fun applyFirstSticker() {
        // Applies nothing when the list is empty; the first effect goes through switchSticker so
        // DanceApi and stickerId are updated too.
        stickerList.takeIf { it.size > 0 }?.let {
            val firstEffect: Effect? = it[0]
            firstEffect?.let { id ->
                switchSticker(id.effectId, FirstStickerCallback(id, this))
            }
        }
    }

    /**
     * Passed to switchSticker by applyFirstSticker and reports to the owner with the effect's id
     * on success; failures and starts are ignored.
     */
    private class FirstStickerCallback(private val effect: Effect, private val presenter: VideoRecorderPresenter2) : EffectDownloadListener {
        override fun onSuccess(t: Effect?) {
            presenter.owner.showErrorToast(effect.effectId)
        }

        override fun onFail(t: Effect?, e: EffectTaskException) {
        }

        override fun onStart(t: Effect?) {
        }
    }

    /**
     * Same flow as fetchStickerList, but for the filter channel, the filter list and the recommend
     * panel.
     */
    fun fetchFilterList(autoApply: Boolean = true) {
        if (filterFetching || recorder == null) return
        filterFetching = true
        recorder?.fetchFilterChannel(
            object : EffectChannelListener {
                override fun onSuccess(response: EffectChannelResponse?) {
                    response?.let {
                        filterList.clear()
                        filterList.addAll(it.allCategoryEffects)
                        recorder?.cacheEffects(filterList)
                        LogDelegator.d("VideoRecorderPresenter", "fetchFilterList size: ${filterList.size}")
                        owner.showRecommendEffects(filterList, filterId)
                        if (autoApply) applyFirstFilter()
                    }
                    filterFetching = false
                }

                override fun onFail(exception: EffectTaskException?) {
                    filterFetching = false
                    LogDelegator.e("VideoRecorderPresenter", "fetchFilterList onFail: ${exception?.errorCode}, ${exception?.msg}")
                }
            }
        )
    }

    private fun applyFirstFilter() {
        filterList.takeIf { it.size > 0 }?.let {
            val firstEffect: Effect? = it[0]
            firstEffect?.let { id ->
                switchFilter(id.effectId, FirstFilterCallback(id, this))
            }
        }
    }

    /**
     * Passed to switchFilter by applyFirstFilter and shows a toast with the effect's id on
     * success; failures and starts are ignored.
     */
    private class FirstFilterCallback(private val effect: Effect, private val presenter: VideoRecorderPresenter2) : EffectDownloadListener {
        override fun onSuccess(t: Effect?) {
            presenter.owner.showToast(effect.effectId)
        }

        override fun onFail(t: Effect?, e: EffectTaskException) {
        }

        override fun onStart(t: Effect?) {
        }
    }

    fun showEffectPanel() {
        LogDelegator.d("VideoRecorderPresenter", "showEffectPanel")
        // Shows the cached lists first, then fetches only the empty ones with autoApply false, so
        // opening the panel does not change the applied effects.
        owner.showEffectList(filterList, stickerList, filterId, stickerId, recorder)
        if (stickerList.isEmpty()) fetchStickerList(false)
        if (filterList.isEmpty()) fetchFilterList(false)
    }

    fun switchCamera() {
        recorder?.cancelRecording()
        DanceApi.isFrontFace = !DanceApi.isFrontFace
    }

    /**
     * The trailing let makes the function return Unit whether or not a player exists.
     */
    fun togglePlayback() = player?.run {
        if (isPlaying()) pause() else resume()
    }.let { }

    fun switchFilter(effectId: String?, listener: EffectDownloadListener?) {
        LogDelegator.d("VideoRecorderPresenter", "switchFilter: $effectId")
        // filterId and the DanceApi fields change only after the recorder reports success; a
        // failed switch keeps the earlier values.
        recorder?.switchFilter(effectId, object : EffectDownloadListener {
            override fun onSuccess(effect: Effect?) {
                filterId = effectId
                DanceApi.isFilter = !effectId.isNullOrBlank()
                // A null or blank id means no filter: for an empty id, isFilter is false and
                // DanceApi.filterId is null, while filterId keeps the empty value.
                DanceApi.filterId = effectId?.takeIf { it.isNotBlank() }
                listener?.onSuccess(effect)
            }

            override fun onFail(effect: Effect?, e: EffectTaskException) {
                listener?.onFail(effect, e)
            }

            override fun onStart(effect: Effect?) {
                listener?.onStart(effect)
            }
        })
    }

    fun switchSticker(effectId: String?, listener: EffectDownloadListener?) {
        LogDelegator.d("VideoRecorderPresenter", "switchSticker: $effectId")
        // Same success-only update as switchFilter, applied to stickerId and DanceApi's effect
        // fields.
        recorder?.switchSticker(effectId, object : EffectDownloadListener {
            override fun onSuccess(effect: Effect?) {
                stickerId = effectId
                DanceApi.isEffect = !effectId.isNullOrBlank()
                DanceApi.effect_id = effectId?.takeIf { it.isNotBlank() }
                listener?.onSuccess(effect)
            }

            override fun onFail(effect: Effect?, e: EffectTaskException) {
                listener?.onFail(effect, e)
            }

            override fun onStart(effect: Effect?) {
                listener?.onStart(effect)
            }
        })
    }

    /**
     * 视频播放
     */
    private fun createPlayer(videoId: String) {
        // Reuses an existing player, so a second call only adds the listener and prepares the new
        // video.
        player = player ?: PlayerManager(
            mContext = AppConfigDelegate.context,
            mTag = DANCER_VIDEO,
            config = PlayerConfig(
            ),
            listener = VideoController2(owner.getVideoRenderView(), null)
        )
        player?.addListener(playerListener)
        player?.prepare(false, videoId, "")
    }

    fun switchVideo(newVideoId: String) {
        // Prepares and starts the new id on the current player; does nothing before createPlayer
        // has run.
        player?.prepare(false, newVideoId, "")
        player?.resume()
    }

    fun loadDanceList(danceId: String?, isPrev: Boolean) {
        // Stops early once the server has reported no more pages in the requested direction.
        if (isPrev && !hasPrevious) return
        if (!isPrev && !hasMore) return

        val request = Pb_EfApiDanceV1GetDanceList.DanceV1GetDanceListRequest().apply {
            this.danceId = danceId
            this.isPrev = isPrev
            this.lastLabel = this@VideoRecorderPresenter2.lastLabel
            this.firstLabel = this@VideoRecorderPresenter2.firstLabel
            this.pageSize = 20
        }

        EfApi.getDanceList(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                // Both cursors are overwritten by every response, whatever the direction of the
                // request.
                lastLabel = it?.data?.lastLabel
                firstLabel = it?.data?.firstLabel
                // A missing hasMore in the response keeps that direction open.
                if (isPrev) hasPrevious = it?.data?.hasMore ?: true else hasMore = it?.data?.hasMore ?: true
                owner.showWorkList(it?.data?.list)
            }, Consumer {
                // On error, null is passed to the owner so its list view can leave its loading
                // state.
                ExToastUtil.showToast("网络异常")
                owner.showWorkList(null)
            })
            .addTo(autoDisposable)


    }

    /* ------------------- 录制 ------------------- */
    fun prepareRecording() {
        LogDelegator.d("VideoRecorderPresenter", "prepareRecording")
        // Rewinds the reference video and zeroes the progress so the take lines up with the start
        // of the video.
        player?.pause()
        player?.seekTo(0)
        owner.updateProgressRate(0, 0f)
        owner.showSharePanel()
        owner.hideSharePanel()
    }

    fun setRecordStatePrepared() {
        recordState = 1
    }

    fun showCountdown() {
        owner.hideSharePanel()
    }

    fun startCameraRecording() {
        // Calling it again while already recording does nothing, so the zoom and resume are not
        // repeated.
        if (recordState == 2) return
        if (!recordedOnce) {
            recordedOnce = true
        }
        LogDelegator.d("VideoRecorderPresenter", "startCameraRecording")
        recordState = 2
        owner.hideDeleteDialog()

        // The player resumes only when a recorder exists, since the call sits inside the
        // recorder's apply block.
        recorder?.apply {
            setCameraZoom()
            player?.resume()
        }
    }

    fun pauseCameraRecording() {
        // Only a running recording (state 2) can pause, which moves it to state 3.
        if (recordState != 2) return
        LogDelegator.d("VideoRecorderPresenter", "pauseCameraRecording")
        recordState = 3
        owner.showSaveProgress()
        recorder?.apply {
            player?.pause()
            stopRecording()
        }
    }

    fun completeCameraRecording() {
        LogDelegator.d("VideoRecorderPresenter", "completeCameraRecording")
        recordState = 4
        // The work runs off the main thread. Results go back only through mainHandler, and the
        // state stays 4 until the owner acts.
        TaskDispatcher.runInBackground {
            try {
                val markName = "ef_dancer_impl_water_mark.png"
                val markResultName = DanceResourceHelper.getImagePath(markName)
                // Copies the watermark image out of the assets only when it is not already at the
                // target path.
                if (!File(markResultName).exists()) {
                    val isCopySuccess = AssetFileUtils.copyAssets(AppConfigDelegate.context, markName, markResultName)
                    LogDelegator.i("VideoRecorderPresenter", "copy water_mark success: $isCopySuccess")
                }
                // The recorder's paths are read as video at index 0 and audio at index 1.
                val paths = recorder?.getRecordedPaths()
                val recordVideoFilePath: String? = paths?.get(0)
                val recordAudioFilePath: String? = paths?.get(1)
                LogDelegator.i(
                    "VideoRecorderPresenter",
                    "recordVideoFilePath: $recordVideoFilePath recordAudioFilePath: $recordAudioFilePath"
                )
                // If either path is null or blank, it returns without posting a message, so the
                // owner gets no success or failure message.
                if (recordVideoFilePath.isNullOrBlank() || recordAudioFilePath.isNullOrBlank()) {
                    return@runInBackground
                }
                mainHandler.sendMessage(mainHandler.obtainMessage(1, arrayOf(recordVideoFilePath, recordAudioFilePath)))
            } catch (e: VEException) {
                LogDelegator.e("VideoRecorderPresenter", e, "concat error")
                // A VEException thrown while collecting the result posts what 2, which shows the
                // save result on the handler's thread.
                mainHandler.sendMessage(mainHandler.obtainMessage(2))
            }
        }
    }

    companion object {
        /**
         * An enterFrom value equal to this makes enterRecorderPage skip the entry report and keep
         * the retake count.
         */
        private const val PARAM_FROM_RESET = "work_edit_shoot_reset"
        private const val VIDEO_WIDTH = 375
        private const val DANCER_VIDEO = "dancerVideo"
    }
}
