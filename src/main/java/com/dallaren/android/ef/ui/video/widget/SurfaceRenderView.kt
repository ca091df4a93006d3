/*
 * A SurfaceView for video that takes its size from MeasureHelper. The setters pass the video size,
 * the sample aspect ratio and the aspect ratio setting to the helper and request a layout;
 * onMeasure then runs the helper's doMeasure and applies its measured width and height. Every
 * constructor calls initView, so the lateinit helper exists before the first measure. Rotation is
 * not supported here and only logs an error. Each method lets PatchProxy take the call first and
 * returns early if it does.
 */
package com.dallaren.android.ef.ui.video.widget

import android.annotation.TargetApi
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.SurfaceView

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class SurfaceRenderView : SurfaceView {
    /**
     * Assigned only in initView.
     */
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
     * The four-argument View constructor exists only from API 21, hence the annotation.
     */
    @TargetApi(21)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        initView(context)
    }

    private fun initView(context: Context) {
        if (PatchProxy.proxy(arrayOf(context), this, changeQuickRedirect, false, 9798).isSupported) {
            return
        }
        mMeasureHelper = MeasureHelper()
    }

    /**
     * super.onMeasure is not called. The required setMeasuredDimension call uses the helper's
     * values instead.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (PatchProxy.proxy(arrayOf(widthMeasureSpec, heightMeasureSpec), this, changeQuickRedirect, false, 9799).isSupported) {
            return
        }
        mMeasureHelper.doMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthSpec = mMeasureHelper.measuredWidth
        val heightSpec = mMeasureHelper.measuredHeight
        setMeasuredDimension(widthSpec, heightSpec)
    }

    /**
     * 设置视频尺寸
     *
     * @param videoWidth  videoWidth
     * @param videoHeight videoHeight
     */
    fun setVideoSize(videoWidth: Int, videoHeight: Int) {
        if (PatchProxy.proxy(arrayOf(videoWidth, videoHeight), this, changeQuickRedirect, false, 9800).isSupported) {
            return
        }
        // Zero or negative sizes are ignored, so the last valid size stays in place.
        if (videoWidth > 0 && videoHeight > 0) {
            mMeasureHelper.setVideoSize(videoWidth, videoHeight)
            // Also fixes the surface buffer at the video's pixel size, so the buffer keeps video
            // resolution while layout scales the view.
            holder.setFixedSize(videoWidth, videoHeight)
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
        if (PatchProxy.proxy(arrayOf(videoSarNum, videoSarDen), this, changeQuickRedirect, false, 9801).isSupported) {
            return
        }
        // Both parts must be positive, or the call changes nothing.
        if (videoSarNum > 0 && videoSarDen > 0) {
            mMeasureHelper.setVideoSampleAspectRatio(videoSarNum, videoSarDen)
            requestLayout()
        }
    }

    fun setVideoRotation(degree: Int) {
        if (PatchProxy.proxy(arrayOf(degree), this, changeQuickRedirect, false, 9802).isSupported) {
            return
        }
        // The degree never reaches the helper, so measuring ignores it.
        Log.e(TAG,
            "SurfaceView doesn't support rotation ($degree)!\n"
        )
    }

    /**
     * 设置视图比例
     *
     * @param aspectRatio aspectRatio
     */
    fun setAspectRatio(aspectRatio: Int) {
        if (PatchProxy.proxy(arrayOf(aspectRatio), this, changeQuickRedirect, false, 9803).isSupported) {
            return
        }
        // Passed on without any range check; MeasureHelper decides what the value means.
        mMeasureHelper.setAspectRatio(aspectRatio)
        requestLayout()
    }

    companion object {
        private const val TAG = "SurfaceRenderView"

        /**
         * Patch hook used by every PatchProxy check in this class; it is null unless set from
         * outside.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
