/*
 * The setters only store values; nothing is recomputed until doMeasure. doMeasure writes
 * measuredWidth and measuredHeight from the stored values and the two measure specs, so callers
 * set everything first and read the results after each doMeasure. For a rotation of 90 or 270 the
 * specs are swapped before measuring, and the results are not swapped back.
 */
package com.dallaren.android.ef.ui.video.widget

import android.view.View

/**
 * Works out a video render view's size from the video's size, its sample aspect ratio, its rotation
 * and the aspect-ratio mode: [ASPECT_FIT] (default) keeps the whole picture inside the parent,
 * [ASPECT_FILL] covers the parent (cropping), [ASPECT_MATCH] stretches to the parent.
 */
class MeasureHelper {

    private var videoWidth = 0
    private var videoHeight = 0
    /**
     * Sample aspect ratio as numerator and denominator. If either is 0 or below, pixels are
     * treated as square.
     */
    private var videoSarNum = 0
    private var videoSarDen = 0
    private var videoRotationDegree = 0
    private var aspectRatio = ASPECT_FIT

    var measuredWidth = 0
        private set
    var measuredHeight = 0
        private set

    fun setVideoSize(videoWidth: Int, videoHeight: Int) {
        this.videoWidth = videoWidth
        this.videoHeight = videoHeight
    }

    fun setVideoSampleAspectRatio(videoSarNum: Int, videoSarDen: Int) {
        this.videoSarNum = videoSarNum
        this.videoSarDen = videoSarDen
    }

    fun setVideoRotation(videoRotationDegree: Int) {
        this.videoRotationDegree = videoRotationDegree
    }

    fun setAspectRatio(aspectRatio: Int) {
        this.aspectRatio = aspectRatio
    }

    fun doMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var widthSpec = widthMeasureSpec
        var heightSpec = heightMeasureSpec
        // A picture turned by 90 or 270 degrees fills the box with its sides swapped.
        if (videoRotationDegree == 90 || videoRotationDegree == 270) {
            val tmp = widthSpec
            widthSpec = heightSpec
            heightSpec = tmp
        }
        val parentWidth = View.MeasureSpec.getSize(widthSpec)
        val parentHeight = View.MeasureSpec.getSize(heightSpec)
        // With no known video size, each side takes its spec's default size: the spec size, or the
        // video size when UNSPECIFIED. Match mode then overrides both sides with the parent size.
        if (videoWidth <= 0 || videoHeight <= 0 || aspectRatio == ASPECT_MATCH) {
            measuredWidth = View.getDefaultSize(videoWidth, widthSpec)
            measuredHeight = View.getDefaultSize(videoHeight, heightSpec)
            if (aspectRatio == ASPECT_MATCH) {
                measuredWidth = parentWidth
                measuredHeight = parentHeight
            }
            return
        }
        var videoRatio = videoWidth.toFloat() / videoHeight
        if (videoSarNum > 0 && videoSarDen > 0) {
            // Example: 720x480 with SAR 8:9 gives 1.5 * 8 / 9 ≈ 1.33.
            videoRatio = videoRatio * videoSarNum / videoSarDen
        }
        // A spec of size 0 on either side gives the video's own pixel size.
        if (parentWidth == 0 || parentHeight == 0) {
            measuredWidth = videoWidth
            measuredHeight = videoHeight
            return
        }
        val parentRatio = parentWidth.toFloat() / parentHeight
        val widerThanParent = videoRatio > parentRatio
        // FIT with a wider video, or any other mode with a narrower one, pins the width to the
        // parent; any mode but FIT or MATCH acts as FILL. Example: parent 1080x1920, ratio 16/9 ≈
        // 1.78 > 0.56. FIT gives 1080x607; FILL takes the else branch and gives 3413x1920.
        if (widerThanParent == (aspectRatio == ASPECT_FIT)) {
            measuredWidth = parentWidth
            measuredHeight = (parentWidth / videoRatio).toInt()
        } else {
            measuredHeight = parentHeight
            measuredWidth = (parentHeight * videoRatio).toInt()
        }
    }

    companion object {
        const val ASPECT_FIT = 0
        const val ASPECT_FILL = 1
        const val ASPECT_MATCH = 2
    }
}
