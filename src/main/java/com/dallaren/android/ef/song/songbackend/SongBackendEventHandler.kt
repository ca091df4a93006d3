/*
 * Supplies song details and cover images to the player and reacts to its playback callbacks as a
 * single shared listener. resolveSongUrl and loadCover both block the calling thread: one waits on
 * the song-info request and fills the passed bean in place, the other loads a bitmap and keeps it
 * in a small in-memory cache. Most playback callbacks only set an entry code on SongTracker. The
 * release and error callbacks read and clear the shared userDataReady flag on SongHelper, then
 * republish the song list at maxLevel and move PlaylistManager to a new index.
 */
package com.dallaren.android.ef.song.songbackend

import android.graphics.Bitmap
import android.os.SystemClock
import android.text.TextUtils
import android.util.LruCache
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.ef.api.EfApiClient
import com.bytedance.ef.ef_api_song_v1_get_song_info.proto.Pb_EfApiSongV1GetSongInfo
import com.bytedance.minddance.android.common.ui.AppContextHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.ef.song.SongHelper
import com.dallaren.android.ef.song.SongTracker
import com.dallaren.android.ef.song.bean.CustomSongBean
import com.dallaren.android.ef.ui.image.ImageUtil
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.network.UrlConverterDelegator
import com.dallaren.android.player.Player
import com.dallaren.android.song.ExSongManager
import com.dallaren.android.song.PlaySeqHelper
import com.dallaren.android.song.SongListenerAdapter
import com.dallaren.android.song.songlist.PlaylistManager
import com.dallaren.android.song.songlist.SongBean
import com.dallaren.android.util.UriUtils

object SongBackendEventHandler : SongListenerAdapter() {
    /**
     * LruCache counts entries by default, so at most 10 bitmaps are kept. Keys are the url as
     * passed in, not the converted full url.
     */
    private val bitmapCache = LruCache<String, Bitmap>(10)

    /**
     * Returns the same bean it was given. If resourceKey is empty, errNo is non-zero, data is null
     * or the request throws, no fields are changed unless the failure comes after some of them
     * were set.
     */
    override fun resolveSongUrl(bean: SongBean): SongBean {
        if (!TextUtils.isEmpty(bean.resourceKey)) {
            val req = Pb_EfApiSongV1GetSongInfo.SongV1GetSongInfoRequest()
            req.songKey = bean.resourceKey
            try {
                // blockingLast waits until the request stream completes and takes its final
                // response.
                val obj = EfApiClient.getSongInfo(req).blockingLast()
                if (obj.errNo == 0 && obj.data != null) {
                    val data = obj.data
                    val contentInfo =
                        SongHelper.instance.parseContentInfo(data?.songInfo?.songDetail?.songContent?.contentInfoStr)
                    // Each field is overwritten even when the parsed content lacks it, falling
                    // back to an empty string, 0 or false.
                    bean.mediaId = contentInfo?.songAudio?.vid ?: ""
                    bean.duration = contentInfo?.songAudio?.duration?.toLong() ?: 0
                    bean.name = data?.songInfo?.songDetail?.name ?: ""
                    bean.coverImageUrl = contentInfo?.squareCover?.uri ?: ""
                    bean.lrcUrl = contentInfo?.songLyric?.uri ?: ""
                    bean.songCollected = data?.songInfo?.followed ?: false
                    bean.mvMediaId = contentInfo?.songVideo?.vid ?: ""
                    bean.mvDuration = contentInfo?.songVideo?.duration?.toLong() ?: 0
                    bean.mvCoverImageUrl = contentInfo?.rectangleCover?.uri ?: ""
                    // 没有歌曲信息时也视为已锁定
                    bean.isLocked = data?.songInfo?.isUnlock != true
                    // A null canListenDemo counts as no preview, just as a null isUnlock counts as
                    // locked.
                    bean.canTry = data?.songInfo?.canListenDemo == true
                } else {
                    LogDelegator.w(
                        "SongBackendEventListenerImpl",
                        "get content info error: ${obj.errTips}"
                    )
                }
            } catch (e: Exception) {
                // Fields assigned before the exception keep their new values.
                LogDelegator.e("SongBackendEventListenerImpl", e, "onNeedSongInfo error")
            }

        }
        return bean
    }

