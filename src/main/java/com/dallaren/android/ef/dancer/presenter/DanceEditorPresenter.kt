/*
 * Drives a video editor for a dance video: it places the clip and a separate audio track on a
 * fixed 375×812 canvas with a colour or image background, a watermark, a title sticker and timed
 * lyric stickers, and controls preview playback for a DancePracticeView. While playing, the
 * presenter polls playback progress through mainHandler every 100 ms, and onPause/onResume use
 * resumePending to resume only playback they interrupted. Publishing runs as a chain:
 * prepareVideoUpload pauses and saves the position, compileVideo writes an MP4, and its completion
 * callback starts startVideoUpload. A successful upload calls submitWork, and onSubmitResponse
 * renames the output and hands the result to the view. The same presenter also loads background
 * templates, fetches lyrics and downloads files, with Rx subscriptions added to the given
 * AutoDisposable.
 */
package com.dallaren.android.ef.dancer.presenter

import android.os.Handler
import android.os.Message
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.bytedance.ef.ef_api_dance_v1_submit_dance_work.proto.Pb_EfApiDanceV1SubmitDanceWork
import com.bytedance.ef.ef_api_urls_v1_get_static_resource.proto.Pb_EfApiUrlsV1GetStaticResource
import com.bytedance.minddance.android.common.util.MD5Util
import com.selrirex.android.network.api.TTNetHandlerDel
import com.selrirex.android.standard.ui.ExToastUtil
import com.selrirex.android.standard.ui.base.ViewOwnerHolder
import com.selrirex.android.store.api.ExPathDelegator
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.listener.DownloadListener3
import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.ef.api.EfApi
import com.dallaren.android.ef.dancer.DanceResourceHelper
import com.dallaren.android.ef.dancer.R
import com.dallaren.android.ef.dancer.TemplateImage
import com.dallaren.android.ef.dancer.api.DanceApi
import com.dallaren.android.ef.dancer.view.DancePracticeView
import com.dallaren.android.ef.uploader.ImageSignHelper
import com.dallaren.android.ef.uploader.UploadUtil
import com.dallaren.android.executor.TaskDispatcher
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.network.UrlConverterDelegator
import com.dallaren.android.safety.AutoDisposable
import com.dallaren.android.safety.addTo
import com.dallaren.android.song.lyric.Lyric
import com.dallaren.android.uploader.video.UploadCallback
import com.ss.android.vesdk.VEEditor
import com.ss.android.vesdk.VEException
import com.ss.android.vesdk.VEListener
import com.ss.android.vesdk.VEUtils
import com.ss.android.vesdk.VEVideoEncodeSettings
import com.ss.android.vesdk.filterparam.VEBaseFilterParam
import com.ss.android.vesdk.filterparam.VECanvasFilterParam
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

/**
 * 舞蹈作品编辑器
 * 负责提供VEEditor组件相关功能
 */
