/*
 * Frame layout that inflates the loading animation layout into itself and wraps start, stop and
 * status checks for its Lottie view. LoadingDialog starts the animation when its delayed show
 * fires and stops it on hide or dismiss.
 */
package com.selrirex.android.standard.ui.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.airbnb.lottie.LottieAnimationView
import com.selrirex.android.standard.ui.R

class LoadingDialogView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    val loadingLottieView: LottieAnimationView

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_ui_loading_dialog_animation_view, this, true)

        // The cast throws if the inflated layout has no such id, or if that view is not a
        // LottieAnimationView.
        loadingLottieView = findViewById(R.id.lottieAnimation) as LottieAnimationView
    }

    fun playLoadingAnim() {
        loadingLottieView.playAnimation()
    }

    fun cancelLoadingAnim() {
        loadingLottieView.cancelAnimation()
    }

    fun isPlaying() = loadingLottieView.isAnimating

}
