/*
 * Kotlin extensions for dp conversion through the app context, dp text sizing, visibility toggles
 * and reading a view's Y position in window coordinates.
 */
package com.bytedance.minddance.android.common.extend

import android.util.TypedValue
import android.view.View
import android.widget.TextView
import com.bytedance.common.utility.UIHelper
import com.dallaren.android.appcontext.AppConfigDelegate

fun Float.dpToPx(): Float = UIHelper.dipToPx(AppConfigDelegate.context, this)

fun TextView.setTextSizeDp(sizeDP: Float) {
  setTextSize(TypedValue.COMPLEX_UNIT_DIP, sizeDP)
}

fun View.isVisible() = this.visibility == View.VISIBLE

fun View.hide() {
  // GONE, not INVISIBLE, so the view also gives up its layout space.
  visibility = View.GONE
}

fun View.show() {
  visibility = View.VISIBLE
}

/**
 * 获取 View 的 Y 轴坐标
 *
 * @return View在Y轴上的坐标, view为null时返回0
 */
fun View?.getLocationYInWindow(): Int {
  if (this == null) return 0
  val locationUnderInk = intArrayOf(0, 0)
  this.getLocationInWindow(locationUnderInk)
  // Index 1 holds the Y coordinate; index 0 holds X.
  return locationUnderInk[1]
}
