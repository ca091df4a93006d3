package com.dallaren.android.ef.song.bean

import android.graphics.Bitmap

/**
 * Values shown for one song; songCover is nullable, so no bitmap is required.
 */
data class NotificationSongBean(
    val isPlay: Boolean,
    val songCover: Bitmap?,
    val songName: String,
    val songTypeAndWeek: String,
)
