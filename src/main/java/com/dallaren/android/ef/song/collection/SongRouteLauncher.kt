/*
 * Opens song players from a list of collected songs. The music route first rebuilds the global
 * playlist from every entry, and the video route plays only the entry chosen by index. Both parse
 * each song's content info string through SongHelper to get media ids and durations, then open
 * screens through SmartRouter.
 */
package com.dallaren.android.ef.song.collection

import android.content.Context
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.bytedance.router.SmartRouter
import com.dallaren.android.ef.song.SongHelper
import com.dallaren.android.ef.song.SongTracker
import com.dallaren.android.ef.song.bean.CustomSongBean
import com.dallaren.android.song.songlist.PlaylistManager
import com.dallaren.android.song.songlist.SongBean

object SongRouteLauncher {
    fun openMusicPlayer(context: Context?, songList: List<Pb_EfApiCommon.UserSongInfo>, index: Int) {
        // Each UserSongInfo becomes one CustomSongBean in the same order, so index points to the
        // same song in songList and in the playlist.
        val playList: ArrayList<SongBean> = ArrayList()
        songList.forEach {
            val audioInfo = SongHelper.parseContentInfo(it.songDetail?.songContent?.contentInfoStr)
            // Missing fields fall back to 0 or empty values, durations are widened to Long, and
            // the unlock flags are inverted into isLocked and courseLocked.
            val songBean = CustomSongBean(
                resourceId = it.songDetail?.songId ?: 0,
                resourceKey = it.songDetail?.songKey ?: "",
                mediaId = audioInfo?.songAudio?.vid,
                duration = (audioInfo?.songAudio?.duration ?: 0).toLong(),
                name = it.songDetail?.name,
                coverImageUrl = audioInfo?.squareCover?.uri,
                lrcUrl = audioInfo?.songLyric?.uri,
                songCollected = it.followed,
                mvMediaId = audioInfo?.songVideo?.vid,
                mvDuration = (audioInfo?.songVideo?.duration ?: 0).toLong(),
                mvCoverImageUrl = audioInfo?.rectangleCover?.uri,
                isLocked = !it.isUnlock,
                canTry = it.canListenDemo,
                tosUri = audioInfo?.songAudio?.tosUri,
                courseType = it.songCourseInfo?.courseType ?: 0,
                songType = it.songDetail?.songType ?: 0,
                level = it.songCourseInfo?.level ?: 0,
                unit = it.songCourseInfo?.unit ?: 0,
                week = it.songCourseInfo?.week ?: 0,
                coursePurchased = it.isBuyCourse,
                courseLocked = !it.isCourseUnlock,
                shareToken = it.shareToken
            )
            playList.add(songBean)
        }
        // The value -1 identifies this collection playlist. music_restart is true only if
        // PlaylistManager.albumId differed before setPlaylist, so the comparison has to come
        // first.
        val playlistId: Long = -1
        val isDifferentPlaylist = playlistId != PlaylistManager.albumId
        PlaylistManager.setPlaylist(playList, playlistId, true)
        PlaylistManager.setCurrentPlayIndex(index)
        SmartRouter.buildRoute(context, "//song/musicPlayer")
            .withParam("music_auto_play", true)
            .withParam("music_restart", isDifferentPlaylist)
            .withParam("enter_from", 4)  // 歌曲收藏入口
            .open()
    }

    fun openVideoPlayer(context: Context?, songList: List<Pb_EfApiCommon.UserSongInfo>, index: Int) {
        // An index outside 0 until songList.size yields null, and then nothing is opened or
        // reported; for example, index 3 with three songs does nothing.
        val songBean = if (songList.size > index && index >= 0) {
            songList[index]
        } else {
            null
        }
        if (songBean != null) {
            val audioInfo = SongHelper.parseContentInfo(songBean.songDetail?.songContent?.contentInfoStr)
            // A missing video id is sent as an empty string, and a missing level falls back to
            // SongHelper.defaultLevel.
            val videoId = audioInfo?.songVideo?.vid ?: ""
            SmartRouter.buildRoute(context, "//song/portraitVideoPlayer")
                .withParam("songVideoId", videoId)
                .withParam("songIndex", index)
                .withParam("songType", -1)
                .withParam("songLevel", songBean.songCourseInfo?.level ?: SongHelper.defaultLevel)
                .open()
            // The enter event is reported after the route opens, with the video duration as a Long
            // and source value 5.
            SongTracker.reportEnterSongMp4(songBean, (audioInfo?.songVideo?.duration ?: 0).toLong(), 5)
        }
    }
}
