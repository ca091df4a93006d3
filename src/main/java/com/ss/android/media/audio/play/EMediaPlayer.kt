/*
 * Extends MediaPlayer to keep its own Status next to the platform's state. Each overridden
 * transition calls the superclass first and records the new status only afterwards, so a call that
 * throws leaves the status unchanged. Completion is intercepted by registering this object as the
 * platform listener and forwarding to the caller's listener.
 */
package com.ss.android.media.audio.play

import android.media.MediaPlayer
import java.io.IOException

/**
 *  目的：对Android系统提供的{@link MediaPlayer} 增加一个{@link Status} 状态
 */
class EMediaPlayer : MediaPlayer(), MediaPlayer.OnCompletionListener {
    enum class Status {
        IDLE, INITIALIZED, STARTED, PAUSED, STOPPED, COMPLETED
    }

    /**
     * Null until reset, setDataSource or a transition first runs. prepare is not overridden, so a
     * prepared player still reads INITIALIZED.
     */
    private var status: Status? = null

    override fun reset() {
        super.reset()
        status = Status.IDLE
    }

    @Throws(IOException::class,
        IllegalArgumentException::class,
        SecurityException::class,
        IllegalStateException::class)
    /**
     * Only forwards to the superclass and changes no status.
     */
    override fun setOnBufferingUpdateListener(listener: OnBufferingUpdateListener?) {
        super.setOnBufferingUpdateListener(listener)
    }

    @Throws(IOException::class)
    override fun setDataSource(path: String) {
        super.setDataSource(path)
        status = Status.INITIALIZED
    }

    override fun start() {
        super.start()
        status = Status.STARTED
    }

    private var completionListener: OnCompletionListener? = null

    override fun setOnCompletionListener(listener: OnCompletionListener) {
        // The platform always calls this object. onCompletion can then set COMPLETED before the
        // caller's listener sees the event.
        super.setOnCompletionListener(this)
        completionListener = listener
    }

    override fun onCompletion(mp: MediaPlayer) {
        status = Status.COMPLETED
        completionListener?.onCompletion(mp)
    }

    @Throws(IllegalStateException::class)
    override fun stop() {
        super.stop()
        status = Status.STOPPED
    }

    @Throws(IllegalStateException::class)
    override fun pause() {
        super.pause()
        status = Status.PAUSED
    }
}
