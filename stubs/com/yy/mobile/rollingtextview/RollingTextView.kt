// Stand-in for RollingTextView (com.yy.mobile.rollingtextview, not served): a text
// view whose setText(text, true) rolls each character through the list its char strategy gives (over the
// registered char orders) for animationDuration ms, ending on the new text.
package com.yy.mobile.rollingtextview

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.yy.mobile.rollingtextview.strategy.SimpleCharOrderStrategy

/**
 * This stub extends AppCompatTextView and shows each frame as plain text, while the library's view
 * extends View and draws the rolling columns itself. Here characters swap in place, with no
 * scrolling.
 */
open class RollingTextView(
    context: Context,
    attrs: AttributeSet?
) : AppCompatTextView(context, attrs) {
    var animationDuration: Long = 750L
    var charStrategy: SimpleCharOrderStrategy = object : SimpleCharOrderStrategy() {}
    private val charOrders = mutableListOf<Char>()
    private var animator: ValueAnimator? = null

    fun addCharOrder(orderList: CharSequence) {
        charOrders.addAll(orderList.toList())
    }

    fun setText(text: CharSequence, animate: Boolean) {
        animator?.cancel()
        val old = this.text?.toString() ?: ""
        val target = text.toString()
        if (!animate || animationDuration <= 0) {
            super.setText(target)
            return
        }
        val width = maxOf(old.length, target.length)
        val oldPadded = old.padStart(width)
        val lists = target.padStart(width).mapIndexed { i, c ->
            charStrategy.findCharOrder(oldPadded[i], c, i, if (charOrders.isEmpty()) null else charOrders).first
        }
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = animationDuration
            addUpdateListener { a ->
                val p = a.animatedValue as Float
                val shown = lists.map { l -> if (l.isEmpty()) ' ' else l[((l.size - 1) * p).toInt()] }
                super@RollingTextView.setText(String(shown.toCharArray()).trimStart())
            }
            start()
        }
        super.setText(old)
    }
}
