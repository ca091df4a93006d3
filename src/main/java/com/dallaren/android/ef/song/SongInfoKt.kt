package com.dallaren.android.ef.song

import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon.UserSongInfo

fun UserSongInfo.canListen(): Boolean {
    return isUnlock || canListenDemo
}

fun UserSongInfo.isTryListen(): Boolean {
    return !isUnlock && canListenDemo
}

/**
 * Stricter than isTryListen: the song is also demo-only, but here the course must be both bought
 * and unlocked.
 */
fun UserSongInfo.isUnlearnTry(): Boolean {
    return !isUnlock && canListenDemo && isBuyCourse && isCourseUnlock
}

fun UserSongInfo.getContentStr(): String {
    return this.songDetail?.songContent?.contentInfoStr ?: ""
}

// Classifies a locked, demo-only song by its course state; 0 when no case applies.
fun UserSongInfo.getTotalInvitees():Int {
    return when {
        !isUnlock && canListenDemo &&
                songCourseInfo?.courseType == 2
                && !isBuyCourse -> 1
        // The branches don't overlap, since 1 and 3 need the course unbought while this one needs
        // it bought but still locked.
        !isUnlock && canListenDemo && isBuyCourse && !isCourseUnlock -> 2
        !isUnlock && canListenDemo && songCourseInfo?.courseType ==
                1 && !isBuyCourse -> 3
        else -> 0
    }
}

// The song tab and its rows call these two as plain functions of the song.
@JvmName("isTryListenOf") fun isTryListen(info: UserSongInfo): Boolean = info.isTryListen()
@JvmName("canListenOf") fun canListen(info: UserSongInfo): Boolean = info.canListen()
@JvmName("isUnlearnTryOf") fun isUnlearnTry(info: UserSongInfo): Boolean = info.isUnlearnTry()
