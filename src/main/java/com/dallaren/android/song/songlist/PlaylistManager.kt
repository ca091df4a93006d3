/*
 * Holds two independent playlists, a primary and a secondary, each with its own song list, album
 * id, current index and optional play order, and sends each list operation to whichever one
 * usePrimaryList selects. Songs are loaded with setPlaylist, which notifies the listener;
 * refreshPlayOrder or shufflePlayOrder then builds the order snapshot that moveToNeighborSong
 * walks, while moveCurrentIndex steps through the list itself. The current index always points
 * into the song list, not the order, so neighbor moves translate between the two by resourceKey.
 * Most methods lock on the object, so list, order and index are read and changed together.
 */
package com.dallaren.android.song.songlist

import android.annotation.SuppressLint
import android.text.TextUtils

object PlaylistManager {
    /**
     * Java-style accessor that returns the singleton itself.
     */
    val instance: PlaylistManager get() = this

    @SuppressLint("CI_ByteDanceKotlinRules_Class_Camel_Case")
    interface PlaylistListener {
        /**
         * Receives the active list object itself, not a copy, so later changes to that list are
         * visible through it.
         */
        fun onPlaylistChanged(songs: List<SongBean>, albumId: Long, isPrimary: Boolean)
    }

    //主列表
    private val primaryList = mutableListOf<SongBean>()

    //辅助列表
    private val secondaryList = mutableListOf<SongBean>()

    //主列表的播放顺序
    private var primaryPlayOrder: List<SongBean>? = null

    //辅助列表的播放顺序
    private var secondaryPlayOrder: List<SongBean>? = null

    //辅助列表当前播放在第几首
    private var secondaryPlayIndex: Int = 0

    private var primaryAlbumId = 0L
    private var secondaryAlbumId = 0L

    /**
     * Position inside primaryList, not inside primaryPlayOrder.
     */
    private var primaryPlayIndex: Int = 0

    /**
     * Chooses which of the two parallel sets of list, order, index and album id every method below
     * works on.
     */
    @Volatile private var usePrimaryList = true

    val isUsePrimaryList: Boolean
        get() = usePrimaryList

    /**
     * JvmName keeps these getters from clashing on the JVM with the same-named get functions they
     * call.
     */
    val currentSongBean: SongBean? @JvmName("currentSongBeanValue") get() = getCurrentSongBean()
    val currentPlayIndex: Int @JvmName("currentPlayIndexValue") get() = getCurrentPlayIndex()
    val albumId: Long @JvmName("albumIdValue") get() = getAlbumId()
    val playlistSize: Int @JvmName("playlistSizeValue") get() = getPlaylistSize()

    /**
     * 专辑 0 是“全部歌曲”列表（-1 收藏，1 诗词，2 人物）。
     */
    fun isCurrentPlaylistAllSongList(): Boolean = getAlbumId() == 0L

    /**
     * 随机模式：打乱当前列表的播放顺序，列表本身和当前下标不变。
     */
    @Synchronized fun shufflePlayOrder() {
        if (usePrimaryList) {
            // shuffled returns a new list, so the song list order and the current index stay
            // untouched.
            primaryPlayOrder = primaryList.shuffled()
        } else {
            secondaryPlayOrder = secondaryList.shuffled()
        }
    }

    /**
     * Called only from setPlaylist, after the list and album id are updated.
     */
    private var listener: PlaylistListener? = null

    /**
     * Resets the order to a snapshot of the list in its own sequence; setPlaylist does not touch
     * the order, so call this or shufflePlayOrder after loading songs.
     */
    @Synchronized fun refreshPlayOrder() {
        if (usePrimaryList) {
            primaryPlayOrder = primaryList.toList()
        } else {
            secondaryPlayOrder = secondaryList.toList()
        }
    }

    /**
     * Steps through the list itself with wraparound, ignoring any shuffled order: with 5 songs,
     * index 4 next gives 0 and index 0 previous gives (0 - 1 + 5) % 5 = 4.
     */
    @Synchronized fun moveCurrentIndex(next: Boolean) {
        if (usePrimaryList) {
            primaryPlayIndex =
                if (next) {
                    (primaryPlayIndex + 1) % primaryList.size
                } else {
                    (primaryPlayIndex - 1 + primaryList.size) % primaryList.size
                }
        } else {
            secondaryPlayIndex =
                if (next) {
                    (secondaryPlayIndex + 1) % secondaryList.size
                } else {
                    (secondaryPlayIndex - 1 + secondaryList.size) % secondaryList.size
                }
        }
    }

    //按播放顺序找到相邻的歌曲，再定位到它在列表中的位置
    @Synchronized fun moveToNeighborSong(next: Boolean) {
        // Does nothing when no order has been built, the order is empty, or there is no current
        // song.
        if (usePrimaryList) {
            primaryPlayOrder?.takeIf { it.isNotEmpty() }?.run {
                getCurrentSongBean()?.let {
                    // Example: list [A, B, C], order [C, A, B], current A; A is at order position
                    // 1, next gives position 2 which is B, and B's list position 1 becomes the
                    // index.
                    val currIndex = indexOfSongIn(it, this)
                    val neighborIndex =
                        if (next) { (currIndex + 1) % size } else { (currIndex - 1 + size) % size }
                    this[neighborIndex]
                }?.let {
                    // If the neighbor is no longer in the list, indexOfSong gives -1 and
                    // getCurrentSongBean then returns null.
                    primaryPlayIndex = indexOfSong(it)
                }
            }
        } else {
            secondaryPlayOrder?.takeIf { it.isNotEmpty() }?.run {
                getCurrentSongBean()?.let {
                    val currIndex = indexOfSongIn(it, this)
                    val neighborIndex =
                        if (next) { (currIndex + 1) % size } else { (currIndex - 1 + size) % size }
                    this[neighborIndex]
                }?.let {
                    secondaryPlayIndex = indexOfSong(it)
                }
            }
        }
    }

