package com.dallaren.android.uikit.cycleviewpager.transformer

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class DepthPageTransformer : ViewPager2.PageTransformer {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun transformPage(view: View, position: Float) {
        if (!PatchProxy.proxy(
                arrayOf(view, position),
                this,
                changeQuickRedirect,
                false,
                13786
            ).isSupported
        ) {

            // A page at position 0.5 gets alpha 0.5, translationX -0.5 × width and scale 0.875.
            val pageWidth = view.width
            when {
                // Pages further left only get their alpha changed, so the scale and translation
                // from their last visible frame stay in place.
                position < -1 -> {
                    view.alpha = 0f
                }

                position <= 0 -> { // [-1,0]
                    // Use the default slide transition when moving to the left page
                    view.alpha = 1f
                    // These reset the values set in the (0,1] branch, since views are reused as
                    // pages move.
                    view.translationX = 0f
                    view.scaleX = 1f
                    view.scaleY = 1f

                }
                position <= 1 -> { // (0,1]
                    // Fade the page out.
                    view.alpha = 1 - position

                    // Counteract the default slide transition
                    view.translationX = pageWidth * -position
                    // Scale the page down (between 0.75 and 1)
                    val scaleFactor = (0.75f + (1 - Math.abs(position)) * (1 - 0.75f))
                    // Math.abs(position) equals position here, so the scale falls linearly from 1
                    // at 0 to 0.75 at 1.
                    view.scaleX = scaleFactor
                    view.scaleY = scaleFactor
                }
                else -> { // (1,+Infinity]
                    // This page is way off-screen to the right.
                    view.alpha = 0f
                }

            }


        }
    }
}
