/*
 * Holds the song screens' shared state in one object, along with the helpers that read it.
 * Per-index maps hold the full, poetry and character song lists. publishSongList turns them into
 * the playlist, and updateFollowState edits them by song id. fetchLyric chains LyricFetchSource,
 * LyricSuccessConsumer and LyricErrorConsumer into one request whose result reaches the caller on
 * the main thread. Every method except checkUnlockNewSong begins with a proxy check; when that
 * check reports the call handled, the body is skipped and any return value comes from the proxy.
 */
package com.dallaren.android.ef.song

import android.graphics.Typeface
import android.text.TextUtils
import android.widget.TextView

import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon.SongCourseInfo
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon.UserSongInfo
import com.bytedance.ef.ef_api_enum_type.proto.Pb_EfApiEnumType.SongType
import com.selrirex.android.network.api.HostApiDelegator
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.song.bean.CustomSongBean
import com.dallaren.android.json.GsonUtils
import com.dallaren.android.network.UrlConverterDelegator
import com.dallaren.android.safety.AutoDisposable
import com.dallaren.android.song.lyric.Lyric
import com.dallaren.android.song.songlist.PlaylistManager
import com.dallaren.android.song.songlist.SongBean

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 歌曲模块工具类 - 提供通用的工具方法和共享状态
 *
 * 该对象主要负责以下功能：
 * 1. 维护全局共享状态（歌曲列表、计数等）
 * 2. 提供歌词获取功能
 * 3. 提供各种URL构建工具方法（分享URL、课程URL等）
 * 4. 提供歌曲内容解析功能
 */
object SongHelper {
    /**
     * Returns the object itself, so SongHelper.instance and SongHelper name the same object.
     */
    val instance: SongHelper get() = this


    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    val followedStates: MutableMap<Int, Boolean> = mutableMapOf()

    /**
     * 全部歌曲列表：索引 -> 歌曲列表
     */
    val courseSongs: MutableMap<Int, MutableList<UserSongInfo>> = mutableMapOf()

    /**
     * 诗词歌曲列表：索引 -> 歌曲列表
     */
    val poetrySongs: MutableMap<Int, MutableList<UserSongInfo>> = mutableMapOf()

    /**
     * 人物歌曲列表：索引 -> 歌曲列表
     */
    val characterSongs: MutableMap<Int, MutableList<UserSongInfo>> = mutableMapOf()

    val unlockedCounts: MutableMap<Int, Int> = mutableMapOf()

    val demoCounts: MutableMap<Int, Int> = mutableMapOf()

    val totalCounts: MutableMap<Int, Int> = mutableMapOf()

    /**
     * 默认等级：3
     */
    var defaultLevel = 3

    var maxLevel = 3

    val levelOrder = intArrayOf(0, 1, 2, -1)

    @Volatile
    var currentSongId: Long = 0L

    var courseDataLoaded: Boolean = false
    var songDataLoaded: Boolean = false

    /**
     * Volatile for the same reason as currentSongId, unlike the two loaded flags above, which
     * carry no such guarantee.
     */
    @Volatile
    var userDataReady: Boolean = false

    /** Set when one song is played on its own (its level's list could not be had). */
    var singleSongMode: Boolean = false

    /**
     * Ids of songs that checkUnlockNewSong has seen unlocked; the set only grows, since nothing in
     * this object removes from it.
     */
    private val knownUnlockedIds = mutableSetOf<Long>()

    /**
     * Stays false until the first checkUnlockNewSong call, which only sets a baseline.
     */
    private var unlockChecked = false

    /** True when songs of [list] were unlocked since the last check; the first check only records them. */
    fun checkUnlockNewSong(list: List<UserSongInfo>): Boolean {
        // Songs with a null detail or id are left out, so they can never count as newly unlocked.
        val unlocked = list.filter { it.isUnlock }.mapNotNull { it.songDetail?.songId }
        val first = !unlockChecked
        unlockChecked = true
        val fresh = unlocked.any { it !in knownUnlockedIds }
        // Ids are recorded only after the check, so ids in the same list cannot hide one another.
        knownUnlockedIds.addAll(unlocked)
        // Example: a first call with ids 1 and 2 returns false and records both. A later call with
        // 1, 2 and 3 returns true because 3 is new, and repeating that call returns false.
        return !first && fresh
    }

