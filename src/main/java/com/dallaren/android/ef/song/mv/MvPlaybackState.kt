/*
 * Keeps a process-wide MV playlist and playback position in a singleton whose mutable fields
 * callers read and write directly. update records a new position and derives currentPage, while
 * clear resets every field except currentVideoId. currentSong looks up songList at
 * currentVideoIndex, and toCustomSongBean maps that song and its parsed content info into a
 * CustomSongBean, using 0, 0L or "" where values are missing.
 */
package com.dallaren.android.ef.song.mv

import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon.UserSongInfo
import com.dallaren.android.ef.song.SongHelper
import com.dallaren.android.ef.song.bean.CustomSongBean
import java.util.concurrent.CopyOnWriteArrayList

/**
 * MV 播放列表及当前播放位置的全局状态。
 */
object MvPlaybackState {
    /**
     * Returns the object itself, so instance and direct access share one state.
     */
    val instance: MvPlaybackState get() = this

    var songList = CopyOnWriteArrayList<UserSongInfo>()
    /**
     * Written only by update and clear.
     */
    var totalCount = 0
        private set
    var currentVideoIndex = 0

    /**
     * 当前索引所在的分页页码（每页 20 条，从 1 开始）。
     */
    var currentPage = 0

    var pageCursor = 0

    /**
     * 当前播放视频的唯一标识 ID。
     */
    var currentVideoId: String? = null

    var selectedIndex = 0

    var resumeIndex = 0
        private set

    /**
     * 更新播放基础状态。
     */
    fun update(index: Int, total: Int, videoId: String?, selected: Int) {
        currentVideoIndex = index
        totalCount = total
        currentVideoId = videoId
        // resumeIndex takes the selected argument, while selectedIndex is left unchanged.
        resumeIndex = selected
        // One-based page of 20 items: index 19 gives page 1, and index 45 gives 45/20+1 = 3.
        currentPage = index / 20 + 1
    }

    /**
     * 清空列表及索引等缓存状态（currentVideoId 保留）。
     */
    fun clear() {
        totalCount = 0
        currentVideoIndex = 0
        currentPage = 0
        pageCursor = 0
        songList.clear()
        selectedIndex = 0
        resumeIndex = 0
    }

    fun getSongAt(index: Int): UserSongInfo? {
        // A negative or too-large index, or any index on an empty list, yields null.
        return if (index in songList.indices) songList[index] else null
    }

    val currentSong: UserSongInfo?
        get() = getSongAt(currentVideoIndex)

    fun findFirstUnlockedIndex(): Int {
        // Returns -1 when no song is unlocked or the list is empty.
        return songList.indexOfFirst { it.isUnlock }
    }

    fun toCustomSongBean(): CustomSongBean? {
        // Returns null when currentVideoIndex lies outside songList.
        val currentSong = this.currentSong ?: return null
        val contentInfo = SongHelper.parseContentInfo(currentSong.songDetail?.songContent?.contentInfoStr)
        // Lock flags are negated, so an unlocked song or course passes false.
        return CustomSongBean(
            currentSong.songDetail?.songId ?: 0L,
            currentSong.songDetail?.songKey ?: "",
            contentInfo?.songAudio?.vid,
            contentInfo?.songAudio?.duration?.toLong() ?: 0L,
            currentSong.songDetail?.name,
            contentInfo?.squareCover?.uri,
            contentInfo?.songLyric?.uri,
            currentSong.followed,
            contentInfo?.songVideo?.vid,
            contentInfo?.songVideo?.duration?.toLong() ?: 0L,
            contentInfo?.rectangleCover?.uri,
            !currentSong.isUnlock,
            currentSong.canListenDemo,
            contentInfo?.songAudio?.tosUri,
            currentSong.songCourseInfo?.courseType ?: 0,
            currentSong.songDetail?.songType ?: 0,
            currentSong.songCourseInfo?.level ?: 0,
            currentSong.songCourseInfo?.unit ?: 0,
            currentSong.songCourseInfo?.week ?: 0,
            currentSong.isBuyCourse,
            !currentSong.isCourseUnlock,
            currentSong.shareToken,
        )
    }
}
