/*
 * Polls a VideoEnginePlayer for progress every 100 ms on one background HandlerThread, which all
 * instances share and which starts once when the companion is initialized. startUpdate schedules
 * message 1, and the handler calls notifyProgress and reschedules while shouldUpdate is true.
 * stopUpdate clears the flag and any pending message. notifyProgress therefore runs off the main
 * thread.
 */
package com.dallaren.android.player

import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import java.util.concurrent.atomic.AtomicBoolean

class PlayStatusUpdater(
    val player: VideoEnginePlayer
) {
    companion object {
        private val handlerThread: HandlerThread = HandlerThread("audio-player-update-play-status")

        init {
            handlerThread.start()
        }
    }

    private val shouldUpdate: AtomicBoolean = AtomicBoolean(true)

    private val handler = object : Handler(handlerThread.looper) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> {
                    player.notifyProgress()
                }
            }
            if (shouldUpdate.get()) {
                removeMessages(1)
                sendEmptyMessageDelayed(1, 100)
            }
        }
    }

    fun startUpdate() {
        shouldUpdate.set(true)
        handler.removeMessages(1)
        handler.sendEmptyMessageDelayed(1, 100)
    }

    fun stopUpdate() {
        shouldUpdate.set(false)
        handler.removeMessages(1)
    }

}
