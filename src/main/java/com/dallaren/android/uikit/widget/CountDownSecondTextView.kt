/*
 * Shows a countdown as whole seconds with an s suffix; CountDownTextView fills it in through
 * resetText on start, on each tick and on stop.
 */
package com.dallaren.android.uikit.widget

import android.content.Context
import android.util.AttributeSet
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class CountDownSecondTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CountDownTextView(context, attrs, defStyleAttr) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun resetText(totalSec: Long) {
        if (PatchProxy.proxy(arrayOf<Any>(totalSec), this, changeQuickRedirect, false, 13037).isSupported) {
            return
        }
        // Pads values under 10 to two digits: 7 gives 07s, 42 gives 42s.
        text = if(totalSec >= 10L) {
            "${totalSec}s"
        } else {
            "0${totalSec}s"
        }
    }
}
