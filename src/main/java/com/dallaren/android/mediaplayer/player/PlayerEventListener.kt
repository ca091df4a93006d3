/*
 * Callbacks that VideoPlayer forwards from its engine to every registered listener, in
 * registration order.
 */
package com.dallaren.android.mediaplayer.player

interface PlayerEventListener {
    fun onPrepared()
    fun onRenderStart()
    fun onPlaybackStateChanged(playbackState: Int)
    fun onCompletion()
    fun onBufferingUpdate(percent: Int)
    fun onLoadStateChanged(loadState: Int)
    fun onError(code: Int, description: String?)
}
