/*
 * A FrameLayout that inflates progress_next_view and runs a CountDownTimer which moves the
 * progress bar once per second as a percentage of elapsed time, then calls the given action when
 * time runs out. A click on the view cancels the countdown before the caller's listener runs.
 */
package com.selrirex.android.common.ui.widget.settlement

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.selrirex.android.common.ui.R

class ProgressNextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private var globalView: View = LayoutInflater.from(context)
        .inflate(R.layout.progress_next_view, this)

    private var countDownTimer: CountDownTimer? = null

    fun setRestartState() {
        findViewById<ImageView>(R.id.nextImageView).setImageResource(R.drawable.settle_icon_replay)
        findViewById<TextView>(R.id.nextTv).text = "Restart"
    }

    fun startToCountDown(durationMillis: Long, action: () -> Unit) {
        // Ticks arrive every 1000 ms, so the bar moves in steps of one second's share of the
        // duration.
        countDownTimer = object : CountDownTimer(durationMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // For a 5000 ms duration, a tick with 4000 ms left gives (5000 - 4000) / 5000 *
                // 100 = 20.
                var progressJump =
                    ((durationMillis.toFloat() - millisUntilFinished) / durationMillis) * 100
                findViewById<ProgressBar>(R.id.nextProgressBar).progress = progressJump.toInt()
            }

            override fun onFinish() {
                action.invoke()
            }
        }
        countDownTimer?.start()
    }

    fun stopCountDown() {
        countDownTimer?.cancel()
    }

    /**
     * The wrapped listener always cancels the countdown first, even when listener is null, so a
     * click stops the action from firing.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        super.setOnClickListener(OnClickListener {
            stopCountDown()
            listener?.onClick(this)
        })
    }

    /**
     * Returns the bar's last value, which is the percent of the duration elapsed at the most
     * recent tick.
     */
    fun elapseCountDownProgress(): Int {
        return findViewById<ProgressBar>(R.id.nextProgressBar).progress
    }

}
