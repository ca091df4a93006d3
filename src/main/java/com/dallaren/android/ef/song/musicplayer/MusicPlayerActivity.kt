/*
 * Shows the song ExSongManager is on: a two-page ViewPager2 (page 0 is the cover, page 1 the
 * lyrics), a seek bar, time labels and play controls. A MusicPlayerSongListener is registered in
 * onCreate and removed in onDestroy. Its player callbacks drive showSong, showProgress and
 * showPlaying. showSong fetches the lyric, and showProgress then feeds it to both fragments.
 * Try-listen songs are held to TRY_LISTEN_LIMIT_MS: checkTryLimit refuses seeks past it, and
 * playback that reaches it pauses. The try-over action then shows once per song, tracked in the
 * companion's tryOverSongKey, which every instance shares.
 */
package com.dallaren.android.ef.song.musicplayer

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bytedance.minddance.android.common.ui.AppContextHolder
import com.bytedance.news.common.service.manager.a.SafeServiceManager
import com.bytedance.router.annotation.RouteUri
import com.jeremyliao.liveeventbus.LiveEventBus
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.selrirex.android.share.api.IShareApi
import com.selrirex.android.share.api.ShareData
import com.selrirex.android.standard.ui.ExToastUtil
import com.dallaren.android.ef.baseapp.EFBaseActivity
import com.dallaren.android.ef.song.R
import com.dallaren.android.ef.song.SongHelper
import com.dallaren.android.ef.song.SongTracker
import com.dallaren.android.ef.song.bean.CustomSongBean
import com.dallaren.android.ef.song.playlist.SongPlayListFragment
import com.dallaren.android.player.Player
import com.dallaren.android.song.ExSongManager
import com.dallaren.android.song.PlaySeqHelper
import com.dallaren.android.song.SongServiceListenerAdapter
import com.dallaren.android.song.lyric.Lyric
import com.dallaren.android.song.songlist.PlaylistManager
import com.dallaren.android.song.songlist.SongBean
import com.dallaren.android.ef.ui.DateUtils2

/**
 * 儿歌播放页：上方是封面页与歌词页（左右切换），下方是进度条和播放控制；
 * 播放本身在 AudioPlayerService 里，这里通过 ExSongManager 监听和控制。
 *
 * Extras: music_auto_play（默认 true，打开时继续播放当前歌曲），music_restart（从头播放当前歌曲），
 * enter_from（埋点来源）。
 */
@RouteUri("//song/musicPlayer")
class MusicPlayerActivity : EFBaseActivity() {

    companion object {
        /**
         * Handed to each PatchProxy.proxy call in this class.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /** 试听歌曲只能听前 30 秒 */
        const val TRY_LISTEN_LIMIT_MS = 30 * 1000L

        /** 已弹出试听结束的歌曲，各播放页共用，一次试听只弹一次 */
        private var tryOverSongKey: String? = null
    }

    /**
     * While true, showProgress returns at once, so player callbacks do not move the bar, labels or
     * lyrics.
     */
    var isSeeking = false
    var currentIndex = 0
    /**
     * showSong sets this to null, and only the lyric fetch for the song that is still current
     * fills it. While it is null, the cover gets a null lyric and the lyric page is skipped.
     */
    var currentLyric: Lyric? = null
    var coverFragment: MusicPlayerCoverFragment? = null
    var lyricFragment: MusicPlayerLyricFragment? = null

    /**
     * resourceKey of the song on screen. showSong skips a bean with the same key, and
     * onSongRemoved clears it to force a redraw.
     */
    private var currentSongKey: String? = null
    /**
     * Last resourceId passed to coverFragment.updatePlayProgress, so that request goes out once
     * per song.
     */
    private var danceSongId: Long? = null

    private val songListener = MusicPlayerSongListener()

