/*
 * Shows a millisecond countdown as formatted text in the inflated layout and calls an optional
 * callback when it ends. Each render call sets the remaining time and label, then replaces any
 * running ticker with a new Android CountDownTimer that ticks every 1000 ms. Every tick updates
 * countDownTimeLeft and the label, and onFinish invokes the callback.
 */
package com.dallaren.android.ef.coursedetail.widget

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.dallaren.android.ef.coursedetail.R
import com.dallaren.android.ef.ui.DateUtils2
import kotlinx.android.synthetic.main.ef_coursedetail_layout_live_game_count_down.*

class LiveGameCountDownView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    // Remaining milliseconds. It is set by render and refreshed on every tick, and it can be read
    // outside but written only inside this view.
    var countDownTimeLeft = 0L
        private set

    //倒计时结束回调
    private var countDownFinishCallback: (() -> Unit)? = null

    private var countDownHandler: CountDownTicker? = null

    init {
        View.inflate(context, R.layout.ef_coursedetail_layout_live_game_count_down, this)
    }
    fun render(countdownTime: Long) {
        countDownTimeLeft = countdownTime
        tvCountdown.text = DateUtils2.formatDurationTime(countdownTime)
        // Cancelling the old ticker first keeps two timers from writing the label and firing the
        // finish callback.
        countDownHandler?.cancel()
        countDownHandler = CountDownTicker(countdownTime, 1000)
        countDownHandler?.start()
    }
    fun setFinishCallback(callback: (() -> Unit)?) {
        countDownFinishCallback = callback
    }
    // Only cancels the ticker. The finish callback is not invoked, and countDownTimeLeft keeps its
    // last value.
    fun stopCountDown() {
        countDownHandler?.cancel()
    }
    private inner class CountDownTicker(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        override fun onFinish() {
            countDownFinishCallback?.invoke()
        }
        override fun onTick(millisUntilFinished: Long) {
            countDownTimeLeft = millisUntilFinished
            tvCountdown.text = DateUtils2.formatDurationTime(millisUntilFinished)
        }
    }
}
