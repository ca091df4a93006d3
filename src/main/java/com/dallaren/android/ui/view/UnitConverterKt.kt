/*
 * Thin wrappers over ScreenUtils dp and px conversion. The Int overloads widen to Float before
 * delegating.
 */
package com.dallaren.android.ui.view

import com.dallaren.android.ui.ScreenUtils

/**
 * 将dp转化为对应的像素值
 */
fun dp2Px(dp: Float) = ScreenUtils.dpToPx(dp)

/**
 * 将dp转化为对应的像素值。
 */
fun dp2px(dp: Int): Int = dp2Px(dp.toFloat())

fun px2Dp(px: Float): Int = ScreenUtils.pxToDp(px)

fun px2Dp(px: Int): Int = px2Dp(px.toFloat())
