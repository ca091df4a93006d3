/*
 * Base for text views that count down whole seconds and let subclasses format the number through
 * resetText. startTimer replaces any running CountDownTimer and shows the start value, then each
 * one-second tick passes the remaining seconds to resetText. On finish only the listener is
 * called. stop and detaching from the window both cancel the timer, and stop also shows zero
 * without notifying the listener.
 */
package com.dallaren.android.uikit.widget

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * 显示时间的TextView
 */
abstract class CountDownTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        private const val TAG = "CountDownTextView"
    }

    private var mCountDownTimer: CountDownTimer? = null
    private var mCountDownTimeListener: CountDownTimeListener? = null
    /**
     * Last remaining seconds reported by a tick; stop sets it to 0.
     */
    private var mRemainTimeSec = 0L

    abstract fun resetText(totalSec: Long)

    override fun onDetachedFromWindow() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 13040).isSupported) {
            return
        }
        super.onDetachedFromWindow()
        // Stops ticks once the view leaves the window; the listener's onFinish is not called in
        // that case.
        mCountDownTimer?.cancel()
    }

    fun setCountDownTimeListener(countDownTimeListener: CountDownTimeListener) {
        if (PatchProxy.proxy(arrayOf<Any>(countDownTimeListener), this, changeQuickRedirect, false, 13041).isSupported) {
            return
        }
        mCountDownTimeListener = countDownTimeListener
    }

    fun stop() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 13042).isSupported) {
            return
        }
        mRemainTimeSec = 0L
        mCountDownTimer?.cancel()
        resetText(0)
    }

    fun startTimer(totalSec: Long) {
        if (PatchProxy.proxy(arrayOf<Any>(totalSec), this, changeQuickRedirect, false, 13043).isSupported) {
            return
        }
        // Cancels any previous timer first so two timers don't update the same text.
        mCountDownTimer?.cancel()
        resetText(totalSec)
        mCountDownTimer = object : CountDownTimer(totalSec * 1000, 1000) {
            override fun onFinish() {
                if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 13046).isSupported) {
                    return
                }
                mCountDownTimeListener?.onFinish()
            }

            override fun onTick(millisUntilFinished: Long) {
                if (PatchProxy.proxy(arrayOf<Any>(millisUntilFinished), this, changeQuickRedirect, false, 13047).isSupported) {
                    return
                }
                // Integer division drops the fraction, so 4999 ms shows as 4; onFinish doesn't
                // update the text, so the last shown value stays on screen.
                mRemainTimeSec = millisUntilFinished / 1000
                resetText(mRemainTimeSec)
            }
        }
        mCountDownTimer?.start()
    }

    // 计时结束回调
    interface CountDownTimeListener {
        fun onFinish()
    }
}
