/*
 * Counts down whole seconds on a java.util.Timer thread and reports each remaining value to an
 * optional listener; starting again cancels the previous timer first.
 */
package com.dallaren.android.timing

import java.util.Timer
import java.util.TimerTask

class CountdownTimer constructor(private val callback: TickListener?) {
    interface TickListener {
        fun onTick(seconds: Int)
    }

    private val tickRunnable = Runnable {
        this@CountdownTimer.callback?.onTick(this@CountdownTimer.remainingSeconds)
    }

    private var remainingSeconds: Int = 0
    private var timer: Timer? = null

    // Ticks once per second, starting immediately, until the remaining seconds reach zero.
    fun startCountdown(seconds: Int) {
        this.cancelTimer()
        this.timer = Timer()
        this.remainingSeconds = seconds
        this.timer!!.scheduleAtFixedRate(
            TickTask(), 0L, 1000L
        )
    }

    fun cancelTimer() {
        // Only cancels while seconds remain; a finished countdown has already cancelled itself in
        // TickTask.
        if (this.remainingSeconds > 0 && (this.timer != null)) {
            this.timer!!.cancel()
            this.timer = null
        }
    }

    private inner class TickTask : TimerTask() {
        override fun run() {
            // The decrement comes before the callback, so startCountdown(3) reports 2, 1, 0 and
            // then cancels.
            this@CountdownTimer.remainingSeconds -= 1

            if (this@CountdownTimer.callback != null) {
                // The listener is called on the Timer thread, not the main thread.
                this@CountdownTimer.tickRunnable.run()
            }

            if ((this@CountdownTimer.remainingSeconds <= 0) && (this@CountdownTimer.timer != null)) {
                this@CountdownTimer.timer!!.cancel()
            }
        }
    }
}