class DanceEditorPresenter(
    view: DancePracticeView,
    private val disposable: AutoDisposable,
    private var videoKey: String?, // 视频唯一标识，为空时根据视频文件路径的MD5生成
    private val danceId: Long,
    private val danceName: String?,
    private val classId: String?,
    private val videoFilePath: String,
    private val audioFilePath: String,
    videoContentHeight: Int
) : ViewOwnerHolder<DancePracticeView>(view), Handler.Callback {

    /**
     * Built with this presenter as its callback, so messages sent here come back to handleMessage
     * on the looper of the thread that created the presenter; only MSG_UPDATE_PROGRESS is acted
     * on.
     */
    private val mainHandler: Handler = Handler(this)
    /**
     * Null until initEditor first creates it and again after releaseEditor; every use goes through
     * ?., so calls made while it is null do nothing.
     */
    private var editor: VEEditor? = null
    /**
     * True only between playEditedVideo and pauseEditedVideo or releaseEditor; togglePlayback,
     * onPause, seekToRate and updateBackground all branch on it.
     */
    private var playing = false
    /**
     * Assigned by compileVideo before the compile starts; startVideoUpload and its callbacks read
     * it, so they must not run before a compileVideo call has reached that assignment.
     */
    private lateinit var compileOutputPath: String
    /**
     * Set when the upload phase starts and cleared on upload result, signature failure or
     * stopVideoUpload; the signature callback checks it, so a stop issued while the signature is
     * pending prevents the upload.
     */
    private var uploading = false
    /**
     * Id of the background image currently applied, or null for the colour background; submitWork
     * reports whether it is set.
     */
    private var backgroundImageId: Long? = null

    /**
     * Set by onPause only when it actually paused playback, so onResume never starts a video the
     * user had paused.
     */
    private var resumePending = false
    /**
     * Position captured by prepareVideoUpload and restored by prepareEditor when playAfterPrepare
     * is false.
     */
    private var savedPosition = 0

    // 标题、水印和歌词贴纸在画布上的纵向位置比例
    private val titlePosRate: Float
    private val waterPosRate: Float
    private val lyricPosRate: Float

    /**
     * With videoContentHeight 412, contentTopPos is (812-412)/2 = 200 and contentBottomPos is 612,
     * so titlePosRate = (200-36)/812 ≈ 0.202, waterPosRate = 216/812 ≈ 0.266 and lyricPosRate =
     * 652/812 ≈ 0.803. The halving is integer division, so an odd difference drops the remainder
     * (413 gives a top of 199).
     */
    init {
        // 内容区顶部位置
        val contentTopPos = (STUDIO_CANVAS_HEIGHT - videoContentHeight) / 2
        // 内容区底部位置
        val contentBottomPos = STUDIO_CANVAS_HEIGHT - contentTopPos
        // 考虑标题栏底部空间和水印顶部空间
        titlePosRate =
            (contentTopPos - DISTANCE_BETWEEN_TITLE_AND_CONTENT_TOP) / STUDIO_CANVAS_HEIGHT.toFloat()
        waterPosRate =
            (contentTopPos + DISTANCE_BETWEEN_WATERMARK_AND_CONTENT_TOP) / STUDIO_CANVAS_HEIGHT.toFloat()
        // 考虑字幕应该显示在内容区域的下方偏移量
        lyricPosRate =
            (contentBottomPos + DISTANCE_BETWEEN_LYRIC_AND_CONTENT_BOTTOM) / STUDIO_CANVAS_HEIGHT.toFloat()
        LogDelegator.i(MODULE, "videoContentHeight: $videoContentHeight contentTopPos: $contentTopPos contentBottomPos: $contentBottomPos")
        LogDelegator.i(MODULE, "titlePosRate: $titlePosRate waterPosRate: $waterPosRate lyricPosRate: $lyricPosRate")
    }

    /**
     * Returns true only for MSG_UPDATE_PROGRESS so the Handler treats it as consumed; any other or
     * null message returns false.
     */
    override fun handleMessage(msg: Message?): Boolean {
        msg?.run {
            when (what) {
                MSG_UPDATE_PROGRESS -> {
                    updateProgress()
                    return true
                }
                else -> Unit
            }
        }
        return false
    }

    fun onResume() {
        // 只恢复因onPause而暂停的播放
        if (resumePending) {
            playEditedVideo()
            // Cleared after resuming so a second onResume without an onPause in between does
            // nothing.
            resumePending = false
        }
    }

    fun onPause() {
        // 只有在播放的状态，即主动调用播放，并且没有暂停时，才需要暂停
        if (playing) {
            pauseEditedVideo()
            // Marks this pause as caused by the lifecycle rather than by the user.
            resumePending = true
        }
    }

    /**
     * Stops the upload, destroys the editor, then removes all queued messages so no progress tick
     * remains scheduled.
     */
    fun onDestroy() {
        LogDelegator.d(MODULE, "onDestroy")
        stopVideoUpload()
        releaseEditor()
        mainHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Has no effect while editor is null, so it only reaches an editor already created by
     * initEditor.
     */
    fun setEditorListener(listener: VEListener.j) {
        editor?.b(listener)
    }

    /**
     * Decides by the playing flag alone, not by querying the editor.
     */
    fun togglePlayback() {
        if (playing) {
            pauseEditedVideo()
        } else {
            playEditedVideo()
        }
    }

    /**
     * rate is a fraction of the editor duration: duration 30000 and rate 0.25 seek to 7500. The
     * result handler ignores non-zero results; on success a paused preview only moves the progress
     * bar to the new position, while a playing one calls bkX again.
     */
    fun seekToRate(rate: Float) {
        editor?.run {
            val position: Int = (getDuration() * rate).toInt()
            a(
                position,
                VEEditor.SEEK_MODE.EDITOR_SEEK_FLAG_LastSeek
            ) { result: Int ->
                if (result != 0) return@a
                if (!playing) {
                    // 直接更新进度条信息
                    owner.updateProgress(getDuration(), position)
                } else {
                    bkX()
                }
            }
        }
    }

    private fun playEditedVideo() {
        LogDelegator.d(MODULE, "playEditedVideo")
        // Drops any queued tick first so repeated starts never leave two progress loops running.
        mainHandler.removeMessages(MSG_UPDATE_PROGRESS)
        editor?.bkX()
        playing = true
        owner.setProgressVisible(true)
        // Starts the 100 ms polling loop that updateProgress keeps alive.
        mainHandler.sendEmptyMessageDelayed(MSG_UPDATE_PROGRESS, 100L)
    }

    private fun pauseEditedVideo() {
        LogDelegator.d(MODULE, "pauseEditedVideo")
        // Removing the pending tick ends the polling loop, because updateProgress only reschedules
        // itself when it runs.
        mainHandler.removeMessages(MSG_UPDATE_PROGRESS)
        editor?.pause()
        playing = false
        owner.setProgressVisible(false)
    }

    /**
     * Reports duration and position to the view and schedules the next tick; once editor is null
     * the run block is skipped and the loop ends.
     */
    private fun updateProgress() {
        editor?.run {
            val curPosition = getCurPosition()
            val duration = getDuration()
            owner.updateProgress(duration, curPosition)
            mainHandler.sendEmptyMessageDelayed(MSG_UPDATE_PROGRESS, 100L)
        }
    }

    /**
     * Resets playing so later onPause or togglePlayback calls do not treat the destroyed editor as
     * playing; the next initEditor builds a new editor because it only constructs one when editor
     * is null.
     */
    fun releaseEditor() {
        editor?.destroy()
        editor = null
        playing = false
    }

    /**
     * Builds or reuses the editor with tracks and stickers, then prepares it; in admin mode it
     * first attaches listeners that only log info and error events. With playAfterPrepare true it
     * seeks to 0 and starts playback; with false it seeks to savedPosition and stays paused, which
     * pairs with the position stored by prepareVideoUpload.
     */
    fun prepareEditor(lyric: Lyric?, playAfterPrepare: Boolean = true) {
        initEditor(lyric)
        if (AppConfigDelegate.isAdminMode) {
            editor?.b { type: Int, ext: Int, extra: Float, desc: String? ->
                LogDelegator.d(MODULE, "VEEditor onInfo: $type, $ext, $extra, $desc")
            }
            editor?.a { errorType: Int, errorCode: Int, extra: Float, msg: String? ->
                LogDelegator.e(
                    MODULE,
                    "VEEditor OnError: $errorType, $errorCode, $extra, $msg"
                )
            }
        }
        editor?.setPageMode(0)
        val prepareResult = editor?.prepare()
        LogDelegator.d(MODULE, "VEEditor prepareResult: $prepareResult")
        editor?.hM(true)
        if (playAfterPrepare) {
            editor?.a(0, VEEditor.SEEK_MODE.EDITOR_SEEK_FLAG_OnGoing)
            // Duration falls back to 0 when editor is null.
            owner.setPlayStatus(editor?.getDuration() ?: 0)
            playEditedVideo()
        } else {
            editor?.a(
                savedPosition,
                VEEditor.SEEK_MODE.EDITOR_SEEK_FLAG_OnGoing
            )
            // Consumed once, so a later prepare without a new save seeks to 0.
            savedPosition = 0
        }
    }

    /**
     * Video and audio each get one track starting at 0, and both lengths are set to the video's
     * duration.
     */
    private fun initEditor(lyric: Lyric?) {
        LogDelegator.d(
            MODULE,
            "addBlackCanvas videoFilePath: $videoFilePath audioFilePath: $audioFilePath"
        )

        val videoInfo = VEUtils.uQ(videoFilePath)
        // duration is 0 when no info comes back; it is also published to DanceApi.submitDuration.
        val duration = videoInfo?.duration ?: 0
        DanceApi.submitDuration = duration

        // Created once and reused across repeated prepareEditor calls.
        if (editor == null) {
            editor = VEEditor(
                ExPathDelegator.MEDIA,
                owner.getSurfaceView()
            )
        }
        val videoTrackFiles: Array<String> = arrayOf(videoFilePath)
        val videoStartTimes: IntArray = intArrayOf(0)
        val videoLengths: IntArray = intArrayOf(duration)
        var initResult: Boolean
        val audioTrackFiles: Array<String> = arrayOf(audioFilePath)
        val audioStartTimes: IntArray = intArrayOf(0)
        val audioLengths: IntArray = intArrayOf(duration)
        val audioTrackRates: FloatArray = floatArrayOf(1.0f)
        try {
            // initResult is true only when the call returns 0, and a null editor gives false.
            // Watermark and stickers are added only on success; a VEException is logged and not
            // rethrown.
            initResult = 0 == editor?.a(
                videoTrackFiles,
                videoStartTimes,
                videoLengths,
                null,
                audioTrackFiles,
                audioStartTimes,
                audioLengths,
                audioTrackRates,
                canvasFilterParams,
                VEEditor.VIDEO_RATIO.VIDEO_OUT_RATIO_ORIGINAL,
                null, null
            ) ?: false
            LogDelegator.d(MODULE, "VEEditor initResult: $initResult")
            if (initResult) {
                addWatermark()
                addStickers(lyric)
            }
        } catch (e: VEException) {
            LogDelegator.e(MODULE, e, "VEEditor init error")
        }
        // Runs even when initialisation failed or threw, using the owner's SurfaceView surface if
        // there is one.
        editor?.onSurfaceCreated(owner.getSurfaceView()?.holder?.surface)
    }

    /**
     * Uses waterPosRate from init as the vertical position; the result is only logged.
     */
    private fun addWatermark() {
        val addStickerResult = editor?.a(
            DanceResourceHelper.getImagePath("ef_dancer_impl_water_mark.png"),
            0.03f,
            waterPosRate,
            0.277f,
            0.044f
        )
        LogDelegator.d(MODULE, "添加水印addImageSticker返回值: $addStickerResult")
    }

    /**
     * Single shared instance: it is the only entry of canvasFilterParams passed to the editor at
     * init, and updateBackground mutates this same object, so its latest source type and image
     * also apply to any later initEditor.
     */
    private val backgroundFilterParam: VECanvasFilterParam = VECanvasFilterParam().apply {
        sourceType = VECanvasFilterParam.SourceType.COLOR.ordinal
        width = STUDIO_CANVAS_WIDTH
        height = STUDIO_CANVAS_HEIGHT
        color =
            ContextCompat.getColor(AppConfigDelegate.context, R.color.ef_common_ui_colorTitleAlpha60)
    }

    /**
     * Must stay declared after backgroundFilterParam, since property initialisers run in
     * declaration order and an earlier declaration would put a null element in the array.
     */
    private val canvasFilterParams: Array<VECanvasFilterParam> = arrayOf(
        backgroundFilterParam
    )

    /**
     * An empty imgFileName restores the colour background with DEFAULT_TEXT_COLOR. Otherwise the
     * named image is applied, and the text uses DANCE_TEMPLATE_TEXT_COLOR when imageType is 3 and
     * SPECIAL_TEMPLATE_TEXT_COLOR for any other type. backgroundImageId and the text colours
     * change only when the editor returns 0.
     */
    fun updateBackground(backgroundId: Long?, imgFileName: String, imageType: Int) {
        // A null editor yields -1, so the method returns before changing anything.
        val filterIndex = editor?.a(0, 0, backgroundFilterParam, 0, 0) ?: -1
        if (filterIndex < 0) {
            LogDelegator.d(MODULE, "获取FilterIndex失败")
            return
        }
        val backgroundImagePath = imgFileName
        if (TextUtils.isEmpty(backgroundImagePath)) {
            // 更换回纯色背景
            val newFilterParam = backgroundFilterParam
            newFilterParam.sourceType = VECanvasFilterParam.SourceType.COLOR.ordinal
            newFilterParam.color =
                ContextCompat.getColor(AppConfigDelegate.context, R.color.ef_common_ui_colorTitleAlpha60)
            val modifyResult =
                editor?.a(filterIndex, newFilterParam as VEBaseFilterParam)
            LogDelegator.d(MODULE, "更新为纯黑背景：${if (modifyResult == 0) "成功" else "失败"}")
            if (modifyResult == 0) {
                backgroundImageId = null
                updateTextColors(DEFAULT_TEXT_COLOR)
            }
        } else {
            // 更换成新的背景图片
            val newFilterParam = backgroundFilterParam
            newFilterParam.sourceType = VECanvasFilterParam.SourceType.IMAGE.ordinal
            newFilterParam.imagePath = DanceResourceHelper.getImagePath(backgroundImagePath)
            val modifyResult =
                editor?.a(filterIndex, newFilterParam as VEBaseFilterParam)
            LogDelegator.d(MODULE, "更新为图片背景：${if (modifyResult == 0) "成功" else "失败"}")
            if (modifyResult == 0) {
                backgroundImageId = backgroundId
                if (imageType == 3) {
                    updateTextColors(DANCE_TEMPLATE_TEXT_COLOR)
                } else {
                    updateTextColors(SPECIAL_TEMPLATE_TEXT_COLOR)
                }
            }
        }
        // 暂停状态下需要手动刷新一次画面
        if (!playing) {
            // The cast selects the overload that takes a VEListener.j, passing null.
            val refreshResult = editor?.b(null as VEListener.j?)
            LogDelegator.d(
                MODULE,
                "暂停状态背景刷新：${if (refreshResult == 0) "成功" else "失败"}"
            )
        }
    }

    // 标题和歌词都是用文字贴纸
    private var titleStickerIndex: Int = -1
    /**
     * lyricStickerIndices and lyricTexts are parallel lists in which entry i of each belongs to
     * the same lyric sticker; titleStickerIndex stays -1 when no title sticker was created.
     */
    private val lyricStickerIndices: MutableList<Int> = mutableListOf()
    private val lyricTexts: MutableList<String> = mutableListOf()

    /**
     * Adds a title sticker only for a non-blank danceName, centred at 0.5 horizontally and at
     * titlePosRate. Each lyric sentence with content that starts before the editor duration
     * becomes a sticker at lyricPosRate with its start and end times; sentences starting at or
     * after that point are dropped. A negative index from the editor skips that sticker.
     */
    private fun addStickers(lyric: Lyric?) {
        if (!danceName.isNullOrBlank()) {
            // 添加标题文字贴纸
            val titleStyleId = DanceResourceHelper.buildTextStyleJson(
                danceName,
                DEFAULT_TEXT_COLOR
            )
            titleStickerIndex = editor?.uK(titleStyleId) ?: -1
            LogDelegator.d(MODULE, "titleStickerIndex: $titleStickerIndex")
            if (titleStickerIndex >= 0) editor?.a(
                titleStickerIndex, 0.5f, titlePosRate
            )
        }
        lyric?.sentences?.forEach { sentence ->
            if (sentence.content.isNullOrBlank()) return@forEach
            val sentenceStartTime = sentence.startTime.toInt()
            if (sentenceStartTime >= (editor?.getDuration() ?: 0)) return@forEach
            val lyricStyleId = DanceResourceHelper.buildTextStyleJson(
                sentence.content,
                DEFAULT_TEXT_COLOR
            )
            val lyricIndex = editor?.uK(lyricStyleId) ?: -1
            LogDelegator.d(MODULE, "lyricStickerIndex: $lyricIndex")
            if (lyricIndex >= 0) {
                val setPositionRet = editor?.a(
                    lyricIndex, 0.5f, lyricPosRate
                )
                val setTimeRet = editor?.u(
                    lyricIndex, sentence.startTime.toInt(), sentence.endTime.toInt()
                )
                LogDelegator.d(
                    MODULE,
                    "setPositionRet: $setPositionRet setTimeRet:$setTimeRet"
                )
                // 记录歌词贴纸，以便之后刷新文字颜色
                lyricStickerIndices.add(lyricIndex)
                lyricTexts.add(sentence.content)
            }
        }
    }

    /**
     * Rebuilds each style from the stored text plus the new colour, since buildTextStyleJson takes
     * both together; the size check skips any sticker entry without a matching text.
     */
    private fun updateTextColors(color: String) {
        if (!danceName.isNullOrBlank() && titleStickerIndex >= 0) {
            val styleId = DanceResourceHelper.buildTextStyleJson(danceName, color)
            val refreshResult = editor?.updateTextSticker(titleStickerIndex, styleId)
            LogDelegator.d(
                MODULE,
                "刷新标题颜色：${if (refreshResult == 0) "成功" else "失败"}"
            )
        }
        lyricStickerIndices.forEachIndexed { index, stickerIndex ->
            if (index < lyricTexts.size) {
                val styleId = DanceResourceHelper.buildTextStyleJson(lyricTexts[index], color)
                val refreshResult = editor?.updateTextSticker(stickerIndex, styleId)
                LogDelegator.d(
                    MODULE,
                    "刷新${index}歌词颜色：${if (refreshResult == 0) "成功" else "失败"}"
                )
            }
        }
    }

    /**
     * 预备视频上传：暂停播放、记录当前播放位置，然后编译视频
     */
    fun prepareVideoUpload() {
        LogDelegator.d(MODULE, "prepareVideoUpload")
        pauseEditedVideo()
        // Read after the pause so the stored position matches the frozen frame; prepareEditor with
        // playAfterPrepare false seeks back to it.
        savedPosition = editor?.getCurPosition() ?: 0
        compileVideo()
    }

    fun compileVideo() {
        // Play controls stay disabled during the compile; startVideoUpload re-enables them, and
        // the error paths hand control back through owner.startPlay.
        owner.setPlayEnabled(false)
        try {
            // Output is an MP4 at the canvas size, 375×812.
            val compileSettings = VEVideoEncodeSettings.a(2)
                .a(VEVideoEncodeSettings.COMPILE_TYPE.COMPILE_TYPE_MP4)
                .qs(4)
                .bg(STUDIO_CANVAS_WIDTH, STUDIO_CANVAS_HEIGHT)
                .blW()
            // A missing videoKey is replaced with the MD5 of videoFilePath and stored, so later
            // compiles by this presenter use the same output path.
            val validVideoKey = if (TextUtils.isEmpty(videoKey)) {
                videoKey = MD5Util.md5(videoFilePath)
                videoKey
            } else {
                videoKey
            }
            if (TextUtils.isEmpty(validVideoKey)) {
                ExToastUtil.showToast("数据异常，无法生成作品")
                owner.pausePlay()
                return
            }
            // The !! cannot fail here because the empty check above has already returned for a
            // null or empty key.
            compileOutputPath = DanceResourceHelper.getFollowVideoPath(validVideoKey!!)
            LogDelegator.d(MODULE, "final video outputPath: $compileOutputPath")
            editor?.a(
                compileOutputPath, null, compileSettings,
                object : VEListener.h {

                    // On compile completion the file at compileOutputPath goes straight to
                    // uploading.
                    override fun aHq() {
                        LogDelegator.d(MODULE, "onCompileDone: $compileOutputPath")
                        startVideoUpload()
                    }

                    override fun aa(progress: Float) {
                        LogDelegator.d(MODULE, "onCompileProgress: $progress")
                        // progress is truncated to an Int before reaching the view.
                        owner.setRecordStatus(progress.toInt())
                    }

                    override fun b(
                        type: Int, errorCode: Int, mExtra: Float,
                        desc: String?
                    ) {
                        LogDelegator.d(
                            MODULE,
                            "onCompileError: $type, $errorCode, $mExtra, $desc"
                        )
                        owner.startPlay()
                    }
                }
            )
        } catch (e: VEException) {
            // 编译设置或编译启动失败时记录日志并交还播放控制
            LogDelegator.e(MODULE, e, "compile start error")
            owner.startPlay()
        }
    }

    /**
     * Play controls are re-enabled as soon as the upload phase begins.
     */
    fun startVideoUpload() {
        LogDelegator.d(MODULE, "startVideoUpload: $compileOutputPath")
        uploading = true
        owner.setPlayEnabled(true)
        ImageSignHelper.fetchSignature(false) { sign ->
            val secret = sign?.sign
            val key = sign?.accessKey
            // A missing secret or access key aborts: the flag is cleared, and the toast and view
            // reset run through TaskDispatcher.runNowOrOnMain.
            if (secret.isNullOrBlank() || key.isNullOrBlank()) {
                uploading = false
                TaskDispatcher.runNowOrOnMain {
                    ExToastUtil.showToast("获取签名失败")
                    owner.resetPlay()
                }
            } else {
                // Checked here because stopVideoUpload may have cleared the flag while the
                // signature was being fetched.
                if (uploading) {
                    LogDelegator.d(MODULE, "Upload start: $compileOutputPath")
                    UploadUtil.uploadFile(
                        secret, key, compileOutputPath,
                        object : UploadCallback {
                            override fun onSuccess(vid: String, coverUri: String) {
                                uploading = false
                                LogDelegator.d(MODULE, "Upload complete: $vid")
                                owner.setRecordStatus(100)
                                // compileOutputPath is passed on so onSubmitResponse can rename
                                // that file once the work is accepted.
                                submitWork(vid, coverUri, compileOutputPath)
                            }

                            override fun onError(code: Int, errTips: String) {
                                uploading = false
                                ExToastUtil.showToast(R.string.ui_no_network_hint)
                                owner.resetPlay()
                            }

                            override fun onProgress(progress: Long) {
                                // Upload progress is forwarded as an Int without scaling.
                                owner.setRecordStatus(progress.toInt())
                            }
                        }
                    )
                }
            }
        }
    }

    /**
     * Clearing the flag also stops a signature callback that is still pending from starting an
     * upload.
     */
    private fun stopVideoUpload() {
        LogDelegator.d(MODULE, "stopVideoUpload")
        UploadUtil.stopUpload()
        uploading = false
    }

    /**
     * Requests templates on the IO scheduler and handles the result on the main thread; the
     * subscription is added to disposable so disposing it ends the request.
     */
    fun loadTemplates() {
        (
            EfApi.getStaticResource(Pb_EfApiUrlsV1GetStaticResource.UrlsV1GetStaticResourceRequest())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onStaticResource, {
                    ExToastUtil.showToast("网络异常，模板拉取失败")
                })
        ).addTo(disposable)
    }

    /**
     * A null response or a missing list still shows an empty list in the view.
     */
    private fun onStaticResource(response: Pb_EfApiUrlsV1GetStaticResource.UrlsV1GetStaticResourceResponse?) {
        val danceWorkList = response?.data?.danceWorkTpl
        owner.showDanceList(toTemplateList(danceWorkList))
    }

    /**
     * Null entries and entries without bigTos are skipped. The local file name comes from the MD5
     * of bigTos, so the same URL always maps to the same file, and whether that file already
     * exists is passed into TemplateImage.
     */
    private fun toTemplateList(danceWorkList: List<Pb_EfApiCommon.DanceWorkTpl>?): List<TemplateImage> {
        val templateList = mutableListOf<TemplateImage>()
        danceWorkList?.forEach { danceWork ->
            val originUrl = danceWork?.bigTos
            if (danceWork != null && !originUrl.isNullOrBlank()) {
                val imageUrl = UrlConverterDelegator.fetchWholeUrlForImageWithSize(originUrl, 0)
                val key = MD5Util.md5(originUrl)
                val imgFileName = DanceResourceHelper.getImageFileName(key)
                val imgFile = File(DanceResourceHelper.getImagePath(imgFileName))
                templateList.add(
                    TemplateImage(
                        danceWork.tplId,
                        danceWork.narrowTos,
                        imageUrl,
                        false,
                        imgFileName,
                        imgFile.exists(),
                    )
                )
            }
        }
        return templateList
    }

    /**
     * A null lyricUrl reports failure at once without any network call. Otherwise the body is
     * fetched on the IO scheduler, read as a String and parsed into a Lyric, with a blank body
     * giving Lyric(""). An unsuccessful or null response, or any thrown error, ends in
     * onLyricFetched(false, null) on the main thread.
     */
    fun fetchLyric(lyricUrl: String?, onLyricFetched: (success: Boolean, lyric: Lyric?) -> Unit) {
        if (lyricUrl != null) {
            val url = UrlConverterDelegator.fetchWholeUrlForObj(lyricUrl)
            Observable.create<Lyric> { emitter ->
                val response = TTNetHandlerDel.get(
                    url,
                    false,
                    20480,
                    null
                )
                if (response != null && response.isSuccessful) {
                    val lyricContent = (response.body() as String).toString()
                    val lyric = if (lyricContent.isBlank()) Lyric("") else Lyric(
                        lyricContent
                    )
                    emitter.onNext(lyric)
                    emitter.onComplete()
                } else {
                    emitter.onError(RuntimeException("network error"))
                }
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    onLyricFetched.invoke(it != null, it)
                }, {
                    LogDelegator.e(MODULE, it, "fetchLyric error")
                    onLyricFetched.invoke(false, null)
                }).addTo(disposable)
        } else {
            onLyricFetched.invoke(false, null)
        }
    }

    /**
     * Returns without calling the listener when audioUrl is null or blank. The file is saved in
     * DanceResourceHelper.getImageDir under imgFileName, listener callbacks are delivered on the
     * UI thread, and progress callbacks are spaced at least 10 ms apart.
     */
    fun startDownloadAudio(
        audioUrl: String?,
        imgFileName: String,
        downloadListener3: DownloadListener3
    ) {
        LogDelegator.d(MODULE, "startDownloadAudio: $audioUrl")
        if (audioUrl.isNullOrBlank()) return
        DownloadTask.Builder(
            audioUrl,
            DanceResourceHelper.getImageDir()
        )
            .setFilename(imgFileName)
            .setMinIntervalMillisCallbackProcess(10)
            .setPassIfAlreadyCompleted(true)
            .setAutoCallbackToUIThread(true)
            .build()
            .apply {
                enqueue(downloadListener3)
            }
    }

    /**
     * A non-positive danceId only shows a toast and leaves the view's play state as it is.
     * Otherwise the request carries the video id, cover, dance and class ids, and setBackground is
     * 1 when an image background is active and 0 otherwise; a network error resets the view.
     */
    fun submitWork(worksVideoId: String, coverUri: String?, videoFilePath: String) {
        if (danceId <= 0L) {
            ExToastUtil.showToast("danceId 为0，无法提交")
            return
        }
        val request = Pb_EfApiDanceV1SubmitDanceWork.DanceV1SubmitDanceWorkRequest()
        request.workVid = worksVideoId
        request.coverUri = coverUri
        request.danceId = danceId.toString()
        request.classId = classId
        request.setBackground = if (backgroundImageId != null) 1 else 0
        (
            EfApi.submitDanceWork(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    onSubmitResponse(it, worksVideoId, videoFilePath)
                }, {
                    ExToastUtil.showToast("网络异常，提交作品信息失败")
                    owner.resetPlay()
                })
        ).addTo(disposable)
    }

    /**
     * A null response or any non-zero errNo resets the view. On success the compiled file is
     * renamed in its own directory to the name from getWorkVideoFileName, and showDanceInfo
     * receives the new path, or the old one if renaming failed, along with a workId that may be
     * null.
     */
    private fun onSubmitResponse(
        response: Pb_EfApiDanceV1SubmitDanceWork.DanceV1SubmitDanceWorkResponse?,
        worksVideoId: String,
        videoFilePath: String
    ) {
        if (response == null || response.errNo != 0) {
            owner.resetPlay()
            return
        }
        val lastPath = DanceResourceHelper.getWorkVideoFileName(worksVideoId)
        val followVideoPath = renameFileInDir(videoFilePath, lastPath)
        val workId = response.data?.workInfo?.workId
        owner.showDanceInfo(
            workId,
            worksVideoId,
            followVideoPath,
            backgroundImageId,
        )
    }

    // 把文件在原目录下重命名为新文件名，失败时返回原路径
    private fun renameFileInDir(originPath: String, newName: String): String {
        val file = File(originPath)
        // For "/data/v/out.mp4" and "work.mp4" the result is "/data/v/work.mp4"; a path without
        // "/" gives -1 here, so only newName remains as a relative path.
        val slashIndex = originPath.lastIndexOf("/")
        val newPath = originPath.substring(0, slashIndex + 1) + newName
        return if (file.renameTo(File(newPath))) newPath else originPath
    }

    companion object {
        private const val MODULE = "DanceEditorPresenter"

        /**
         * The only Message.what value that handleMessage acts on.
         */
        private const val MSG_UPDATE_PROGRESS = 1
        /**
         * Canvas size in the same units as the DISTANCE constants; STUDIO_CANVAS_HEIGHT is the
         * denominator of every position rate computed in init.
         */
        private const val STUDIO_CANVAS_WIDTH = 375
        private const val STUDIO_CANVAS_HEIGHT = 812
        private const val DISTANCE_BETWEEN_TITLE_AND_CONTENT_TOP = 36 // PX
        private const val DISTANCE_BETWEEN_WATERMARK_AND_CONTENT_TOP = 16 // PX
        private const val DISTANCE_BETWEEN_LYRIC_AND_CONTENT_BOTTOM = 40 // PX
        /**
         * Colours are four-number arrays kept as text and passed to
         * DanceResourceHelper.buildTextStyleJson.
         */
        private const val DEFAULT_TEXT_COLOR = "[1, 1, 1, 1]"
        private const val DANCE_TEMPLATE_TEXT_COLOR = "[0.93, 0.37, 0.31, 1]"
        private const val SPECIAL_TEMPLATE_TEXT_COLOR = "[0.56, 0.31, 0.31, 1]"
    }
}
