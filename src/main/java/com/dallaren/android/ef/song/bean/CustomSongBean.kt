/*
 * Extends SongBean with course and sharing data, turning nullable string inputs into empty strings
 * before they reach the base class. Its predicate methods then classify a locked, try-listenable
 * song by whether its course is purchased and whether that course is locked.
 */
package com.dallaren.android.ef.song.bean

import com.dallaren.android.song.songlist.SongBean

/**
 * Every parameter has a default and isLocked defaults to true, so a bean built without arguments
 * counts as locked.
 */
class CustomSongBean(
    resourceId: Long = 0L,
    resourceKey: String = "",
    mediaId: String? = "",
    duration: Long = 0L,
    name: String? = "",
    coverImageUrl: String? = "",
    lrcUrl: String? = "",
    songCollected: Boolean = false,
    mvMediaId: String? = "",
    mvDuration: Long = 0L,
    mvCoverImageUrl: String? = "",
    isLocked: Boolean = true,
    canTry: Boolean = false,
    val tosUri: String? = "",
    val courseType: Int = 0,
    val songType: Int = 0,
    val level: Int = 0,
    val unit: Int = 0,
    val week: Int = 0,
    val coursePurchased: Boolean = false,
    val courseLocked: Boolean = false,
    val shareToken: String? = "",
) : SongBean(resourceId = resourceId,
    resourceKey = resourceKey,
    mediaId = mediaId ?: "",
    duration = duration,
    name = name ?: "",
    coverImageUrl = coverImageUrl ?: "",
    lrcUrl = lrcUrl ?: "",
    songCollected = songCollected,
    mvMediaId = mvMediaId ?: "",
    mvDuration = mvDuration,
    mvCoverImageUrl = mvCoverImageUrl ?: "",
    isLocked = isLocked,
    canTry = canTry) {

    /**
     * 锁定且可试听的歌曲
     */
    fun isTryListen() = isLocked && canTry

    /**
     * 已购课且课程未锁定时的试听歌曲
     */
    fun isUnlearnTry() = isLocked && canTry && coursePurchased && !courseLocked

    /**
     * 已购课但课程仍锁定时的试听歌曲
     */
    fun isCourseLockedTry() = isLocked && coursePurchased && courseLocked && canTry

    /**
     * 未购课的试听歌曲
     */
    fun isUnPurchaseTry() = isLocked && !coursePurchased && canTry

    /**
     * 锁定可试听歌曲的分类：1-未购课且courseType为2，2-已购课但课程锁定，3-未购课且courseType为1，其余为0
     */
    fun getTotalInvitees() = when {
        // Branches are checked in order and the first match wins; for example, a locked,
        // try-listenable, unpurchased song with courseType 2 yields 1, while an unpurchased one
        // with courseType 5 falls through to 0.
        isLocked && canTry && courseType == 2 && !coursePurchased -> 1
        // A purchased, course-locked try song yields 2 whatever its courseType is.
        isLocked && canTry && coursePurchased && courseLocked -> 2
        isLocked && canTry && courseType == 1 && !coursePurchased -> 3
        else -> 0
    }
}
