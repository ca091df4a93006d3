/*
 * Clips a ConstraintLayout and its children to a rounded rectangle whose corner radius comes from
 * the roundRadius attribute or from setRadius. The outline provider reads mRadius each time the
 * outline is rebuilt, so setRadius must invalidate the outline for a change to show.
 */
package com.dallaren.android.uikit.widget

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.constraintlayout.widget.ConstraintLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.uikit.R

open class RoundConstraintLayout @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

  companion object{
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }

  private var mRadius: Float = 0f

  init {
    context.obtainStyledAttributes(attrs, R.styleable.RoundRectView).apply {
      try {
        mRadius = getDimension(R.styleable.RoundRectView_roundRadius, 0f)
      } finally {
        recycle()
      }
    }

    clipToOutline = true
    outlineProvider = object : ViewOutlineProvider() {
      override fun getOutline(view: View, outline: Outline) {
        PatchProxy.proxy(arrayOf(view, outline) , this, changeQuickRedirect, false, 13122).isSupported && return
        // Uses the layout's own width and height rather than the view argument. A radius of 0
        // gives square corners.
        outline.setRoundRect(0, 0, width, height, mRadius)
      }
    }
  }

  fun setRadius(radius: Float) {
    PatchProxy.proxy(arrayOf(radius) , this, changeQuickRedirect, false, 13119).isSupported && return
    mRadius = radius
    invalidateOutline()
  }
}
