/*
 * Clips a FrameLayout's children to a rounded rectangle whose four corner radii come from the
 * RoundedImageView styleable. onSizeChanged rebuilds mPath for each non-zero size, onDraw rebuilds
 * it from the current size before the layout draws itself, and dispatchDraw then clips the canvas
 * to that path before the children draw. Each of these hooks logs through LogDelegator.
 */
package com.dallaren.android.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.ui.R

open class RoundedFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
	private val mRect = RectF()
	/**
	 * Eight values, an x and y radius per corner going clockwise from top-left, the layout
	 * Path.addRoundRect takes; null until init sets it, and the !! in the drawing methods relies
	 * on that.
	 */
	private var mRadius: FloatArray? = null
	private val mPath = Path()

	init {
		val arr = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView)

		try {
			val topLeftRadius =
				arr.getDimension(R.styleable.RoundedImageView_topLeftRadius, 0f)
			val topRightRadius =
				arr.getDimension(R.styleable.RoundedImageView_topRightRadius, 0f)
			val bottomRightRadius =
				arr.getDimension(R.styleable.RoundedImageView_bottomRightRadius, 0f)
			val bottomLeftRadius =
				arr.getDimension(R.styleable.RoundedImageView_bottomLeftRadius, 0f)
			setCornerRadius(topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius)
		} catch (t: Throwable) {
			t.printStackTrace()
		} finally {
			arr.recycle()
		}
	}

	private fun setCornerRadius(
		topLeftRadius: Float,
		topRightRadius: Float,
		bottomRightRadius: Float,
		bottomLeftRadius: Float
	) {
		// Each corner radius is used for both x and y, so corners are circular arcs. Example: (8,
		// 8, 0, 0) rounds only the two top corners.
		mRadius = floatArrayOf(
			topLeftRadius, topLeftRadius,
			topRightRadius, topRightRadius,
			bottomRightRadius, bottomRightRadius,
			bottomLeftRadius, bottomLeftRadius
		)
	}


	public override fun onDraw(canvas: Canvas) {
		if (PatchProxy.isSupport(
				arrayOf(canvas),
				this,
				changeQuickRedirect,
				false,
				13542
			)
		) {
			PatchProxy.accessDispatch(
				arrayOf(canvas),
				this,
				changeQuickRedirect,
				false,
				13542
			)
			return
		}
		LogDelegator.d(TAG, "onDraw")
		val s = canvas.save()
		val w = width.toFloat()
		val h = height.toFloat()
		// Same rebuild steps as onSizeChanged, so the path matches the current size when
		// dispatchDraw clips to it after onDraw.
		mPath.reset()
		// Kotlin's indexed-set operator form of RectF.set(0, 0, w, h).
		mRect[0.0f, 0.0f, w] = h
		mPath.addRoundRect(mRect, mRadius!!, Path.Direction.CW)
		mPath.close()
		super.onDraw(canvas)
		canvas.restoreToCount(s)
	}

	public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
		if (PatchProxy.isSupport(
				arrayOf(w, h, oldw, oldh),
				this,
				changeQuickRedirect,
				false,
				13543
			)
		) {
			PatchProxy.accessDispatch(
				arrayOf(w, h, oldw, oldh),
				this,
				changeQuickRedirect,
				false,
				13543
			)
			return
		}
		LogDelegator.d(TAG, "onSizeChanged, w = $w, h = $h")
		super.onSizeChanged(w, h, oldw, oldh)
		// A zero width or height skips the rebuild and keeps the previous path.
		if (w != 0 && h != 0) {
			mPath.reset()
			mRect[0.0f, 0.0f, w.toFloat()] = h.toFloat()
			mPath.addRoundRect(mRect, mRadius!!, Path.Direction.CW)
			mPath.close()
		}
	}

	public override fun dispatchDraw(canvas: Canvas) {
		if (PatchProxy.isSupport(
				arrayOf(canvas),
				this,
				changeQuickRedirect,
				false,
				13544
			)
		) {
			PatchProxy.accessDispatch(
				arrayOf(canvas),
				this,
				changeQuickRedirect,
				false,
				13544
			)
			return
		}
		LogDelegator.d(TAG, "dispatchDraw")
		val s = canvas.save()
		// Clipping before super.dispatchDraw keeps every child inside the rounded path;
		// restoreToCount drops the clip so later drawing on this canvas is not clipped.
		canvas.clipPath(mPath)
		super.dispatchDraw(canvas)
		canvas.restoreToCount(s)

	}

	companion object {
		const val TAG: String = "RoundedFrameLayout"
		@JvmField
		public var changeQuickRedirect: ChangeQuickRedirect? = null
	}
}
