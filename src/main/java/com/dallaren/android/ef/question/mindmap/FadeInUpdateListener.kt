/*
 * Fades an image in by copying each animated value to the image's alpha.
 */
package com.dallaren.android.ef.question.mindmap

import android.animation.ValueAnimator
import android.widget.ImageView
import com.bytedance.minddance.android.common.extend.isVisible
import com.bytedance.minddance.android.common.extend.show

internal class FadeInUpdateListener(
    private val imageView: ImageView
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Values that are not Float are ignored, so this only acts on float animators.
        val chatBgAlpha = animation.animatedValue as? Float ?: return
        // The view stays hidden until the first frame arrives, then is shown once.
        if (!imageView.isVisible()) {
            imageView.show()
        }
        imageView.setAlpha(chatBgAlpha)
    }
}
