/*
 * Tints every layer matching a key path with a single color by registering a Lottie color-filter
 * value callback. It is offered as a static helper and as a LottieAnimationView extension that
 * delegates to it. The callback supplies a SRC_ATOP PorterDuff filter, which recolors drawn pixels
 * while keeping their alpha.
 */
package com.dallaren.android.ef.uikit.util

import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter

import androidx.annotation.ColorInt

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieFrameInfo
import com.airbnb.lottie.value.SimpleLottieValueCallback

object LottieColorUtils {
    @JvmStatic
    fun tintLottieLayer(
        lottieView: LottieAnimationView,
        keyPath: KeyPath,
        @ColorInt color: Int
    ) {
        // Registration is posted with a 100 ms delay, so it runs later on the view's UI thread
        // rather than inside this call.
        lottieView.postDelayed({
            lottieView.addValueCallback(
                keyPath,
                LottieProperty.COLOR_FILTER,
                object : SimpleLottieValueCallback<ColorFilter> {
                    // The color is fixed at registration, and a new filter object is built on each
                    // request.
                    override fun getValue(frameInfo: LottieFrameInfo<ColorFilter>?): PorterDuffColorFilter {
                        return PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
                    }
                })
        }, 100)
    }
}

/** The extension form the song rows call. */
fun LottieAnimationView.tintLottieLayer(keyPath: KeyPath, @ColorInt color: Int) = LottieColorUtils.tintLottieLayer(this, keyPath, color)
