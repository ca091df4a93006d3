/*
 * A TextureView for video whose size comes from MeasureHelper. The setters feed the video size,
 * the sample aspect ratio, the rotation and the aspect ratio setting to the helper. onMeasure
 * applies the helper's measured width and height. Each constructor creates the helper through
 * initView before any measure. Unlike the SurfaceView version, rotation is supported and no
 * surface buffer size is fixed. Each method returns early when PatchProxy handles the call.
 */
package com.dallaren.android.ef.ui.video.widget

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class TextureRenderView : TextureView {
    private lateinit var mMeasureHelper: MeasureHelper

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }


    /**
     * Creates the lateinit helper that onMeasure and all setters depend on.
     */
    private fun initView(context: Context) {
        if (PatchProxy.proxy(arrayOf(context), this, changeQuickRedirect, false, 9806).isSupported) {
            return
        }
        mMeasureHelper = MeasureHelper()
    }


    /**
     * 设置视频尺寸
     *
     * @param videoWidth  videoWidth
     * @param videoHeight videoHeight
     */
    fun setVideoSize(videoWidth: Int, videoHeight: Int) {
        if (PatchProxy.proxy(arrayOf(videoWidth, videoHeight), this, changeQuickRedirect, false, 9807).isSupported) {
            return
        }
        // Zero or negative sizes are ignored, so the last valid size stays in place.
        if (videoWidth > 0 && videoHeight > 0) {
            mMeasureHelper.setVideoSize(videoWidth, videoHeight)
            requestLayout()
        }
    }

    /**
     * 设置视频样本的纵横比
     *
     * @param videoSarNum videoSarNum
     * @param videoSarDen videoSarDen
     */
    fun setVideoSampleAspectRatio(videoSarNum: Int, videoSarDen: Int) {
        if (PatchProxy.proxy(arrayOf(videoSarNum, videoSarDen), this, changeQuickRedirect, false, 9808).isSupported) {
            return
        }
        // Applied only when numerator and denominator are both positive.
        if (videoSarNum > 0 && videoSarDen > 0) {
            mMeasureHelper.setVideoSampleAspectRatio(videoSarNum, videoSarDen)
            requestLayout()
        }
    }

    fun setVideoRotation(degree: Int) {
        if (PatchProxy.proxy(arrayOf(degree), this, changeQuickRedirect, false, 9809).isSupported) {
            return
        }
        // Rotation goes both to the helper, for measuring, and to the view's own rotation
        // property, so 90 turns the view a quarter turn around its pivot. No layout is requested
        // here.
        mMeasureHelper.setVideoRotation(degree)
        rotation = degree.toFloat()
    }

    /**
     * 设置视图比例
     *
     * @param aspectRatio aspectRatio 纵横
     */
    fun setAspectRatio(aspectRatio: Int) {
        if (PatchProxy.proxy(arrayOf(aspectRatio), this, changeQuickRedirect, false, 9810).isSupported) {
            return
        }
        mMeasureHelper.setAspectRatio(aspectRatio)
        requestLayout()
    }

    /**
     * super.onMeasure is not called. The helper's results go straight to setMeasuredDimension.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (PatchProxy.proxy(arrayOf(widthMeasureSpec, heightMeasureSpec), this, changeQuickRedirect, false, 9811).isSupported) {
            return
        }
        mMeasureHelper.doMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthSpec: Int = mMeasureHelper.measuredWidth
        val heightSpec: Int = mMeasureHelper.measuredHeight
        setMeasuredDimension(widthSpec, heightSpec)
    }

    companion object {
        private const val TAG = "TextureRenderView"

        /**
         * Patch hook used by every PatchProxy check in this class; it is null unless set from
         * outside.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
