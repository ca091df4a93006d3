/*
 * Shows a simpler card than CourseCardView, with the same title, subtitle and price TextViews plus
 * a marketing line, but no image or buyer list. Each text setter looks up its child by id on every
 * call, and a null value shows as empty text.
 */
package com.dallaren.android.ef.homepage.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.airbnb.epoxy.ModelView
import com.dallaren.android.ef.homepage.R
import com.dallaren.android.ui.view.setThrottledClickListener

@ModelView
class SimpleCardView : FrameLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The strike-through is applied once, after the children are inflated. setOriginPrice only
        // changes the text afterwards, so the strike-through stays.
        findViewById<TextView>(R.id.tvOriginPrice).paint.isStrikeThruText = true
    }

    fun setCourseName(name: CharSequence?) {
        findViewById<TextView>(R.id.tvTitle).text = name
    }

    fun setCourseDescription(description: CharSequence?) {
        findViewById<TextView>(R.id.tvSubTitle).text = description
    }

    fun setCurrentPrice(currentPrice: CharSequence?) {
        findViewById<TextView>(R.id.tvCurrentPrice).text = currentPrice
    }

    fun setOriginPrice(originPrice: CharSequence?) {
        findViewById<TextView>(R.id.tvOriginPrice).text = originPrice
    }

    fun setMarketingText(marketingText: CharSequence?) {
        findViewById<TextView>(R.id.tvMarketing).text = marketingText
    }

    fun setClick(callback: ((View) -> Unit)?) {
        // Clicks anywhere on the card go through the throttled listener, and a null callback
        // leaves a listener that does nothing.
        setThrottledClickListener {
            callback?.invoke(it)
        }
    }
}
