/*
 * Clips a ConstraintLayout and its children to a rounded rectangle. The radius is read once from
 * the roundRadius attribute of the RoundRectView styleable, the outline provider builds a rounded
 * rect over the view's current width and height with that radius, and setRadius replaces the
 * radius and asks for the outline to be rebuilt.
 */
package com.dallaren.android.ui.widget

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.constraintlayout.widget.ConstraintLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ui.R

class RoundConstraintLayout @JvmOverloads constructor(
     context: Context,
     attrs: AttributeSet? = null,
     defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * 0f, the attribute default, gives square corners.
     */
    private var mRadius: Float = 0f

    init {
        val arr = context.obtainStyledAttributes(attrs, R.styleable.RoundRectView)
        // recycle in finally releases the TypedArray even if reading the dimension throws.
        try {
            mRadius = arr.getDimension(R.styleable.RoundRectView_roundRadius, 0f)
        } finally {
            arr.recycle()
        }
        // Clipping follows the outline, so the rounded shape comes from the provider below.
        clipToOutline = true
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(
                view: View,
                outline: Outline
            ) {
                if (PatchProxy.isSupport(
                        arrayOf(view, outline),
                        this,
                        changeQuickRedirect,
                        false,
                        13529
                    )
                ) {
                    PatchProxy.accessDispatch(
                        arrayOf(view, outline),
                        this,
                        changeQuickRedirect,
                        false,
                        13529
                    )
                    return
                }
                // Width, height and mRadius are read at call time, so a new size or setRadius
                // followed by invalidateOutline yields the new shape. Example: a 200x100 view with
                // radius 16 gets the rect (0, 0, 200, 100) with 16px corners.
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
        if (PatchProxy.isSupport(
                arrayOf(radius),
                this,
                changeQuickRedirect,
                false,
                13526
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf(radius),
                this,
                changeQuickRedirect,
                false,
                13526
            )
            return
        }
        mRadius = radius
        // Without this the outline keeps the old radius until something else triggers an outline
        // update.
        invalidateOutline()
    }
    companion object {
        @JvmField
        public var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
