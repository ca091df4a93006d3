/*
 * Gives every callback of both listener interfaces an empty body, so subclasses override only the
 * events they need. VideoPlayer's addEventListener has an overload that takes this type.
 */
package com.dallaren.android.mediaplayer.player

abstract class PlayerEventListenerAdapter : ExtendedPlayerEventListener {
    override fun onPrepared() {}
    override fun onRenderStart() {}
    override fun onVideoSizeChanged(width: Int, height: Int) {}
    override fun onPlaybackStateChanged(playbackState: Int) {}
    override fun onCompletion() {}
    override fun onBufferingUpdate(percent: Int) {}
    override fun onStreamChanged(type: Int) {}
    override fun onLoadStateChanged(loadState: Int) {}
    override fun onError(code: Int, description: String?) {}
}
