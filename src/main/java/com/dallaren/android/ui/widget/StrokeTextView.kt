/*
 * Draws outlined text by pairing this TextView with a second AppCompatTextView built from the same
 * attributes, whose paint strokes the glyphs in the stroke color and width. Layout params, text,
 * measure and layout are passed on to that outline view, and onDraw draws it onto this view's
 * canvas before the normal fill text, so the fill sits on top of the stroke. setProgress can clip
 * both to a left-hand fraction of the width.
 */
package com.dallaren.android.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ui.R

class StrokeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

	@ColorInt
	private var mStrokeColor: Int = Color.WHITE
	/**
	 * Fraction of the measured width to show; 0 or below means no clip. Example: 0.25 on a
	 * 200px-wide view limits drawing to x 0..50.
	 */
	private var progress = 0f
	private var mStrokeWidth = DEFAULT_STROKE_WIDTH
	private var mOutlineTextView: AppCompatTextView? = null

	init {
		if (attrs != null) {
			val ta = context.obtainStyledAttributes(attrs, R.styleable.StrokeTextView)
			try {
				// Without attrs, white and DEFAULT_STROKE_WIDTH stay; the fallback 3f here equals
				// that constant.
				mStrokeColor = ta.getColor(R.styleable.StrokeTextView_textStrokeColor, Color.WHITE)
				mStrokeWidth = ta.getDimension(R.styleable.StrokeTextView_textStrokeWidth, 3f)
			} finally {
				ta.recycle()
			}
		}
		// Built from the same attrs and style, so it picks up the same XML text attributes as this
		// view.
		mOutlineTextView = AppCompatTextView(context, attrs, defStyleAttr)
		// Must run after mOutlineTextView is assigned, because init dereferences it with !!.
		init()
	}

	fun init() {
		if (PatchProxy.isSupport(
				arrayOf(),
				this,
				changeQuickRedirect,
				false,
				13547
			)
		) {
			PatchProxy.accessDispatch(
				arrayOf(),
				this,
				changeQuickRedirect,
				false,
				13547
			)
			return
		}
		val tp = mOutlineTextView!!.paint
		tp.strokeWidth = mStrokeWidth
		tp.style = Paint.Style.STROKE
		mOutlineTextView!!.setTextColor(mStrokeColor)
		// Gravity is copied once, so later gravity changes on this view do not reach the outline
		// view.
		mOutlineTextView!!.gravity = gravity
	}

	override fun setLayoutParams(params: ViewGroup.LayoutParams) {
		if (PatchProxy.isSupport(
				arrayOf(params),
				this,
				changeQuickRedirect,
				false,
				13548
			)
		) {
			PatchProxy.accessDispatch(
				arrayOf(params),
				this,
				changeQuickRedirect,
				false,
				13548
			)
			return
		}
		super.setLayoutParams(params)
		// Keeps the outline view's params the same as this view's.
		mOutlineTextView!!.layoutParams = params
	}

	public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		if (PatchProxy.isSupport(
				arrayOf(widthMeasureSpec, heightMeasureSpec),
				this,
				changeQuickRedirect,
				false,
				13549
			)
		) {
			PatchProxy.accessDispatch(
				arrayOf(widthMeasureSpec, heightMeasureSpec),
				this,
				changeQuickRedirect,
				false,
				13549
			)
			return
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec)
		val outlineText = mOutlineTextView!!.text
		// Text is copied over here and not on setText, so the outline view catches up at the next
		// measure and a redraw is posted.
		if (outlineText == null || outlineText != text) {
			mOutlineTextView!!.text = text
			postInvalidate()
		}
		mOutlineTextView!!.measure(widthMeasureSpec, heightMeasureSpec)
		// measuredWidth is this view's own result from super.onMeasure; adding twice the stroke
		// width leaves room on both sides. Example: 120px of text with stroke 3 measures 126px.
		setMeasuredDimension(measuredWidth + (2 * mStrokeWidth).toInt(), measuredHeight)
	}

	public override fun onLayout(
		changed: Boolean,
		left: Int,
		top: Int,
		right: Int,
		bottom: Int
	) {
		if (PatchProxy.isSupport(
				arrayOf(changed, left, top, right, bottom),
				this,
				changeQuickRedirect,
				false,
				13550
			)
		) {
			PatchProxy.accessDispatch(
				arrayOf(changed, left, top, right, bottom),
				this,
				changeQuickRedirect,
				false,
				13550
			)
			return
		}
		super.onLayout(changed, left, top, right, bottom)
		// Gives the outline view the same bounds this view received.
		mOutlineTextView!!.layout(left, top, right, bottom)
	}

	public override fun onDraw(canvas: Canvas) {
		if (PatchProxy.isSupport(
				arrayOf(canvas),
				this,
				changeQuickRedirect,
				false,
				13551
			)
		) {
			PatchProxy.accessDispatch(
				arrayOf(canvas),
				this,
				changeQuickRedirect,
				false,
				13551
			)
			return
		}
		// The clip stays on the canvas for both draws below, so stroke and fill are cut at the
		// same x.
		if (progress > 0) {
			canvas.clipRect(
				0f,
				0f,
				progress * measuredWidth,
				measuredHeight.toFloat()
			)
		}
		mOutlineTextView!!.draw(canvas)
		super.onDraw(canvas)
	}

	fun setProgress(progress: Float) {
		if (PatchProxy.isSupport(
				arrayOf(progress),
				this,
				changeQuickRedirect,
				false,
				13552
			)
		) {
			PatchProxy.accessDispatch(
				arrayOf(progress),
				this,
				changeQuickRedirect,
				false,
				13552
			)
			return
		}
		this.progress = progress
		// postInvalidate lets this be called off the UI thread.
		postInvalidate()
	}

	companion object {
		const val DEFAULT_STROKE_WIDTH: Float = 3.0f
		@JvmField
		public var changeQuickRedirect: ChangeQuickRedirect? = null
	}
}