    /**
     * 构建带换行的课程标签
     *
     * @param songCourseInfo 歌曲课程信息
     * @return 带换行的课程标签字符串
     */
    fun buildCourseLabelWithBreaks(songCourseInfo: SongCourseInfo?): String {
        val result = PatchProxy.proxy(arrayOf(songCourseInfo), this, changeQuickRedirect, false, 8273)
        if (result.isSupported) {
            return result.result as String
        }
        // Example: type 2, level 1, unit 3, week 4 gives "L1系统课\n第3单元第4周". A null argument gives
        // just "\n", since the level prefix is empty too.
        val typeText = when (songCourseInfo?.courseType) {
            2 -> "系统课\n第${songCourseInfo.unit}单元第${songCourseInfo.week}周"
            1 -> "体验课\n第${songCourseInfo.week}周"
            3 -> "试听课\n"
            else -> "\n"
        }
        // "L" plus the level is added whenever the info is present, even for an unknown course
        // type.
        val levelPrefix = songCourseInfo?.let { "L${it.level}" }.orEmpty()
        return "$levelPrefix$typeText"
    }

    /**
     * 构建课程标签
     */
    fun buildCourseLabel(songCourseInfo: SongCourseInfo?): String {
        val result = PatchProxy.proxy(arrayOf(songCourseInfo), this, changeQuickRedirect, false, 8274)
        if (result.isSupported) {
            return result.result as String
        }
        // Same cases as buildCourseLabelWithBreaks, with spaces in place of line breaks. An
        // unknown type adds nothing, so null info yields an empty string.
        val typeText = when (songCourseInfo?.courseType) {
            2 -> "系统课 第${songCourseInfo.unit}单元 第${songCourseInfo.week}周"
            1 -> "体验课 第${songCourseInfo.week}周"
            3 -> "试听课"
            else -> ""
        }
        val levelPrefix = songCourseInfo?.let { "L${it.level}" }.orEmpty()
        return "$levelPrefix$typeText"
    }

    /**
     * 获取课程类型栏展示文案
     */
    fun buildCourseTypeText(courseType: Int, week: Int, unit: Int): String {
        val result = PatchProxy.proxy(arrayOf(courseType, week, unit), this, changeQuickRedirect, false, 8275)
        if (result.isSupported) {
            return result.result as String
        }
        // Gives the same text as buildCourseLabel without the level prefix; week is used only for
        // types 1 and 2, and unit only for type 2.
        return when (courseType) {
            2 -> "系统课 第${unit}单元 第${week}周"
            1 -> "体验课 第${week}周"
            3 -> "试听课"
            else -> ""
        }
    }

    /**
     * 解析歌曲内容信息
     *
     * @param contentInfoStr 内容信息JSON字符串
     * @return 解析后的SongContentInfo对象，解析失败返回null
     */
    fun parseContentInfo(contentInfoStr: String?): SongContentInfo? {
        val result = PatchProxy.proxy(arrayOf(contentInfoStr), this, changeQuickRedirect, false, 8276)
        if (result.isSupported) {
            return result.result as SongContentInfo?
        }
        // Null and empty input both return null before Gson is reached. Any exception thrown while
        // parsing, such as on malformed JSON, is caught and also returns null.
        return if (TextUtils.isEmpty(contentInfoStr)) {
            null
        } else {
            contentInfoStr?.takeIf { it.isNotEmpty() }?.let {
                try {
                    GsonUtils.getGson().fromJson(it, SongContentInfo::class.java)
                } catch (_: Exception) {
                    null
                }
            }
        }
    }

    /**
     * 获取歌曲的播放URI
     *
     * @param audioUri 音频地址信息
     * @return 歌曲播放URI字符串，uri 与 url 都为空时返回null
     */
    fun resolveSongUri(audioUri: AudioUri?): String? {
        val result = PatchProxy.proxy(arrayOf(audioUri), this, changeQuickRedirect, false, 8277)
        if (result.isSupported) {
            return result.result as String?
        }
        // uri is preferred over url, and an empty string counts as missing, so a null audioUri or
        // two empty fields give null.
        return if (!TextUtils.isEmpty(audioUri?.uri)) {
            audioUri?.uri
        } else if (!TextUtils.isEmpty(audioUri?.url)) {
            audioUri?.url
        } else {
            null
        }
    }

