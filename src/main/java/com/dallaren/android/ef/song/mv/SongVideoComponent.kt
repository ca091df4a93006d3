/*
 * Drives a TextureVideoPlayer for song videos and mirrors its events into the activity-scoped
 * VideoControlViewModel, whose state the control view renders. Player callbacks feed play time,
 * buffering, load state, render start and completion into the view model. Control-view callbacks
 * lead back into play, pause, seek, replay and the click listeners that callers assign. While the
 * player reports state 1, a main-thread ProgressUpdater polls the position every 100. Activity
 * lifecycle events pause, resume and release the player, and playlist navigation reads the shared
 * MvPlaybackState singleton to pick the next listenable song.
 */
package com.dallaren.android.ef.song.mv

import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.airbnb.mvrx.viewModel
import com.airbnb.mvrx.withState
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.bytedance.minddance.android.common.ui.AppContextHolder
import com.selrirex.android.settings.api.efBusinessSettingsDelegate
import com.selrirex.android.standard.ui.ExToastUtil
import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.ef.media.impl.player.PlaybackConfig
import com.dallaren.android.ef.media.impl.player.PlayerOptions
import com.dallaren.android.ef.media.impl.player.TextureVideoPlayer
import com.dallaren.android.ef.song.R
import com.dallaren.android.ef.song.SongHelper
import com.dallaren.android.ef.song.SongTracker
import com.dallaren.android.ef.song.canListen
import com.dallaren.android.ef.song.getContentStr
import com.dallaren.android.ef.song.isTryListen
import com.dallaren.android.ef.song.mv.state.VideoControlState
import com.dallaren.android.ef.song.mv.view.AbstractVideoControlView
import com.dallaren.android.ef.song.mv.view.PortraitVideoControlView
import com.dallaren.android.ef.song.mv.view.SongVideoSeekBar
import com.dallaren.android.ef.song.mv.viewmodel.VideoControlViewModel
import com.dallaren.android.executor.DelayScheduler
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.mediaplayer.player.PlayerEventListener
import com.dallaren.android.ui.view.isVisible
import com.dallaren.android.ui.view.setGone
import com.dallaren.android.ui.view.setVisible
import com.dallaren.android.util.ResourceUtils

/**
 * The constructor registers this object on the activity lifecycle, and the player is released only
 * in onDestroy, so the instance is tied to that activity's lifetime.
 */
