/*
 * A serializable song record whose metadata fields are mutable so a stored instance can be updated
 * in place. The init block fills resourceKey from resourceId when only the numeric id is given, so
 * songs can be matched by key either way; for example resourceId 42 with an empty key gets key
 * "42".
 */
package com.dallaren.android.song.songlist

import android.text.TextUtils
import java.io.Serializable

open class SongBean(
    val resourceId: Long = 0,
    var resourceKey: String = "",       //歌曲ID
    @Volatile var mediaId: String = "",       //歌曲文件ID
    var duration: Long = 0,    //歌曲时长
    var name: String = "",          //歌曲名称
    var coverImageUrl: String = "", //封面图URL
    var lrcUrl: String = "",           //歌词URL
    var theme: String = "",            //主题
    var songCollected: Boolean = false,    //歌曲是否已收藏
    var hasMV: Boolean = false,     //本首歌曲是否有MV
    @Volatile var mvMediaId: String = "",     //MV媒体资源ID
    var mvDuration: Long = 0,  //MV媒体资源时长
    var mvCoverImageUrl: String = "",//MV视频封面Url
    var mvCollected: Boolean = false,//MV是否已收藏
    var lessonId: Long = 0,    //歌曲所属的课程ID
    var chapterId: Long = 0,   //歌曲所属的章节ID
    var playCount: Long = 0,   //歌曲已经播放的次数
    @Volatile var accompanyMediaId: String = "", //伴唱资源ID
    var isLocked: Boolean = false,     //歌曲是否被锁定
    var canTry: Boolean = false
) : Serializable {
    companion object {
        /**
         * A fixed value keeps serialized instances readable after the class changes.
         */
        private const val serialVersionUID = -1632006517169632521L
    }

    init {
        if (resourceId > 0 && TextUtils.isEmpty(resourceKey)) {
            resourceKey = resourceId.toString()
        }
    }

    /**
     * True unless the song is locked with no trial; a locked song with canTry set still returns
     * true.
     */
    fun canListen(): Boolean {
        return !isLocked || canTry
    }
}