    /**
     * 获取歌曲的歌词
     *
     * @param lyricUri 歌词URI
     * @param autoDisposable 自动销毁的Disposable
     * @param onLyricFetched 歌词返回回调
     */
    fun fetchLyric(
        lyricUri: String?,
        autoDisposable: AutoDisposable,
        onLyricFetched: (Boolean, Lyric) -> Unit
    ) {
        if (PatchProxy.proxy(
                arrayOf(lyricUri, autoDisposable, onLyricFetched),
                this,
                changeQuickRedirect,
                false,
                8278
            ).isSupported
        ) {
            return
        }
        // A null lyricUri starts no request, so onLyricFetched is never called in that case.
        lyricUri?.let {
            val wholeUrl = UrlConverterDelegator.fetchWholeUrlForObj(lyricUri)
            // The fetch runs on the io scheduler and both consumers run on the main thread, so the
            // callback may touch views. On success the callback gets true and the text; on error
            // it gets false and an empty Lyric.
            autoDisposable.add(
                Observable.create(LyricFetchSource(wholeUrl))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        LyricSuccessConsumer(onLyricFetched, autoDisposable),
                        LyricErrorConsumer(onLyricFetched, autoDisposable)
                    )
            )
        }
    }

    /**
     * 构建歌曲分享URL
     *
     * @param customSongBean 歌曲
     * @return 歌曲分享URL
     */
    fun buildShareUrl(customSongBean: CustomSongBean): String {
        val result = PatchProxy.proxy(arrayOf(customSongBean), this, changeQuickRedirect, false, 8280)
        if (result.isSupported) {
            return result.result as String
        }
        // Example: resourceKey abc, level 2 and shareToken t give efUrl followed by
        // "/wx-music?id=abc&level=L2&token=t&IS_GGL=0". Values are inserted into the string as
        // they are.
        return "${HostApiDelegator.efUrl}/wx-music?id=${customSongBean.resourceKey}&level=L${customSongBean.level}&token=${customSongBean.shareToken}&IS_GGL=0"
    }

    /**
     * 构建歌曲课程转换URL
     *
     * @param songId 歌曲ID
     * @return 歌曲课程转换URL
     */
    fun buildSongCourseUrl(songId: Long): String {
        val result = PatchProxy.proxy(arrayOf(songId), this, changeQuickRedirect, false, 8282)
        if (result.isSupported) {
            return result.result as String
        }
        return "${HostApiDelegator.efUrl}/wx-course-transform?song_id=$songId"
    }

    /**
     * 构建任务文本转换URL
     *
     * @param taskId 任务ID
     * @param textId 文本ID
     * @return 任务文本转换URL
     */
    fun buildTaskTextUrl(taskId: String?, textId: String?): String {
        val result = PatchProxy.proxy(arrayOf(taskId, textId), this, changeQuickRedirect, false, 8283)
        if (result.isSupported) {
            return result.result as String
        }
        // A null taskId or textId is written by the string template as the text "null".
        return "${HostApiDelegator.efUrl}/wx-course-transform?task_id=$taskId&text_id=$textId"
    }

    /**
     * 更新歌曲类型标签
     *
     * @param curSongType 歌曲类型
     * @param tvAll 全部标签
     * @param tvPoem 诗词标签
     * @param tvCharacter 人物标签
     */
    fun updateSongTypeTabs(
        curSongType: SongType,
        tvAll: TextView,
        tvPoem: TextView,
        tvCharacter: TextView
    ) {
        if (PatchProxy.proxy(
                arrayOf(curSongType, tvAll, tvPoem, tvCharacter),
                this,
                changeQuickRedirect,
                false,
                8284
            ).isSupported
        ) {
            return
        }
        // Each tab is selected and bold only when it matches curSongType; any other type leaves
        // all three unselected and in normal style.
        tvAll.apply {
            isSelected = curSongType == SongType.song_type_unknown
            typeface = Typeface.defaultFromStyle(
                if (curSongType == SongType.song_type_unknown) Typeface.BOLD else Typeface.NORMAL
            )
        }
        tvPoem.apply {
            isSelected = curSongType == SongType.song_type_poetry
            typeface = Typeface.defaultFromStyle(
                if (curSongType == SongType.song_type_poetry) Typeface.BOLD else Typeface.NORMAL
            )
        }
        tvCharacter.apply {
            isSelected = curSongType == SongType.song_type_character
            typeface = Typeface.defaultFromStyle(
                if (curSongType == SongType.song_type_character) Typeface.BOLD else Typeface.NORMAL
            )
        }
    }

    /**
     * 查找歌曲在列表中的索引
     *
     * @param list 歌曲列表
     * @param songInfo 目标歌曲信息
     * @return 歌曲索引，未找到返回-1
     */
    fun indexOfSong(list: List<UserSongInfo>?, songInfo: UserSongInfo): Int {
        val result = PatchProxy.proxy(arrayOf(list, songInfo), this, changeQuickRedirect, false, 8285)
        if (result.isSupported) {
            return result.result as Int
        }
        // Matches on song id rather than object identity, so a clone made by updateFollowState is
        // still found. A null list gives -1, and a target with no detail matches the first entry
        // that also has none.
        return list?.indexOfFirst { it.songDetail?.songId == songInfo.songDetail?.songId } ?: -1
    }

    /**
     * 发布歌曲列表到播放列表管理器
     *
     * @param idx 歌曲列表索引
     */
    fun publishSongList(idx: Int, songs: List<UserSongInfo>? = null, albumId: Int = SongType.song_type_unknown.value) {
        if (PatchProxy.proxy(arrayOf(idx), this, changeQuickRedirect, false, 8286).isSupported) {
            return
        }
        // Filled in the order of the source list, one entry per song.
        val customSongs = mutableListOf<SongBean>()
        (songs ?: courseSongs[idx])?.forEach { songInfo ->
            val contentInfo = parseContentInfo(songInfo.songDetail?.songContent?.contentInfoStr)
            // Missing detail or course info falls back to 0 or an empty key, so the song is still
            // included rather than skipped.
            val songId = songInfo.songDetail?.songId ?: 0L
            val songKey = songInfo.songDetail?.songKey ?: ""
            val audioVid = contentInfo?.songAudio?.vid
            val audioDuration = contentInfo?.songAudio?.duration?.toLong() ?: 0L
            val songName = songInfo.songDetail?.name
            val audioUri = contentInfo?.squareCover?.uri
            val coverUri = contentInfo?.songLyric?.uri
            val isFollowed = songInfo.followed
            val videoVid = contentInfo?.songVideo?.vid
            val videoDuration = contentInfo?.songVideo?.duration?.toLong() ?: 0L
            val fallbackUri = contentInfo?.rectangleCover?.uri
            // isBuyCourse is the inverse of isUnlock, so a locked song gets true.
            val isBuyCourse = !songInfo.isUnlock
            val canListenDemo = songInfo.canListenDemo
            val audioUrl = contentInfo?.songAudio?.tosUri
            val songCourseType = songInfo.songCourseInfo?.courseType ?: 0
            val songType = songInfo.songDetail?.songType ?: 0
            val songLevel = songInfo.songCourseInfo?.level ?: 0
            val songUnit = songInfo.songCourseInfo?.unit ?: 0
            val songWeek = songInfo.songCourseInfo?.week ?: 0
            val songIsBuyCourse = songInfo.isBuyCourse
            val songCourseIsUnlock = !songInfo.isCourseUnlock
            val songShareToken = songInfo.shareToken

            customSongs.add(
                CustomSongBean(
                    songId,
                    songKey,
                    audioVid,
                    audioDuration,
                    songName,
                    audioUri,
                    coverUri,
                    isFollowed,
                    videoVid,
                    videoDuration,
                    fallbackUri,
                    isBuyCourse,
                    canListenDemo,
                    audioUrl,
                    songCourseType,
                    songType,
                    songLevel,
                    songUnit,
                    songWeek,
                    songIsBuyCourse,
                    songCourseIsUnlock,
                    songShareToken
                )
            )
        }

        // Called even when both songs and courseSongs[idx] are null, in which case setPlaylist
        // receives an empty list. albumId defaults to the value of song_type_unknown.
        PlaylistManager.instance.setPlaylist(
            customSongs,
            albumId.toLong(),
            true
        )
    }

    /**
     * 根据 songId 更新所有相关数据源中歌曲对象的 followed 字段
     */
    fun updateFollowState(idx: Int, songId: Long, isFollow: Boolean) {
        // The boolean is passed to the proxy as a byte: 1 for true, 0 for false.
        if (PatchProxy.proxy(
                arrayOf(idx, songId, (if (isFollow) 1 else 0).toByte()),
                this,
                changeQuickRedirect,
                false,
                8287
            ).isSupported
        ) {
            return
        }
        // songType stays 0 unless the song is found in courseSongs[idx], so a song missing there
        // leaves both typed lists untouched. followedStates is not updated here.
        var songType = 0
        val courseList = SongHelper.courseSongs[idx]
        if (courseList != null) {
            val index = courseList.indexOfFirst { it.songDetail?.songId == songId }
            if (index >= 0) {
                // The entry is replaced by a clone with followed changed, so the old object, and
                // anything still holding it, keeps its previous value.
                val songInfo = courseList[index]
                songType = songInfo.songDetail.songType
                (songInfo.clone() as UserSongInfo).let {
                    it.followed = isFollow
                    courseList[index] = it
                }
            }
        }

        // Type 1 songs are also updated in poetrySongs and type 2 songs in characterSongs, under
        // the same idx. Any other type updates only courseSongs.
        if (songType == 1) {
            val poetryList = SongHelper.poetrySongs[idx]
            if (poetryList != null) {
                poetryList.indexOfFirst { it.songDetail?.songId == songId }.takeIf { it >= 0 }
                    ?.let { index ->
                        (poetryList[index].clone() as UserSongInfo).let {
                            it.followed = isFollow
                            poetryList[index] = it
                        }
                    }
            }
            return
        }

        if (songType == 2) {
            val characterList = SongHelper.characterSongs[idx]
            if (characterList != null) {
                characterList.indexOfFirst { it.songDetail?.songId == songId }.takeIf { it >= 0 }
                    ?.let { index ->
                        (characterList[index].clone() as UserSongInfo).let {
                            it.followed = isFollow
                            characterList[index] = it
                        }
                    }
            }
            return
        }
    }
}
