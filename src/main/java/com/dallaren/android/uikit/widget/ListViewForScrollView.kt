/*
 * Makes a ListView measure itself at the full height of all its rows, so it can sit inside a
 * scrolling parent, by replacing the height constraint that the parent passes in.
 */
package com.dallaren.android.uikit.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ListView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

open class ListViewForScrollView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : ListView(context, attrs, defStyleAttr) {
  companion object{
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }

  // Measures with the largest AT_MOST height so every item is laid out inside a scrolling parent.
  public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    PatchProxy.proxy(
      arrayOf(widthMeasureSpec, heightMeasureSpec) ,
      this,
      changeQuickRedirect,
      false,
      13094
    ).isSupported && return
    // Int.MAX_VALUE shr 2 is 536870911, which fits in the 30 size bits of a measure spec. The
    // parent's height spec is ignored completely.
    super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST))
  }
}
