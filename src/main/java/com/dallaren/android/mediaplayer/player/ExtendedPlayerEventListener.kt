/*
 * Adds size and stream events; VideoPlayer sends these only to implementers.
 */
package com.dallaren.android.mediaplayer.player

interface ExtendedPlayerEventListener : PlayerEventListener {
    fun onVideoSizeChanged(width: Int, height: Int)
    fun onStreamChanged(type: Int)
}
