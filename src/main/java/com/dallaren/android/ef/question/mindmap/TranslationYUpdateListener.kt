/*
 * Moves an image vertically by using each animated Float value directly as translationY in pixels,
 * and ignores other value types.
 */
package com.dallaren.android.ef.question.mindmap

import android.animation.ValueAnimator
import android.widget.ImageView

internal class TranslationYUpdateListener(
    private val imageView: ImageView
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val chatBgAlpha = animation.animatedValue as? Float ?: return
        imageView.translationY = chatBgAlpha
    }
}
