/*
 * Plays, shares, deletes and saves a dance work for one video screen. Playback goes through a
 * single PlayerManager that is created on first use and reused after that. Share, delete and
 * lookup requests go through EfApi on the io scheduler, and most of them are tied to the injected
 * AutoDisposable. Their results come back through small private Consumer and listener classes,
 * which show a toast, finish the activity or hand a value to the caller's callback. Saving checks
 * the album first. It then either copies the cached file or resolves a play URL, downloads it with
 * OkDownload and copies the result. The player, the download task and the canceled flag are shared
 * state.
 */
package com.dallaren.android.ef.dancer.presenter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.text.TextUtils
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon.UserDanceInfo
import com.bytedance.ef.ef_api_dance_v1_delete_dance_work.proto.Pb_EfApiDanceV1DeleteDanceWork.DanceV1DeleteDanceWorkRequest
import com.bytedance.ef.ef_api_dance_v1_delete_dance_work.proto.Pb_EfApiDanceV1DeleteDanceWork.DanceV1DeleteDanceWorkResponse
import com.bytedance.ef.ef_api_dance_v1_get_dance_list.proto.Pb_EfApiDanceV1GetDanceList.DanceV1GetDanceListRequest
import com.bytedance.ef.ef_api_dance_v1_get_dance_list.proto.Pb_EfApiDanceV1GetDanceList.DanceV1GetDanceListResponse
import com.bytedance.ef.ef_api_dance_v1_get_work_share_info.proto.Pb_EfApiDanceV1GetWorkShareInfo.DanceV1GetWorkShareInfoData
import com.bytedance.ef.ef_api_dance_v1_get_work_share_info.proto.Pb_EfApiDanceV1GetWorkShareInfo.DanceV1GetWorkShareInfoRequest
import com.bytedance.ef.ef_api_dance_v1_get_work_share_info.proto.Pb_EfApiDanceV1GetWorkShareInfo.DanceV1GetWorkShareInfoResponse
import com.selrirex.android.share.api.ChannelListener
import com.selrirex.android.share.api.IShareApi
import com.selrirex.android.share.api.ShareCallback
import com.selrirex.android.share.api.ShareData
import com.selrirex.android.share.api.ShareReturn
import com.selrirex.android.standard.ui.ExToastUtil
import com.selrirex.android.standard.ui.base.ViewOwnerHolder
import com.selrirex.android.store.api.SaveMediaFileDel
import com.selrirex.android.store.api.StoreStateListener
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import com.liulishuo.okdownload.core.listener.DownloadListener3
import com.dallaren.android.ef.api.EfApi
import com.dallaren.android.ef.dancer.DanceResourceHelper
import com.dallaren.android.ef.dancer.R
import com.dallaren.android.ef.dancer.TTNetUrlResolver
import com.dallaren.android.ef.dancer.view.DanceVideoView
import com.selrirex.android.standard.ui.imageload.ImageLoader
import com.dallaren.android.ef.ui.video.VideoController2
import com.dallaren.android.ef.uikit.util.BitmapUtils
import com.dallaren.android.executor.TaskDispatcher
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.mediaplayer.audio.VideoUrlDecoder
import com.dallaren.android.mediaplayer.source.VideoDataSource
import com.dallaren.android.network.UrlConverterDelegator
import com.dallaren.android.player.PlayTimeTracker
import com.dallaren.android.player.Player
import com.dallaren.android.player.PlayerConfig
import com.dallaren.android.player.PlayerManager
import com.dallaren.android.safety.AutoDisposable
import com.dallaren.android.safety.addTo
import com.dallaren.android.ui.view.dpToPx
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.File