    override fun onCreate(savedInstanceState: Bundle?) {
        // When PatchProxy reports the call as supported, onCreate returns here without setting up
        // the page.
        if (PatchProxy.proxy(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 8450).isSupported) {
            return
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_music_player)
        AppContextHolder.setImmersiveStatusBar(this, false, Color.TRANSPARENT)

        SongTracker.setEnterFrom(intent.getIntExtra("enter_from", 0))
        coverFragment = MusicPlayerCoverFragment().apply {
            setImageLoadCallback(CoverLoadAction(this@MusicPlayerActivity))
        }
        lyricFragment = MusicPlayerLyricFragment()
        // PageAdapter hands out the two fragments created just above, so they must exist before
        // the adapter is set.
        findViewById<ViewPager2>(R.id.vpMusicPlayer).adapter = PageAdapter(this)

        initControls()
        observeEvents()

        ExSongManager.addSongListener(songListener)
        val autoPlay = intent.getBooleanExtra("music_auto_play", true)
        val restart = intent.getBooleanExtra("music_restart", false)
        // With the defaults (auto play true, restart false), the flags get autoPlay false and
        // forcePlay true. With restart true, autoPlay is true. With both extras false, the
        // try-over key and the flags are left as they are.
        if (autoPlay || restart) {
            tryOverSongKey = null
            ExSongManager.setPlayerFlags(
                canSkipToNext = false,
                canSkipToPrevious = false,
                autoPlay = restart,
                forcePlay = true
            )
        }
        // Draws the current song at once instead of waiting for the first listener callback.
        // showSong ignores a later repeat for the same key.
        PlaylistManager.getCurrentSongBean()?.let { showSong(it) }
    }

