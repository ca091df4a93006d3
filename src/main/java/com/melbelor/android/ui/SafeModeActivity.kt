/*
 * Shows a screen, with a layout passed as the layout_id extra if one is given, tells the user an
 * automatic repair is running, and calls PackageDataCleaner.clearAppData after a five-second
 * countdown. Back presses are ignored. onStop is routed to SafeModeHelper.handleStop, and
 * onStopSuper exposes the framework onStop.
 */
package com.melbelor.android.ui

import android.os.Bundle
import android.os.CountDownTimer
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.melbelor.android.PackageDataCleaner

class SafeModeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.melbelor.android.ui.SafeModeActivity", "onCreate", true)
        super.onCreate(savedInstanceState)
        // 0 is the default when the extra is missing, and then no content view is set.
        val layoutId = intent.getIntExtra("layout_id", 0)
        if(layoutId != 0) {
            setContentView(layoutId)
        }
        AutoRepairTimer().start()
        Toast.makeText(applicationContext, "检测到连续多次启动,正在尝试自动修复,完成后请重启应用....", Toast.LENGTH_LONG).show()
        ActivityAgent.onTrace("com.melbelor.android.ui.SafeModeActivity", "onCreate", false)
    }

    /**
     * Counts down 5000 ms with 1000 ms ticks; only onFinish acts, and each onCreate starts one
     * timer.
     */
    inner class AutoRepairTimer : CountDownTimer(5000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // do nothing
        }

        override fun onFinish() {
            onAutoRestart()
        }

    }

    private fun onAutoRestart() {
        PackageDataCleaner.clearAppData(this)
    }

    fun onStopSuper() {
        super.onStop()
    }

    override fun onBackPressed() {
        return
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.melbelor.android.ui.SafeModeActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.melbelor.android.ui.SafeModeActivity", "onResume", false)

    }

    override fun onStop() {
        SafeModeHelper.handleStop(this)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.melbelor.android.ui.SafeModeActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)

    }

}