class VideoRecorderPresenter constructor(view: DanceVideoView, private val disposable: AutoDisposable) :
    ViewOwnerHolder<DanceVideoView>(view) {

    /**
     * Null before the first startPlayback and after releasePlayer, so every ?. call on it does
     * nothing in those windows.
     */
    private var player: PlayerManager? = null
    /**
     * A single instance is kept so that releasePlayer removes the same object that startPlayback
     * added.
     */
    private val playerListener = PlayerStateListener(view)
    /**
     * Set only when onPause really stopped a playing video, so onResume does not restart a video
     * the user paused by hand.
     */
    private var pausedByLifecycle = false
    private var downloadTask: DownloadTask? = null
    /**
     * Stays true from cancelDownload until the next downloadAudioForWork resets it; it is read
     * under the presenter's lock together with downloadTask.
     */
    private var canceled = false

    fun onResume() {
        if (pausedByLifecycle) {
            player?.resume()
            pausedByLifecycle = false
        }
    }

    fun onPause() {
        if (player?.isPlaying() == true) {
            player?.pause()
            pausedByLifecycle = true
        }
    }

    /**
     * Stops any pending download and then releases the player; the AutoDisposable is passed in and
     * is not disposed here.
     */
    fun onDestroy() {
        LogDelegator.d("VideoRecorderPresenter", "onDestroy")
        cancelDownload()
        releasePlayer()
    }

    //region 播放
    fun startPlayback(context: Context, videoPlayUrl: String?, workVideoId: String) {
        // An existing player is reused, so a second call only prepares a new source on the same
        // instance.
        player = player ?: PlayerManager(
            context,
            UNI_KEY,
            PlayerConfig(
                isMute = false,
            ),
            VideoController2(owner.getVideoRenderView(), null)
        )
        player?.addListener(playerListener)
        // A non-blank videoPlayUrl is played directly. Otherwise the cached file at
        // getWorkVideoPath is used if it exists, or else the player is prepared by id with an
        // empty path; e.g. a null URL and no cache file give prepare(false, workVideoId, "").
        if (videoPlayUrl.isNullOrBlank()) {
            val path = DanceResourceHelper.getWorkVideoPath(workVideoId)
            if (File(path).exists()) {
                //本地文件播放
                player?.prepare(true, null, path)
            } else {
                //网络文件播放
                player?.prepare(false, workVideoId, "")
            }
        } else {
            //网络文件播放
            player?.prepare(true, null, videoPlayUrl)
        }
        // Looping and resume are applied after prepare for every source, so playback starts at
        // once and repeats.
        player?.setLooping(true)
        player?.resume()
    }

    /**
     * Does nothing before startPlayback or after release, and leaves pausedByLifecycle unchanged.
     */
    fun togglePlayPause() {
        if (player?.isPlaying() == true) {
            player?.pause()
        } else {
            player?.resume()
        }
    }

    /**
     * The listener is removed before release so the released player sends no more callbacks to the
     * view; clearing the field lets a later startPlayback build a fresh player.
     */
    private fun releasePlayer() {
        player?.removeListener(playerListener)
        player?.release()
        player = null
    }

    //endregion

    //region 分享

    fun shareWork(activity: Activity, target: String, danceId: Long, worksId: String?, channelListener: ChannelListener? = null) {
        // Needs both a positive danceId and a non-blank worksId; the request carries only danceId,
        // while worksId is used later to build the share link.
        if (danceId > 0 && !worksId.isNullOrBlank()) {
            val request = DanceV1GetWorkShareInfoRequest().apply {
                this.danceId = danceId.toString()
            }
            // There is no observeOn: the success path moves its work to TaskDispatcher, and
            // ShareErrorConsumer posts its own toast to the main thread.
            EfApi.getWorkShareInfo(request)
                .subscribeOn(Schedulers.io())
                .subscribe(object : Consumer<DanceV1GetWorkShareInfoResponse?> {
                    override fun accept(response: DanceV1GetWorkShareInfoResponse?) {
                        loadCoverAndShare(activity, target, response?.data, worksId, channelListener)
                    }
                }, ShareErrorConsumer)
                .addTo(disposable)
        } else {
            ExToastUtil.showToast("danceId或worksId为空，无法分享")
        }
    }

    private fun loadCoverAndShare(activity: Activity, target: String, data: DanceV1GetWorkShareInfoData?, worksId: String, channelListener: ChannelListener?) {
        // A present cover is requested resized to 52 dp; a blank or missing shareCover gives an
        // empty URL.
        val imageWholerUrl = if (!data?.shareCover.isNullOrBlank()) {
            UrlConverterDelegator.fetchWholeUrlForImageWithSize(data?.shareCover ?: "", dpToPx(52))
        } else {
            ""
        }
        // Glide's with(activity) cannot be used on a finishing or destroyed activity, so sharing
        // quietly stops here.
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        ImageLoader.with(activity).asBitmap().load(imageWholerUrl).into(object : com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?) {
                // Shrinking, resource decoding and combining all run off the main thread.
                TaskDispatcher.runInBackground {
                    // Covers whose pixel data exceeds 30 * 1024 = 30720 bytes go through
                    // limitBitmapSize with 85f. For example, a 52x52 ARGB_8888 bitmap is 52*52*4 =
                    // 10816 bytes and is used as is.
                    var shareImage = if (resource.byteCount > 30 * 1024) {
                        BitmapUtils.limitBitmapSize(resource, 85f)
                    } else {
                        resource
                    }
                    // If shrinking returned null, the launcher icon becomes the cover.
                    shareImage = shareImage ?: BitmapFactory.decodeResource(activity.resources, R.mipmap.ef_common_ui_ic_launcher)
                    var overlayImage = BitmapFactory.decodeResource(activity.resources, R.drawable.ef_dancer_impl_share_mask)
                    // The mask is combined with the cover. If combining returns null, the cover
                    // alone is shared; if the cover is null, overlayImage stays the bare mask.
                    if (shareImage != null) {
                        overlayImage = BitmapUtils.combineBitmaps(shareImage, overlayImage) ?: shareImage
                    }
                    shareToPlatform(activity, target, data, worksId, overlayImage, channelListener)
                }
            }

            // A failed cover load follows the same path, with the launcher icon as the cover.
            override fun onLoadFailed(errorDrawable: Drawable?) {
                TaskDispatcher.runInBackground {
                    val shareImage = BitmapFactory.decodeResource(activity.resources, R.mipmap.ef_common_ui_ic_launcher)
                    var overlayImage = BitmapFactory.decodeResource(activity.resources, R.drawable.ef_dancer_impl_share_mask)
                    if (shareImage != null) {
                        overlayImage = BitmapUtils.combineBitmaps(shareImage, overlayImage) ?: shareImage
                    }
                    shareToPlatform(activity, target, data, worksId, overlayImage, channelListener)
                }
            }

            override fun onLoadCleared(placeholder: Drawable?) {}

        })
    }

    private fun shareToPlatform(activity: Activity, target: String, data: DanceV1GetWorkShareInfoData?, worksId: String, shareImage: Bitmap?, channelListener: ChannelListener?) {
        val title = data?.title ?: ""
        val describe = data?.describe ?: ""
        // The link is built from worksId, while title and describe come from the server data and
        // default to empty strings.
        val link = DanceResourceHelper.getArtistUrl(worksId)
        val shareData = ShareData(activity, target, title, describe, imageBitmap = shareImage, h5Url = link)
        // If no IShareApi service is found, nothing is shared and no message is shown.
        val shareApi = com.bytedance.news.common.service.manager.a.SafeServiceManager.getService(IShareApi::class)
        shareApi?.share(shareData, ShareResultListener(), channelListener)
    }
    //endregion

    fun deleteWork(activity: Activity, worksId: String) {
        val request = DanceV1DeleteDanceWorkRequest().apply {
            this.workId = worksId
            this.deleteReason = 2
        }
        EfApi.deleteDanceWork(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(DeleteSuccessConsumer(activity), NetworkErrorConsumer)
            .addTo(disposable)
    }

    @SuppressLint("CheckResult")
    fun fetchUserDanceInfo(danceId: Long, callback: ((UserDanceInfo?) -> Unit)?) {
        // A danceId of 0 returns a null result at once, with no network call.
        if (danceId == 0L) {
            callback?.invoke(null)
            return
        }
        val request = DanceV1GetDanceListRequest().apply {
            // Asks for a page of size 2 keyed by this danceId with empty labels; DanceListConsumer
            // then picks the matching entry from whatever comes back.
            pageSize = 2
            isPrev = false
            this.firstLabel = ""
            this.lastLabel = ""
            this.danceId = danceId.toString()
        }
        EfApi.getDanceList(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(DanceListConsumer(danceId, callback), DanceListErrorConsumer(callback))
    }

    /**
     * Takes the presenter's lock so it cannot interleave with the cancel check and task creation
     * in downloadAudioForWork. Setting the flag also stops a save whose URL is still being
     * resolved.
     */
    fun cancelDownload() {
        synchronized(this) {
            canceled = true
            downloadTask?.cancel()
        }
    }

    /**
     * The whole flow runs in the background. If the video is already in the album, it ends with a
     * toast and no listener callback. Failure codes are -1 (no play URL), -2 (no file after
     * download), -3 (download error) and -4 (album copy failed).
     */
    fun downloadAudioForWork(activity: Activity, workVideoId: String, listener: DownloadListener2) {
        canceled = false
        TaskDispatcher.runInBackground {
            if (SaveMediaFileDel.isMp4ExistInDCIM(activity, workVideoId)) {
                TaskDispatcher.runNowOrOnMain {
                    ExToastUtil.showToast("作品已经在相册了，不用重复保存了")
                }
                return@runInBackground
            }
            val videoFilePath = DanceResourceHelper.getWorkVideoPath(workVideoId)
            if (!File(videoFilePath).exists()) {
                // Turns the id into a data source with an empty parameter map and then decodes
                // that into a play URL; an empty data source skips decoding and ends in code -1.
                val dataSource = VideoDataSource(workVideoId).apiForFetcher(mutableMapOf(), 1)
                val playUrl = if (dataSource.isNullOrEmpty()) {
                    ""
                } else {
                    VideoUrlDecoder.decoder.decodeUrl(dataSource, true, TTNetUrlResolver())
                }
                if (TextUtils.isEmpty(playUrl)) {
                    listener.onDownloadFailed(-1, "视频信息获取失败")
                    return@runInBackground
                }
                // Checked after URL resolution and before any task is created; the flag is set by
                // cancelDownload and cleared when a save starts.
                synchronized(this@VideoRecorderPresenter) {
                    if (canceled) {
                        listener.onDownloadCancel()
                        return@runInBackground
                    }
                    startDownloadAudio(playUrl, workVideoId, listener)
                }
            } else {
                // The cached-file path reports the start itself, since no DownloadTask will do it.
                listener.onDownloadStart()
                saveToAlbum(videoFilePath, workVideoId, listener)
            }
        }
    }

    private fun startDownloadAudio(url: String, workVideoId: String, listener: DownloadListener2) {
        LogDelegator.d("VideoRecorderPresenter", "startDownloadAudio: $url")
        // The file is written to the cache dir under getWorkVideoFileName, but completed() copies
        // from getWorkVideoPath(workVideoId), so both helpers must name the same file.
        // passIfAlreadyCompleted(false) forces a fresh download, and progress is reported at most
        // every 10 ms.
        downloadTask = DownloadTask.Builder(url, File(DanceResourceHelper.getDanceCacheDir()))
            .setFilename(DanceResourceHelper.getWorkVideoFileName(workVideoId))
            .setMinIntervalMillisCallbackProcess(10)
            .setPassIfAlreadyCompleted(false)
            .build()
        downloadTask?.enqueue(object : DownloadListener3() {
            override fun started(task: DownloadTask) {
                listener.onDownloadStart()
            }

            override fun progress(task: DownloadTask, currentOffset: Long, totalLength: Long) {
                // Example: 512 of 2048 bytes gives 0.25 * 100 = 25. toInt truncates, so 99.9 shows
                // as 99.
                listener.onDownloadProgress(((currentOffset.toDouble() / totalLength) * 100).toInt())
            }

            override fun canceled(task: DownloadTask) {
                listener.onDownloadCancel()
            }

            override fun error(task: DownloadTask, e: Exception) {
                LogDelegator.d("VideoRecorderPresenter", "error: $e")
                listener.onDownloadFailed(-3, "下载过程异常")
            }

            // Only a non-null task.file leads on to the album copy; a null file ends in code -2.
            override fun completed(task: DownloadTask) {
                if (task.file != null) {
                    val filePath = DanceResourceHelper.getWorkVideoPath(workVideoId)
                    saveToAlbum(filePath, workVideoId, listener)
                } else {
                    listener.onDownloadFailed(-2, "下载文件存储错误")
                }
            }

            override fun warn(task: DownloadTask) {}

            override fun connected(task: DownloadTask, blockCount: Int, currentOffset: Long, totalLength: Long) {}

            override fun retry(task: DownloadTask, cause: ResumeFailedCause) {}

        })
    }

    private fun saveToAlbum(url: String, workVideoId: String, listener: DownloadListener2) {
        val videoName = DanceResourceHelper.createVideoFileName(workVideoId)
        SaveMediaFileDel.copyMp4ToDCIM(url, videoName, SaveToAlbumListener(listener))
    }

    /**
     * Forwards player events to the view: the duration on play, the loading indicator on buffering
     * updates, and the current position with the percent value on volume changes.
     */
    private class PlayerStateListener(private val view: DanceVideoView) : PlayTimeTracker() {
        override fun onPlay(mediaPlayer: Player) {
            view.setPlayStatus(mediaPlayer.getDuration())
        }

        override fun onBufferingUpdate(mediaPlayer: Player, percent: Int) {
            view.setProgressVisible(percent == 1)
        }

        override fun onVolumeChanged(mediaPlayer: Player, percent: Float) {
            view.updateProgressRate(mediaPlayer.getCurrentPosition(), percent)
        }
    }

    private class SaveToAlbumListener(private val listener: DownloadListener2) : StoreStateListener {
        override fun onStart() {
            listener.onDownloadSuccess()
        }

        /**
         * A failed album copy is reported as code -4, separate from the download codes -1 to -3.
         */
        override fun onStop() {
            listener.onDownloadFailed(-4, "保存到相册出错")
        }
    }

    /**
     * Finishes the activity after a successful delete, so the caller must pass the activity that
     * shows the deleted work.
     */
    private class DeleteSuccessConsumer(private val activity: Activity) : Consumer<DanceV1DeleteDanceWorkResponse?> {
        override fun accept(response: DanceV1DeleteDanceWorkResponse?) {
            ExToastUtil.showToast("删除成功")
            //主动删除作品后，退出页面
            activity.finish()
        }
    }

    /**
     * Kept as singletons because they hold no state.
     */
    private object NetworkErrorConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable?) {
            ExToastUtil.showToast("网络异常")
        }
    }

    private class DanceListConsumer(
        private val danceId: Long,
        private val callback: ((UserDanceInfo?) -> Unit)?
    ) : Consumer<DanceV1GetDanceListResponse?> {
        /**
         * Returns the first entry whose danceDetail.danceId equals the requested id. The return
         * leaves accept, so the callback runs exactly once: with the match, or with null when data
         * is null, the list is empty or nothing matches.
         */
        override fun accept(response: DanceV1GetDanceListResponse?) {
            response?.data?.list?.forEach {
                if (it.danceDetail?.danceId == danceId) {
                    callback?.invoke(it)
                    return
                }
            }
            callback?.invoke(null)
        }
    }

    /**
     * An error reaches the caller the same way as no match, as a null result.
     */
    private class DanceListErrorConsumer(private val callback: ((UserDanceInfo?) -> Unit)?) : Consumer<Throwable> {
        override fun accept(throwable: Throwable?) {
            callback?.invoke(null)
        }
    }

    /**
     * Posts to the main thread because the share request is not observed on it.
     */
    private object ShareErrorConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable?) {
            TaskDispatcher.runNowOrOnMain {
                ExToastUtil.showToast("网络异常")
            }
        }
    }

    private class ShareResultListener : ShareCallback {
        override fun onShareResult(shareReturn: ShareReturn) {
        }
    }

    companion object {
        /**
         * The fixed key passed to every PlayerManager this presenter creates.
         */
        private const val UNI_KEY = "dancerVideo"
    }
}
