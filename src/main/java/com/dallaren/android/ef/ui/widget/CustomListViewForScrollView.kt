/*
 * List that ignores touches on itself. Returning false without calling super means its own touch
 * handling never scrolls or handles item taps, and each event goes unconsumed back to its parents.
 */
package com.dallaren.android.ef.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.dallaren.android.ef.uikit.widget.ListViewForScrollView

class CustomListViewForScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ListViewForScrollView(context, attrs, defStyleAttr) {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return false
    }

}
