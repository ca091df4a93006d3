/*
 * Immutable settings holder: a nullable asset folder and a raw resource id are public, while a
 * star count (default 3) and three optional floats are private.
 */
package com.selrirex.android.common.ui.widget.motivation

import androidx.annotation.RawRes

class MotivationAnimConfig(
    val lottieAssetsFolder: String?,
    @RawRes val lottieRes: Int,
    private val livingRewardStar: Int = 3,
    private val animScale: Float? = null,
    private val glowTranslationX: Float? = null,
    private val aspectRatio: Float? = null,
)