    @Synchronized fun isPlaylistEmpty(): Boolean {
        val list = if (usePrimaryList) primaryList else secondaryList
        return list.isEmpty()
    }

    @Synchronized fun getPlaylistSize(): Int {
        val list = if (usePrimaryList) primaryList else secondaryList
        return list.size
    }

    fun getAlbumId(): Long {
        return if (usePrimaryList) primaryAlbumId else secondaryAlbumId
    }

    /**
     * The index must lie in 0 until size of the active list; unlike getCurrentSongBean there is no
     * range check here.
     */
    @Synchronized fun getSongAt(index: Int): SongBean? {
        val list = if (usePrimaryList) primaryList else secondaryList
        return list[index]
    }

    /**
     * 向当前使用的列表设置或追加歌曲，并通知监听者
     */
    @Synchronized fun setPlaylist(
        list: List<SongBean>,
        albumId: Long,
        overwrite: Boolean = true
    ) {
        // With overwrite false the songs are appended; the album id is replaced either way and the
        // current index is left as it was.
        if (usePrimaryList) {
            if (overwrite) {
                primaryList.clear()
            }
            primaryList.addAll(list)
            primaryAlbumId = albumId
            listener?.onPlaylistChanged(primaryList, primaryAlbumId, true)
        } else {
            if (overwrite) {
                secondaryList.clear()
            }
            secondaryList.addAll(list)
            secondaryAlbumId = albumId
            listener?.onPlaylistChanged(secondaryList, secondaryAlbumId, false)
        }
    }

    /**
     * No range check; an out-of-range value makes getCurrentSongBean return null.
     */
    @Synchronized fun setCurrentPlayIndex(index: Int) {
        if (usePrimaryList) {
            primaryPlayIndex = index
        } else {
            secondaryPlayIndex = index
        }
    }

    fun getCurrentPlayIndex(): Int {
        return if (usePrimaryList) primaryPlayIndex else secondaryPlayIndex
    }

    @Synchronized fun getCurrentSongBean(): SongBean? {
        if (usePrimaryList) {
            // Bounds check also covers the -1 that indexOfSong returns for a missing song.
            if (primaryPlayIndex < primaryList.size && primaryPlayIndex >= 0) {
                return primaryList[primaryPlayIndex]
            }
        } else {
            if (secondaryPlayIndex < secondaryList.size && secondaryPlayIndex >= 0) {
                return secondaryList[secondaryPlayIndex]
            }
        }
        return null
    }

    @Synchronized fun updateCurrentSong(bean: SongBean) {
        val targetSong = getCurrentSongBean() // 获取当前歌曲的引用

        // Merges into the stored object, so holders of the active list see the change: strings are
        // copied only when non-empty and ids and play count only when above zero, while duration,
        // theme, flags and MV duration always overwrite.
        targetSong?.let {
            bean.apply {
                if (!TextUtils.isEmpty(mediaId)) it.mediaId = mediaId
                it.duration = duration
                if (!TextUtils.isEmpty(name)) it.name = name
                if (!TextUtils.isEmpty(coverImageUrl)) it.coverImageUrl = coverImageUrl
                if (!TextUtils.isEmpty(lrcUrl)) it.lrcUrl = lrcUrl
                it.theme = theme
                it.songCollected = songCollected
                it.hasMV = hasMV
                if (!TextUtils.isEmpty(mvMediaId)) it.mvMediaId = mvMediaId
                it.mvDuration = mvDuration
                if (!TextUtils.isEmpty(mvCoverImageUrl)) it.mvCoverImageUrl = mvCoverImageUrl
                it.mvCollected = mvCollected
                if (lessonId > 0L) it.lessonId = lessonId
                if (chapterId > 0L) it.chapterId = chapterId
                if (playCount > 0L) it.playCount = playCount
                if (!TextUtils.isEmpty(accompanyMediaId)) it.accompanyMediaId = accompanyMediaId
                it.isLocked = isLocked
                it.canTry = canTry
            }
        }
    }

    /**
     * Matches by resourceKey and returns the first match in the active list, or -1 when none
     * matches.
     */
    @Synchronized fun indexOfSong(bean: SongBean): Int {
        val list = if (usePrimaryList) primaryList else secondaryList
        list.forEachIndexed { index, tempSong ->
            if (tempSong.resourceKey == bean.resourceKey) {
                return index
            }
        }
        return -1
    }

    /**
     * Same search on a given list; used to find the current song's position within a play order.
     */
    @Synchronized private fun indexOfSongIn(bean: SongBean, list: List<SongBean>): Int {
        list.forEachIndexed { index, tempSong ->
            if (tempSong.resourceKey == bean.resourceKey) {
                return index
            }
        }
        return -1
    }
}
