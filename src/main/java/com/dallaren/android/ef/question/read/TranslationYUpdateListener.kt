/*
 * Copies each float value of an animator into an image view's vertical translation; a non-float
 * value leaves the view unchanged.
 */
package com.dallaren.android.ef.question.read

import android.animation.ValueAnimator
import android.widget.ImageView

class TranslationYUpdateListener(private val imageView: ImageView) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val progress = animation.animatedValue as? Float ?: return
        imageView.translationY = progress
    }
}