class SongVideoComponent(
    private val activity: FragmentActivity,
    private val textureView: TextureView,
    private val videoControlView: AbstractVideoControlView,
    private val ivMark: ImageView? = null,
    private val videoTag: String = "songMV"
) : DefaultLifecycleObserver {
    /**
     * Receives every raw playback state the player reports, and also receives 3 when the player
     * raises an error.
     */
    var seekCallback: ((Int) -> Unit)? = null

    var previousClickListener: View.OnClickListener? = null
    var nextClickListener: View.OnClickListener? = null
    var lockClickListener: View.OnClickListener? = null
    var replayClickListener: View.OnClickListener? = null
    var rotateClickListener: View.OnClickListener? = null

    /**
     * Set only by prepareVideo. While it is null, play clicks are ignored and onStart does not
     * resume playback.
     */
    private var currentVideoId: String? = null

    /**
     * Obtained through the activity, so every component that asks the same activity for this view
     * model shares its state.
     */
    private val viewModel: VideoControlViewModel by activity.viewModel()

    private val shareIconRes
        get() = if (videoControlView is PortraitVideoControlView) R.drawable.ic_music_player_share else R.drawable.ic_video_share_enable

    private val shareDisabledIconRes
        get() = if (videoControlView is PortraitVideoControlView) R.drawable.ic_music_player_share_disable else R.drawable.ic_video_share_disable

    /**
     * Records whether the last explicit request was play() or pause(). stop() and the lifecycle
     * callbacks leave it unchanged, so a user pause survives a trip to the background.
     */
    private var playWanted = true

    /**
     * Declared before the init block, so the player already exists when bindControlListener and
     * subscribeData run. Its listener reads the lazy viewModel only when an event arrives.
     */
    private val videoPlayer: TextureVideoPlayer = TextureVideoPlayer(
        textureView,
        PlayerOptions(enableBoe = AppConfigDelegate.isUseBoe()),
        videoTag
    ).also { player ->
        player.addEventListener(object : PlayerEventListener {
            override fun onPrepared() = Unit

            // The component's own handling runs before seekCallback, so the view model is already
            // updated when the callback sees the state.
            override fun onPlaybackStateChanged(state: Int) {
                handlePlayerState(state)
                seekCallback?.invoke(state)

            }

            // The duration is read fresh on each update because it can still be unknown when
            // buffering starts.
            override fun onBufferingUpdate(bufferedTime: Int) {
                viewModel.updateVideoBufferTime(
                    duration = player.getDuration().toLong(),
                    bufferPercent = bufferedTime
                )
            }

            // handleStopState runs first, so the player is stopped for a failing load state before
            // the view model records that state.
            override fun onLoadStateChanged(loadState: Int) {
                handleStopState(loadState)
                viewModel.updateVideoLoadState(loadState)
            }

            override fun onRenderStart() {
                viewModel.updateRenderState(true)

                updateMark()
            }

            // Resets the shown time to 0 and sets the completion flag, and that flag is what keeps
            // onStart from restarting a finished video.
            override fun onCompletion() {
                cancelProgressUpdater()
                viewModel.updateVideoPlayTime(0)
                viewModel.updateVideoCompletion(true)
            }

            override fun onError(code: Int, description: String?) {
                // 3: load error
                viewModel.updateVideoLoadState(3)

                seekCallback?.invoke(3)
            }
        })
    }

    /**
     * addObserver can deliver onStart immediately if the activity has already started. That is
     * harmless here because currentVideoId is still null at that point.
     */
    init {
        activity.lifecycle.addObserver(this)
        subscribeData()
        bindControlListener()
    }

    /**
     * Only state 1 starts the 100 poll and reads the duration. Every other state cancels polling,
     * which freezes the shown time where it was.
     */
    private fun handlePlayerState(state: Int) {
        when (state) {
            // 1: playing
            1 -> {
                viewModel.updateVideoDuration(videoPlayer.getDuration())
                scheduleProgressUpdate(100)
                viewModel.updatePlayingState(true)
            }
            else -> {
                cancelProgressUpdater()
                viewModel.updatePlayingState(false)
            }
        }
    }

    /**
     * Calls the player's stop directly rather than stop(), so the shown play time and the
     * completion flag are left as they are.
     */
    private fun handleStopState(state: Int) {
        when (state) {
            // any load state other than 0, 1 and 2 stops the player
            0,
            1,
            2 -> Unit
            else -> {
                videoPlayer.stop()
            }
        }
    }

    private fun bindControlListener() {
        videoControlView.videoControlListener = object : SongVideoControlListener {
            // Does nothing until a video has been prepared. reportPlay(6) is sent only when the
            // click starts playback, not when it pauses.
            override fun onPlayClick(view: View) {
                if (currentVideoId != null) {
                    if (videoPlayer.isPlaying()) pause() else {
                        play()

                        reportPlay(6)
                    }
                }
            }

            // Polling is cancelled during a drag so that it cannot overwrite the position the user
            // is dragging to.
            override fun onSeekStart() = cancelProgressUpdater()

            // Writing the dragged value as the play time lets the displayed time follow the thumb
            // before any seek happens.
            override fun onSeekProgressChanged(newProgress: Int) = viewModel.updateVideoPlayTime(
                newProgress
            )

            // Polling restarts after the seek only if the player is still playing. A paused video
            // keeps the dragged time.
            override fun onSeekStop(newProgress: Int) = videoPlayer.seekTo(newProgress) {
                if (videoPlayer.isPlaying()) scheduleProgressUpdate(100)
            }


            override fun onBackClick(view: View) {
                activity.onBackPressed()
            }

            override fun onFullScreenClick(view: View) {
                nextClickListener?.onClick(view)
            }

            override fun onNextClick(view: View) {
                previousClickListener?.onClick(view)
            }

            // The order matters: reload from 0 first, then refresh the lock style and key points
            // for the current song, then report.
            override fun onReplayClick(view: View) {
                replayCurrent()

                playUserSong()

                reportPlay(3)
            }

            // 30 * 1000 is the only key point, and it is registered by updateUnlockState for trial
            // songs. Crossing it in either direction calls stop(), which also marks the video
            // completed.
            override fun onKeyPointEnter(point: Long, pointSeekBar: SongVideoSeekBar?) {
                when (point) {
                    30 * 1000L -> {
                        stop()
                    }
                }
            }

            override fun onKeyPointExit(point: Long, pointSeekBar: SongVideoSeekBar?) {
                when (point) {
                    30 * 1000L -> {
                        stop()
                    }
                }
            }

            override fun onToastClick(view: View) {
                lockClickListener?.onClick(view)
            }

            override fun onShareClick(view: View) {
                rotateClickListener?.onClick(view)
            }

            override fun onUnlockTipClick(view: View) {
                replayClickListener?.onClick(view)
            }

            override fun onLockControlView(view: View) = Unit
        }
    }

    /**
     * The subscription is bound to the activity, and each new resolution in the state is applied
     * to the player.
     */
    private fun subscribeData() {
        viewModel.selectSubscribe(activity, VideoControlState::resolution) { resolution ->
            videoPlayer.configResolution(resolution)
        }
    }

    /**
     * Sets playWanted to true through play(). The default PlaybackConfig(false) is used when none
     * is given.
     */
    fun loadAndPlay(
        videoInfo: Pair<String, Boolean>,
        videoPlayConfig: PlaybackConfig = PlaybackConfig(false),
        startTime: Int = 0
    ) {
        prepareVideo(
            videoInfo,
            videoPlayConfig,
            startTime
        )

        play()
    }

    /**
     * The completion flag is cleared first so that onStart may resume this video. videoInfo.first
     * is the video id and videoInfo.second selects the width-full-screen scaling. A startTime of 0
     * or less leaves the start time unset.
     */
    fun prepareVideo(
        videoInfo: Pair<String, Boolean>,
        videoPlayConfig: PlaybackConfig,
        startTime: Int
    ) {
        viewModel.updateVideoCompletion(false)

        videoPlayer.applyConfig(videoPlayConfig)
        updateScaleMode(videoInfo.second)
        videoPlayer.setVideoId(videoInfo.first)
        currentVideoId = videoInfo.first
        if (startTime > 0)
            videoPlayer.setStartTime(startTime)
    }

    fun play() {
        videoPlayer.play()
        playWanted = true
    }

    fun pause() {
        videoPlayer.pause()
        playWanted = false
    }

    /**
     * Unlike pause(), stop() keeps playWanted and sets the completion flag, so onStart will not
     * restart the video.
     */
    fun stop() {
        videoPlayer.stop()
        cancelProgressUpdater()
        viewModel.updateVideoPlayTime(0)
        viewModel.updateVideoCompletion(true)
    }

    /**
     * A null callback is replaced with a no-op because the player's seekTo takes a non-null
     * callback.
     */
    fun seekToTime(time: Int, callback: ((Boolean) -> Unit)? = null) {
        videoPlayer.seekTo(time, callback ?: { _ -> })
    }

    fun isPlaying() = videoPlayer.isPlaying()

    /**
     * Returns true after natural completion or stop(), and false again once prepareVideo runs.
     */
    fun isFinished() = withState(viewModel) { it.videoCompletion }

    fun getCurrentPosition() = videoPlayer.getCurrentPosition()

    /**
     * Seeks to MvPlaybackState.instance.pageCursor after delayTime on the main thread. If that
     * seek fails and retry is true, one more attempt is scheduled with retry false, so there are
     * at most two tries, and callback receives the first attempt's result.
     */
    fun seekToTimeDelayed(delayTime: Long, retry: Boolean = true, callback: ((Boolean) -> Unit)? = null) {
        DelayScheduler.postDelayedOnMain(delayTime, Runnable {
            seekToTime(MvPlaybackState.instance.pageCursor) { hasSucceed ->
                callback?.invoke(hasSucceed)
                if (!hasSucceed && retry) {
                    seekToTimeDelayed(delayTime, false)
                }
            }
        })
    }

    /**
     * Does nothing when MvPlaybackState has no current song.
     */
    fun playUserSong() {
        MvPlaybackState.instance.currentSong?.let(::updateUnlockState)
    }

    /**
     * Kept as a single instance so that removeOnMain can cancel a dismissal that is still pending.
     */
    private val tipDismissRunnable = Runnable {
        viewModel.updateVideoToastVisibility(false)
    }

    /**
     * For a trial song this adds the key point 30 * 1000 and shows the unlock tip, which hides
     * after 10000. A song whose course is bought and unlocked gets the disabled share icon and the
     * attending-class text, and any other trial song gets the sharing text. A non-trial song gets
     * an empty style and an empty key point set.
     */
    private fun updateUnlockState(song: Pb_EfApiCommon.UserSongInfo) {
        val keyPoint = mutableSetOf<Long>()
        // 确保 unlock tip 不会被之前的 dismiss 任务干扰
        DelayScheduler.removeOnMain(tipDismissRunnable)
        if (song.isTryListen()) {
            keyPoint.add(30 * 1000L)
            if (song.isBuyCourse && song.isCourseUnlock) {
                viewModel.updateVideoControlViewStyle(
                    R.drawable.ic_video_audition_tag,
                    1,
                    shareDisabledIconRes,
                    true,
                    ResourceUtils.getString(R.string.song_video_toast_unlock_by_attending_class),
                    true,
                    ResourceUtils.getString(R.string.song_unlock_by_attending_class)
                )
            } else {
                viewModel.updateVideoControlViewStyle(
                    R.drawable.ic_video_audition_tag,
                    1,
                    shareIconRes,
                    true,
                    ResourceUtils.getString(R.string.song_video_toast_unlock_by_sharing),
                    true,
                    ResourceUtils.getString(R.string.song_unlock_by_sharing)
                )
            }
            // 多久之后自动隐藏 unlock tip
            DelayScheduler.postDelayedOnMain(10000, tipDismissRunnable)
        } else {
            viewModel.updateVideoControlViewStyle(
                null,
                0,
                null,
                false,
                "",
                false,
                ""
            )
            keyPoint.clear()
        }
        viewModel.updateVideoKeyPoints(keyPoint)
    }

    /**
     * Takes the id from MvPlaybackState, not from currentVideoId. It reloads with widthFullScreen
     * false and the default config, then seeks to 0.
     */
    fun replayCurrent() {
        MvPlaybackState.instance.currentVideoId?.let {
            loadAndPlay(it to false)
            seekToTime(0)
        }
    }

    /**
     * Scans forward from currentVideoIndex + 1 and passes the first listenable song's index and
     * vid to onSuccess, with an empty vid when parsing fails. Each skipped song shows a toast.
     * Example: index 2 in a list of 5, where song 3 is locked and song 4 is listenable, gives one
     * toast and then onSuccess(4, vid). An empty list returns without calling either callback.
     */
    fun loadNextVideo(
        onSuccess: (Int, String) -> Unit,
        onPagingLoading: (Runnable) -> Unit
    ) {
        val songList = MvPlaybackState.instance.songList
        if (songList.size == 0) return
        (MvPlaybackState.instance.currentVideoIndex + 1).let { startIndex ->
            if (startIndex < songList.size) {
                val size = songList.size
                for (index in startIndex until size) {
                    val song = MvPlaybackState.instance.getSongAt(index)
                    if (song?.canListen() == true) {
                        val vid =
                            SongHelper.instance.parseContentInfo(song.getContentStr())?.songVideo?.vid
                                ?: ""
                        onSuccess(index, vid)
                        return
                    }
                    ExToastUtil.showToast(R.string.music_player_skip_tip)
                }
            }
        }
        // When nothing is found and the list is shorter than selectedIndex, the caller gets a
        // Runnable that repeats this search once more songs are paged in. Otherwise the search
        // wraps to the first unlocked song, and nothing is called if there is none.
        if (MvPlaybackState.instance.songList.size < MvPlaybackState.instance.selectedIndex) {
            onPagingLoading(Runnable {
                loadNextVideo(onSuccess, onPagingLoading)
            })
        } else {
            val i = MvPlaybackState.instance.findFirstUnlockedIndex()
            if (i != -1) {
                val song = MvPlaybackState.instance.getSongAt(i)
                val vid = SongHelper.instance.parseContentInfo(song?.getContentStr())?.songVideo?.vid
                    ?: ""
                onSuccess(i, vid)
            }
        }
    }

    /**
     * Follows the same search as loadNextVideo but only publishes the next song's name and shows
     * no toasts. If no later song qualifies, it wraps to the first listenable name, or an empty
     * string if there is none.
     */
    fun preloadNextVideo(onPagingLoading: (Runnable) -> Unit) {
        val songList = MvPlaybackState.instance.songList
        if (songList.size == 0) return
        (MvPlaybackState.instance.currentVideoIndex + 1).let { startIndex ->
            if (startIndex < songList.size) {
                getSongNameAt(startIndex)?.let {
                    viewModel.updateNextVideoName(it)
                    return
                }
            }
        }
        if (songList.size < MvPlaybackState.instance.selectedIndex) {
            onPagingLoading(Runnable {
                preloadNextVideo(onPagingLoading)
            })
        } else {
            viewModel.updateNextVideoName(getSongNameAt(0) ?: "")
        }
    }

    /**
     * Returns the name of the first listenable song at or after index. A listenable song without a
     * detail returns null at once instead of searching further.
     */
    private fun getSongNameAt(index: Int): String? {
        val size = MvPlaybackState.instance.songList.size
        for (i in index until size) {
            MvPlaybackState.instance.getSongAt(i)?.let {
                if (it.canListen()) {
                    return it.songDetail?.name
                }
            }
        }
        return null
    }

    /**
     * The empty-list check comes first, so the title is not changed while no songs are loaded.
     */
    fun updateTitle() {
        if (MvPlaybackState.instance.songList.size == 0) return
        MvPlaybackState.instance.currentSong?.let {
            val name = it.songDetail?.name ?: ""
            viewModel.updateCurrentVideoName(name)
        }
    }

    /**
     * The duration comes from the current song's parsed content info and falls back to 0 when it
     * is missing.
     */
    fun reportPlay(enterType: Int) {
        MvPlaybackState.instance.currentSong?.let {
            val duration = SongHelper.instance.parseContentInfo(
                it.songDetail?.songContent?.contentInfoStr ?: ""
            )?.songVideo?.duration ?: 0
            SongTracker.reportEnterSongMp4(
                it,
                duration.toLong(),
                enterType
            )
        }
    }

    /**
     * Calls the player directly so playWanted stays as it was. Resuming needs all three: not
     * completed, a play request, and a prepared video.
     */
    override fun onStart(owner: LifecycleOwner) {
        withState(viewModel) {
            if (!it.videoCompletion && playWanted && currentVideoId != null) {
                videoPlayer.play()
            }
        }
    }

    /**
     * Pauses through the player rather than pause(), so playWanted stays true and onStart resumes
     * playback later.
     */
    override fun onStop(owner: LifecycleOwner) {
        if (videoPlayer.isPlaying() && playWanted) {
            videoPlayer.pause()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        videoPlayer.release()
    }

    /**
     * Width is divided by height as a float. For example, 2340x1080 gives about 2.17, which is at
     * least 1.78, so mode 2 is used. 1080x2340 gives about 0.46, so mode 0 is used.
     */
    private fun updateScaleMode(widthFullScreen: Boolean) {
        if (widthFullScreen) {
            val ratio =
                (AppContextHolder.getScreenWidth() / AppContextHolder.getScreenHeight().toFloat())
            val isWideScreen = ratio >= 16f / 9f
            // scale mode 2 fills the view, 0 fits the video into it
            if (isWideScreen) {
                LogDelegator.d(TAG, "widthFullScreen FILL")
                videoPlayer.setScaleMode(2)
            } else {
                LogDelegator.d(TAG, "widthFullScreen FIT")
                videoPlayer.setScaleMode(0)
            }
        } else {
            videoPlayer.setScaleMode(0)
        }
    }

    /**
     * When the setting is on, this runs at each render start, but the mark's margins shift only
     * while the mark is hidden, so offsets do not pile up. The shift is half the gap between the
     * view and the rendered video: a width of 1080 with a render width of 960 adds 60 to
     * rightMargin.
     */
    private fun updateMark() {
        if (efBusinessSettingsDelegate.customVideoMark()) {
            val renderSize = videoPlayer.getDisplaySize()
            LogDelegator.d(TAG, "renderSize $renderSize")
            ivMark?.apply {
                if (!isVisible) {
                    setVisible()
                    val videoParams = layoutParams as? ViewGroup.MarginLayoutParams
                    videoParams?.let { marginParams ->
                        marginParams.rightMargin += (textureView.width - renderSize.first) / 2
                        marginParams.topMargin += (textureView.height - renderSize.second) / 2
                    }
                }
            }
        } else {
            ivMark?.setGone()
        }
    }

    /**
     * Kept as a single instance so that cancelProgressUpdater removes exactly this pending
     * callback.
     */
    private val progressUpdater = ProgressUpdater()

    private fun cancelProgressUpdater() {
        DelayScheduler.removeOnMain(progressUpdater)
    }

    /**
     * Reposts itself every 100 indefinitely and stops only when it is removed through
     * cancelProgressUpdater.
     */
    private inner class ProgressUpdater : Runnable {
        override fun run() {
            viewModel.updateVideoPlayTime(videoPlayer.getCurrentPosition())
            DelayScheduler.postDelayedOnMain(100, this)
        }
    }

    /**
     * Cancelling before posting keeps at most one pending update, even when this is called
     * repeatedly.
     */
    fun scheduleProgressUpdate(delayTime: Long = 100) {
        cancelProgressUpdater()
        DelayScheduler.postDelayedOnMain(delayTime, progressUpdater)
    }

    companion object {
        private const val TAG = "SongVideoComponent"
    }
}
