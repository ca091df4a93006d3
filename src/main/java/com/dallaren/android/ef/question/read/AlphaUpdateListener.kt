/*
 * Fades an image view by copying each float value of an animator into its alpha, and makes the
 * view visible on the first update so a fade starting from a hidden view shows.
 */
package com.dallaren.android.ef.question.read

import android.animation.ValueAnimator
import android.widget.ImageView
import com.dallaren.android.ui.view.isVisible
import com.dallaren.android.ui.view.setVisible

class AlphaUpdateListener(private val imageView: ImageView) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // A non-float animated value leaves the view unchanged.
        val progress = animation.animatedValue as? Float ?: return
        if (!imageView.isVisible) {
            imageView.setVisible()
        }
        imageView.alpha = progress
    }
}
