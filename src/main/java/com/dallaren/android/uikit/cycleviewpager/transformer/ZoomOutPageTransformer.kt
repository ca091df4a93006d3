/*
 * Shrinks and fades ViewPager2 pages as they leave the centre. A page within one page-width of the
 * current position is scaled toward MIN_SCALE, shifted horizontally and given an alpha tied to its
 * scale. Pages further out only get alpha 0, so their translation and scale stay as the last
 * in-range call set them.
 */
package com.dallaren.android.uikit.cycleviewpager.transformer

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.math.abs

class ZoomOutPageTransformer : ViewPager2.PageTransformer {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        private const val MIN_SCALE = 0.85f
        private const val MIN_ALPHA = 0.5f
    }

    override fun transformPage(view: View, position: Float) {
        if (!PatchProxy.proxy(
                arrayOf(view, position),
                this,
                changeQuickRedirect,
                false,
                13789
            ).isSupported
        ) {

            val pageWidth = view.width
            val pageHeight = view.height
            when {
                position < -1 -> view.alpha = 0f
                position <= 1 -> {
                    // Modify the default slide transition to shrink the page as well
                    val scaleFactor = MIN_SCALE.coerceAtLeast(1 - abs(position))
                    val vertMargin = pageHeight * (1 - scaleFactor) / 2
                    val horzMargin = pageWidth * (1 - scaleFactor) / 2
                    // Example: height 1000, width 600 and scale 0.9 give vertMargin 50 and
                    // horzMargin 30, so translationX is 30 − 25 = 5 on this side and −5 on the
                    // other.
                    if (position < 0) {
                        view.translationX = horzMargin - vertMargin / 2
                    } else {
                        view.translationX = -horzMargin + vertMargin / 2
                    }

                    // Scale the page down (between MIN_SCALE and 1)
                    view.scaleX = scaleFactor
                    view.scaleY = scaleFactor
                    // Fade the page relative to its size.
                    view.alpha = MIN_ALPHA + (scaleFactor - MIN_SCALE) /
                            (1 - MIN_SCALE) * (1 - MIN_ALPHA)
                }
                else -> { // (1,+infinity]
                    // This page is way off-screen to the right.
                    view.alpha = 0f
                }
            }


        }
    }
}