    private fun initControls() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener { finish() }
        findViewById<SeekBar>(R.id.sbProgress).apply {
            // 1000 steps, so showProgress sets the bar in thousandths of the duration.
            max = 1000
            setOnSeekBarChangeListener(SeekBarListener(this@MusicPlayerActivity))
        }
        findViewById<ImageView>(R.id.ivPlayOrPause).setOnClickListener {
            if (ExSongManager.isPlaying()) {
                ExSongManager.pause()
            } else {
                // 停在试听上限的试听歌曲从 0:00 重新播放，其他暂停从暂停处继续
                val atTryLimit = (PlaylistManager.getCurrentSongBean() as? CustomSongBean)?.isTryListen() == true &&
                    ExSongManager.getPosition() >= TRY_LISTEN_LIMIT_MS
                // Example: a try-listen song stopped at position 30000 gives atTryLimit true. The
                // same song at 12000, or a full song at any position, gives false.
                ExSongManager.setPlayerFlags(canSkipToNext = false, canSkipToPrevious = false, autoPlay = atTryLimit)
            }
        }
        findViewById<ImageView>(R.id.ivPrevious).setOnClickListener {
            SongTracker.setEnterFrom(6)
            // Previous and next differ only in canSkipToPrevious, which is false here and true on
            // the next button.
            ExSongManager.setPlayerFlags(canSkipToNext = true, canSkipToPrevious = false)
        }
        findViewById<ImageView>(R.id.ivNext).setOnClickListener {
            SongTracker.setEnterFrom(6)
            ExSongManager.setPlayerFlags(canSkipToNext = true, canSkipToPrevious = true)
        }
        findViewById<ImageView>(R.id.ivPlayMode).apply {
            updatePlayModeIcon(this)
            setOnClickListener {
                // PlaySeqHelper is told whether the current playlist is the full song list, and
                // the icon is then redrawn from the mode it returns.
                PlaySeqHelper.switchPlayMode(PlaylistManager.isCurrentPlaylistAllSongList())
                updatePlayModeIcon(this)
            }
        }
        findViewById<ImageView>(R.id.ivPlayList).setOnClickListener {
            SongPlayListFragment().apply {
                arguments = Bundle().apply {
                    // The album id is narrowed to Int. The level is added only when the current
                    // song is a CustomSongBean.
                    putInt("param_album_id", PlaylistManager.getAlbumId().toInt())
                    (PlaylistManager.getCurrentSongBean() as? CustomSongBean)?.let { putInt("param_level", it.level) }
                }
            }.showSafely(supportFragmentManager, "song_play_list")
        }
        findViewById<ImageView>(R.id.ivShare).setOnClickListener {
            (PlaylistManager.getCurrentSongBean() as? CustomSongBean)?.let { bean ->
                SongTracker.reportShareSong(bean)
                // Nothing is shared until Glide delivers the cover bitmap to CoverBitmapTarget. A
                // song that is not a CustomSongBean is neither reported nor shared.
                Glide.with(this).asBitmap().load(bean.coverImageUrl).into(CoverBitmapTarget(this, bean))
            }
        }
    }

    private fun updatePlayModeIcon(view: ImageView) {
        view.setImageResource(
            when (PlaySeqHelper.getPlayMode()) {
                PlaySeqHelper.SongPlayModel.ONLY_ONE_PLAY -> R.drawable.ic_music_player_mode_single
                PlaySeqHelper.SongPlayModel.RANDOM_SEQ_PLAY -> R.drawable.ic_music_player_mode_random
                else -> R.drawable.ic_music_player_mode_order
            }
        )
    }

    private fun observeEvents() {
        // Both this string-keyed event and EventSwitchLandscapePlayer move the pager to the lyric
        // page. Their payload is ignored.
        LiveEventBus.get("event_switch_to_lyric", Boolean::class.java).observe(this, Observer {
            findViewById<ViewPager2>(R.id.vpMusicPlayer).currentItem = 1
        })
        EventBusHelper.observe(this, EventBusHelper.EventSwitchLandscapePlayer::class.java, Observer {
            findViewById<ViewPager2>(R.id.vpMusicPlayer).currentItem = 1
        })
    }

    /**
     * 拖动进度超过试听范围时提示并拒绝；[showTip] 为 false 时只判断。
     * @return true 表示超出限制
     */
    fun checkTryLimit(skipTime: Float, showTip: Boolean): Boolean {
        // Example: skipTime 45000 on a try-listen song shows the toast and returns true, and with
        // showTip true it also pauses and may run the try-over action. 29999, a full song, or no
        // CustomSongBean returns false with no toast.
        val bean = PlaylistManager.getCurrentSongBean() as? CustomSongBean ?: return false
        if (!bean.isTryListen() || skipTime < TRY_LISTEN_LIMIT_MS) {
            return false
        }
        ExToastUtil.showToast(R.string.music_player_try_listen_limit)
        if (showTip) {
            showTryOver(bean)
        }
        return true
    }

    private fun showTryOver(bean: CustomSongBean) {
        // 只暂停正在播放的歌曲：暂停会再报一次进度，又回到这里
        if (ExSongManager.isPlaying()) ExSongManager.pause()
        // The action runs once per resourceKey until onCreate or a song change clears
        // tryOverSongKey. Later progress ticks past the limit only pause.
        if (tryOverSongKey == bean.resourceKey) return
        tryOverSongKey = bean.resourceKey
        ShowTryOverAction(this, bean).invoke()
    }

    fun shareSong(activity: Activity, bitmap: Bitmap, songBean: CustomSongBean) {
        // Runs on the UI thread whatever thread delivers the bitmap. The platform is left empty,
        // and if IShareApi is not available nothing is shared.
        runOnUiThread {
            SafeServiceManager.getService(IShareApi::class)?.share(
                ShareData(
                    activity = activity,
                    sharePlatform = "",
                    title = songBean.name,
                    desc = getString(R.string.music_player_share_desc),
                    imageBitmap = bitmap,
                    h5Url = SongHelper.buildShareUrl(songBean)
                )
            )
        }
    }

    private fun showSong(bean: SongBean) {
        // Repeated callbacks about the same song do not redraw the page or fetch the lyric again.
        if (bean.resourceKey == currentSongKey) return
        currentSongKey = bean.resourceKey
        // Moving to another song clears the try-over record, so a return to a try-listen song can
        // prompt again. Staying on the same song keeps it.
        if (bean.resourceKey != tryOverSongKey) tryOverSongKey = null
        // Set here and reset in onDestroy.
        SongHelper.songDataLoaded = true
        currentLyric = null
        findViewById<TextView>(R.id.tvTitle).text = bean.name
        findViewById<TextView>(R.id.tvTotalProgress).text = DateUtils2.formatDurationTime(bean.duration)
        if (bean is CustomSongBean) {
            coverFragment?.changeSongInfo(bean)
            coverFragment?.updateCollectState(bean)
        }
        val key = bean.resourceKey
        // An empty lrcUrl is passed as null. The captured key keeps a late lyric for a previous
        // song from being shown after the song has changed.
        SongHelper.fetchLyric(bean.lrcUrl.takeIf { it.isNotEmpty() }, autoDisposable) { success, lyric ->
            if (success && key == currentSongKey) {
                currentLyric = lyric
            }
        }
    }

    private fun showProgress(position: Long, duration: Long) {
        if (isSeeking) return
        if (duration > 0) {
            // Example: position 15000 of duration 60000 sets progress 250. A duration of 0 or less
            // leaves the bar and the total label unchanged and avoids dividing by zero.
            findViewById<SeekBar>(R.id.sbProgress).progress = (position * 1000 / duration).toInt()
            findViewById<TextView>(R.id.tvTotalProgress).text = DateUtils2.formatDurationTime(duration)
        }
        findViewById<TextView>(R.id.tvCurrentProgress).text = DateUtils2.formatDurationTime(position)
        coverFragment?.updateLyric(currentLyric, position)
        val songId = PlaylistManager.getCurrentSongBean()?.resourceId
        // 每首歌按歌曲 id 请求一次它的舞蹈信息
        if (songId != null && songId != danceSongId && coverFragment?.isAdded == true) {
            danceSongId = songId
            coverFragment?.updatePlayProgress(songId)
        }
        currentLyric?.let { lyricFragment?.updateLyric(it, position) }
        // 试听歌曲播放到 30 秒后停下并提示去上课
        (PlaylistManager.getCurrentSongBean() as? CustomSongBean)?.let { bean ->
            if (bean.isTryListen() && position >= TRY_LISTEN_LIMIT_MS) {
                showTryOver(bean)
            }
        }
    }

    private fun showPlaying(isPlaying: Boolean) {
        findViewById<ImageView>(R.id.ivPlayOrPause).setImageResource(
            if (isPlaying) R.drawable.ic_music_player_pause else R.drawable.ic_music_player_play
        )
        coverFragment?.setRippleAnimating(isPlaying)
    }

    /**
     * onStop below never calls super.onStop, and this method is the only path in this class to the
     * base implementation.
     */
    fun superOnStop() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 8458).isSupported) {
            return
        }
        super.onStop()
    }

    override fun onStop() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 8457).isSupported) {
            return
        }
        // Stopping is handed to MusicPlayerPreDrawHelper with this activity instead of calling the
        // base onStop here.
        MusicPlayerPreDrawHelper.dispatchPreDraw(this)
    }

    override fun onDestroy() {
        // Undoes the registration from onCreate so the player no longer calls into this activity.
        // It also resets the flag showSong set.
        ExSongManager.removeSongListener(songListener)
        SongHelper.songDataLoaded = false
        findViewById<RelativeLayout>(R.id.layRoot)?.tag = null
        super.onDestroy()
    }

    private inner class MusicPlayerSongListener : SongServiceListenerAdapter() {
        override fun onSongAdded(bean: SongBean) {
            showSong(bean)
        }

        override fun onSongRemoved(bean: SongBean) {
            // 歌曲信息补全（封面、歌词、时长）后再刷新一次
            runOnUiThread {
                // Clearing the key defeats showSong's same-song check, so the updated bean is
                // drawn again.
                currentSongKey = null
                showSong(bean)
            }
        }

        override fun onPlayerIndexChanged(player: Player?, index: Int) {
            // Index 1 is shown as playing and any other index as paused. The current song is
            // redrawn in case it changed.
            showPlaying(index == 1)
            PlaylistManager.getCurrentSongBean()?.let { showSong(it) }
        }

        override fun onPlayerSeek(player: Player, time: Long) {
            // time goes into the duration slot, and the position comes from ExSongManager.
            showProgress(ExSongManager.getPosition(), time)
        }

        override fun onPlayerRate(player: Player, rate: Long, actualRate: Float) {
            // rate goes into the position slot, and the duration comes from ExSongManager.
            showProgress(rate, ExSongManager.getDuration())
        }
    }

    private inner class PageAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
        override fun getItemCount(): Int = 2

        /**
         * Returns the instances the activity keeps, which lets showSong and showProgress reach the
         * pages. A new fragment is made only if a field is null.
         */
        override fun createFragment(position: Int): Fragment =
            if (position == 0) coverFragment ?: MusicPlayerCoverFragment() else lyricFragment ?: MusicPlayerLyricFragment()
    }
}
