/*
 * A ConstraintLayout that clips itself and its children to a rounded rectangle through the view
 * outline. The radius comes from the roundRadius attribute and defaults to 0, which gives square
 * corners. setRadius stores a new radius and asks the outline provider to compute the outline
 * again.
 */
package com.dallaren.android.ef.uikit.widget

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.constraintlayout.widget.ConstraintLayout
import com.dallaren.android.ef.uikit.R

/**
 * 圆角容器
 * 使用 Outline 处理圆角
 */
open class RoundConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    private var mRadius = 0f

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.RoundRectView)
        try {
            mRadius = ta.getDimension(R.styleable.RoundRectView_roundRadius, 0f)
        } finally {
            ta.recycle()
        }
        // Without this flag the outline would shape only the shadow and would not clip drawing.
        clipToOutline = true
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(
                view: View,
                outline: Outline
            ) {
                // The current size and mRadius are read each time the outline is queried, so the
                // outline follows size changes.
                outline.setRoundRect(
                    0,
                    0,
                    this@RoundConstraintLayout.width,
                    this@RoundConstraintLayout.height,
                    mRadius
                )
            }
        }
    }

    fun setRadius(radius: Float) {
        mRadius = radius
        // The provider is not queried again on its own when only the radius changes.
        invalidateOutline();
    }
}
