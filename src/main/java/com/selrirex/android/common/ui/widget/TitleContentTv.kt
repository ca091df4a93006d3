/*
 * Wraps a title TextView and a content TextView from an inflated layout behind one view. The
 * setters let callers style the two texts independently.
 */
package com.selrirex.android.common.ui.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.FloatRange
import com.selrirex.android.common.ui.R

class TitleContentTv @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val titleTv: TextView
    private val contentTv: TextView

    init {
        // Passing true attaches the inflated children directly to this FrameLayout. That is why
        // findViewById on this view finds them right after.
        LayoutInflater.from(context).inflate(R.layout.title_content_layout, this, true)
        titleTv = findViewById(R.id.titleTv)
        contentTv = findViewById(R.id.contentTv)
    }

    /**
     * Sets both texts at once. There is no setter for only one of them.
     */
    fun setData(title: String, content: String) {
        titleTv.text = title
        contentTv.text = content
    }

    /**
     * 设置标题颜色
     *
     * @param color 颜色值
     */
    fun setTitleColor(color: Int) {
        titleTv.setTextColor(color)
    }

    /**
     * 设置内容颜色
     *
     * @param color 颜色值
     */
    fun setContentColor(color: Int) {
        contentTv.setTextColor(color)
    }

    /**
     * 设置标题透明度
     *
     * @param alpha 透明度
     */
    fun setTitleAlpha(@FloatRange(from = 0.0, to = 1.0) alpha: Float) {
        titleTv.alpha = alpha
    }

    /**
     * 设置内容透明度
     *
     * @param alpha 透明度
     */
    fun setContentAlpha(@FloatRange(from = 0.0, to = 1.0) alpha: Float) {
        contentTv.alpha = alpha
    }

    /**
     * 设置间距
     *
     * @param gap 间距
     */
    fun setGap(gap: Int) {
        // The cast throws a ClassCastException unless the content view's layout params support
        // margins. The gap is a start margin in pixels, which sits on the left in left-to-right
        // layouts.
        val layoutParams = contentTv.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.marginStart = gap
        // Reassigning the params makes the view request a layout so that the new margin takes
        // effect.
        contentTv.layoutParams = layoutParams
    }

    fun setContentLineSpaceExtra(add: Float, mult: Float) {
        contentTv.setLineSpacing(add, mult)
    }

    fun setTitleFont(typeface: Typeface?) {
        // A null typeface is ignored, and the current font stays in place.
        if (typeface != null) {
            titleTv.typeface = typeface
        }
    }

    fun setContentFont(typeface: Typeface?) {
        if (typeface != null) {
            contentTv.typeface = typeface
        }
    }

    fun setTitleTextSize(size: Float) {
        // The size is read as raw pixels, not sp, so it does not follow the user's font scale
        // setting.
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    fun setContentTextSize(size: Float) {
        // The size is read in pixels, the same as for the title.
        contentTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }
}
