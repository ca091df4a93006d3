package com.dallaren.android.ef.song.bean

import android.graphics.Bitmap

/**
 * Values shown for one song; songCoverBitmap is nullable, so no bitmap is required.
 */
data class NotificationSongBean(
    val isPlay: Boolean,
    val songCoverBitmap: Bitmap?,
    val songName: String,
    val songTypeAndWeek: String,
)
