/*
 * On KITKAT and later, fitSystemWindows copies the left, top and right system window insets into
 * mInsets and zeroes them in the Rect before the superclass applies it, so only the bottom inset
 * reaches the superclass from that point on.
 */
package com.dallaren.android.ui.widget

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.util.AttributeSet
import android.widget.FrameLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

open class FrameLayoutStatusBar : FrameLayout {
    /**
     * Slots 0 to 2 hold left, top and right; slot 3 is never written and stays 0. Example: insets
     * (0, 72, 0, 48) give mInsets = [0, 72, 0, 0].
     */
    val mInsets = intArrayOf(0, 0, 0, 0)

    /**
     * A null context fails at the !! before the superclass constructor runs.
     */
    constructor(context: Context?) : super(context!!)
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!,
        attrs,
        defStyleAttr
    )

    public override fun fitSystemWindows(insets: Rect): Boolean {
        if (PatchProxy.isSupport(
                arrayOf(insets),
                this,
                changeQuickRedirect,
                false,
                13521
            )
        ) {
            return PatchProxy.accessDispatch(
                arrayOf(insets),
                this,
                changeQuickRedirect,
                false,
                13521
            ) as Boolean
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 记录左、上、右的 insets，并在交给父类前清零
            mInsets[0] = insets.left
            mInsets[1] = insets.top
            mInsets[2] = insets.right
            // Zeroing changes the caller's Rect itself, so super.fitSystemWindows sees left, top
            // and right as 0.
            insets.left = 0
            insets.top = 0
            insets.right = 0

        }
        return super.fitSystemWindows(insets)
    }

    companion object {
        @JvmField
        public var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