    override fun loadCover(url: String): Bitmap? {
        if (url.isBlank()) {
            return null
        }
        var bitmap = bitmapCache.get(url)
        if (bitmap == null) {
            var coverUrl = url
            if (url.isNotEmpty() && !UriUtils.isUrl(url)) {
                // A value that is not already a url is treated as an image key and expanded to a
                // full url before loading.
                coverUrl = UrlConverterDelegator.fetchWholeUrlForImage(url)
            }
            // Converts 90 dp to pixels with rounding. For example, density 2.75 gives 247.5 + 0.5,
            // which truncates to 248.
            val size = (AppContextHolder.instance.context.resources.displayMetrics.density * 90 + 0.5f).toInt()
            bitmap = ImageUtil.loadBitmapBlocking(coverUrl, size)
            if (bitmap != null) {
                // Failed loads are not cached, so the next call for that url tries again.
                bitmapCache.put(url, bitmap)
            }
        }
        return bitmap
    }

    override fun onSongSelected(bean: SongBean) {
        // Throws ClassCastException for any bean that is not a CustomSongBean.
        val songBean = bean as CustomSongBean
        // Zero means no session id has been set yet. The first selection stamps the id and posts
        // the share-tip event 60000 ms later. Later selections skip this while the id stays
        // non-zero.
        if (SongHelper.instance.currentSongId == 0L) {
            SongHelper.instance.currentSongId = SystemClock.elapsedRealtime()
            LiveEventBus.get<Boolean>("event_show_share_tip").postDelay(true, 60000L)
        }
        SongTracker.reportEnterSongMp3(songBean)

    }

    override fun onSongPlayed(bean: SongBean, index: Int, speed: Float, volume: Int) {
        SongTracker.reportLeaveSongMp3()
    }

    override fun onVolumeChanged(value: Int, ratio: Float, flags: Int) {
        SongTracker.reportLeaveSongMp3()
    }

    override fun hasNextSong(): Boolean {
        // Next is always reported as available, whatever the playlist holds.
        return true
    }

    override fun skipToNext() {
        SongTracker.setEnterFrom(6)

    }

    override fun skipToPrevious() {
        SongTracker.setEnterFrom(6)

    }

    override fun onBufferProgress(mediaPlayer: Player, position: Long, percent: Float) {
        if (!SongHelper.instance.songDataLoaded) {
            val songBean = PlaylistManager.instance.getCurrentSongBean() as? CustomSongBean
            // For a preview song whose data is not loaded, reaching 30 000 ms triggers the player
            // flags with their defaults.
            if (songBean?.isTryListen() == true && position >= 30 * 1000L) {
                SongTracker.setEnterFrom(7)
                ExSongManager.instance.setPlayerFlags()
            }
        }

    }


    override fun play() {
        SongTracker.setEnterFrom(8)

    }

    override fun onPlayerReleased(mediaPlayer: Player) {
        //当前不是只播放一次时才重置
        SongTracker.setEnterFrom(7)
        // Clearing userDataReady first means the list is republished only once per ready cycle.
        // The size check keeps the index off -1 when the list is empty. For example, 5 songs
        // select index 4.
        if (SongHelper.instance.userDataReady && PlaySeqHelper.instance.getPlayMode() != PlaySeqHelper.SongPlayModel.ONLY_ONE_PLAY) {
            SongHelper.instance.userDataReady = false
            SongHelper.instance.publishSongList(SongHelper.instance.maxLevel)
            if (PlaylistManager.instance.getPlaylistSize() >= 1) {
                PlaylistManager.instance.setCurrentPlayIndex(PlaylistManager.instance.getPlaylistSize() - 1)
            }

        }

    }

    override fun onPlayError(mediaPlayer: Player, code: Int, message: String) {
        // When the network is unavailable, the error is ignored.
        if (NetworkUtils.isNetworkAvailable(AppConfigDelegate.context)) {
            if (SongHelper.instance.userDataReady) {
                // After republishing, playback restarts from the first song with autoPlay on.
                SongHelper.instance.userDataReady = false
                SongHelper.instance.publishSongList(SongHelper.instance.maxLevel)
                PlaylistManager.instance.setCurrentPlayIndex(0)
                ExSongManager.instance.setPlayerFlags(
                    false,
                    autoPlay = true
                )
            } else {
                // "retry": the current song is resolved and played again.
                ExSongManager.instance.setPlayerFlags(
                    forcePlay = true
                )
            }
        }
    }
}
