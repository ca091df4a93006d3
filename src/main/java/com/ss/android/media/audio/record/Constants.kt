package com.ss.android.media.audio.record

/** Shared values of the recorders in this package. */
object Constants {
    /** Prefix of the recorders' log tags. */
    const val TAG_PREFIX = "MediaAudio_"
}
