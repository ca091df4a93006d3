/*
 * Immutable view-visibility flags whose methods just return fields: isShareVisible and
 * isShareViewVisible both return showShare, and currentVisibility returns endingViewType.
 */
package com.dallaren.android.ef.song.mv.model

/**
 * 视图显隐相关的模型
 */
data class ViewVisibilityModel(
    val showControlView: Boolean = false,
    val controlViewLocking: Boolean = false,
    val endingViewType: Int = 0,
    val showShare: Boolean = false,
    val showVideoToast: Boolean = false,
) {
    companion object

    fun currentVisibility() = endingViewType
    fun isShareVisible() = showShare
    fun isShareViewVisible() = showShare
}
