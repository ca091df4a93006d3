/*
 * Callbacks for a video starting or completing by index, and for the playlist ending.
 */
package com.dallaren.android.ef.song.mv

interface VideoPlaybackListener {
    fun onVideoStart(idx: Int)
    fun onVideoComplete(idx: Int)
    fun onPlayListComplete()
}
