/*
 * Shows a countdown as zero-padded minutes and seconds; CountDownTextView calls resetText with the
 * remaining whole seconds on start, on each tick and on stop.
 */
package com.dallaren.android.uikit.widget

import android.content.Context
import android.util.AttributeSet
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * 显示时间的TextView
 */
class CountDownMinuteTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CountDownTextView(context, attrs, defStyleAttr) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun resetText(totalSec: Long) {
        if (PatchProxy.proxy(
                arrayOf<Any>(totalSec),
                this,
                changeQuickRedirect,
                false,
                13034
            ).isSupported
        ) {
            return
        }
        // Splits the seconds into minutes and remainder and pads each below 10 with a zero: 125
        // gives 02:05, and 6000 gives 100:00, since minutes never wrap into hours.
        val minutes = totalSec / 60
        val secs = totalSec % 60
        val xMinutes = if (minutes >=10) minutes.toString() else "0$minutes"
        val xsecs = if(secs >=10) secs.toString() else "0$secs"
        text = String.format("%s:%s", xMinutes, xsecs)
    }
}
