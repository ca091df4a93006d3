/*
 * A compound button that inflates a layout holding a container, a label and a loading icon, then
 * styles it from XML attributes for height, colour set, text and text size. Construction runs init
 * once, and it looks up the views first because every setter reaches them through the nullable
 * fields. While loading, startLoading hides the label and spins the icon, and stopLoading reverses
 * it; loadingAnimator is the flag shared between the two. setEnabled passes the state down so the
 * inner selectors follow it.
 */
package com.selrirex.android.standard.ui

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout

class EgglBtnTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Values matched against the integers read from the btnSize and btnStyle attributes. A value
     * outside these leaves the layout's own height or look untouched.
     */
    companion object {
        private const val BTN_SIZE_LARGE = 0
        private const val BTN_SIZE_MEDIUM = 1
        private const val BTN_SIZE_SMALL = 2
        private const val BTN_SIZE_MINIMUN = 3

        private const val BTN_STYLE_MAIN = 0
        private const val BTN_STYLE_MAIN_MIND = 1
        private const val BTN_STYLE_MAIN_EF = 2
        private const val BTN_STYLE_MEDIUM = 3
        private const val BTN_STYLE_WEAK = 4
    }

    private var clBtn: ConstraintLayout? = null
    private var tvBtn: TextView? = null
    private var ivLoading: ImageView? = null
    private var text: String? = null
    private var textSize: Int? = null

    /**
     * Set by startLoading and cleared by stopLoading. While it is non-null, startLoading returns
     * early, so repeated calls never stack a second rotation.
     */
    var loadingAnimator: RotateAnimation? = null

    private var btnSize: Int = BTN_SIZE_LARGE

    private var btnStyle: Int = BTN_STYLE_MAIN

    init {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        val rootView = inflate(context, R.layout.layout_eggl_btn_with_loading, this)
        clBtn = rootView.findViewById(R.id.cl_eggl_btn)
        tvBtn = rootView.findViewById(R.id.tv_eggl_text)
        ivLoading = rootView.findViewById(R.id.iv_eggl_btn_load)
        tvBtn?.visibility = View.VISIBLE
        ivLoading?.visibility = View.INVISIBLE
        // Without attributes, setBtnSize and setBtnStyle are never called, so the inflated layout
        // keeps its own height, background and colours.
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.EgglBtnTextView)
            btnSize = ta.getInt(
                R.styleable.EgglBtnTextView_btnSize,
                BTN_SIZE_LARGE
            )
            btnStyle = ta.getInt(
                R.styleable.EgglBtnTextView_btnStyle,
                BTN_STYLE_MAIN
            )
            text = ta.getString(R.styleable.EgglBtnTextView_btnText)
            // Read as a plain integer and later applied as sp. An absent attribute leaves it null.
            textSize = if (ta.hasValue(R.styleable.EgglBtnTextView_txtSize)) {
                ta.getInt(R.styleable.EgglBtnTextView_txtSize, 0)
            } else {
                null
            }
            setBtnSize(context, btnSize)
            setBtnStyle(context, btnStyle)
            ta.recycle()
        }
        // text is still null when attrs is null or btnText is unset, so this call blanks any label
        // text set in the inflated layout.
        setBtnText(text)
        // A txtSize of 14 becomes 14sp. A null value keeps the inflated layout's text size.
        textSize?.let { tvBtn?.setTextSize(TypedValue.COMPLEX_UNIT_SP, it.toFloat()) }
    }

    fun setBtnText(text: String?) {
        tvBtn?.text = text
    }

    /**
     * Changes the container's existing layout params in place during construction; for example,
     * btnSize 2 sets the height to the size_32_dp dimension. If the params are not
     * ConstraintLayout params, the safe cast yields null and nothing changes.
     */
    private fun setBtnSize(context: Context, size: Int) {
        val layoutParam = clBtn?.layoutParams as? ConstraintLayout.LayoutParams
        when (size) {
            BTN_SIZE_LARGE -> layoutParam?.height =
                context.resources.getDimension(R.dimen.size_44_dp).toInt()
            BTN_SIZE_MEDIUM -> layoutParam?.height =
                context.resources.getDimension(R.dimen.size_40_dp).toInt()
            BTN_SIZE_SMALL -> layoutParam?.height =
                context.resources.getDimension(R.dimen.size_32_dp).toInt()
            BTN_SIZE_MINIMUN -> layoutParam?.height =
                context.resources.getDimension(R.dimen.size_28_dp).toInt()
        }
    }

    /**
     * Each known style swaps in a selector background and a colour state list. BTN_STYLE_MAIN goes
     * through the public setters, which do the same work.
     */
    private fun setBtnStyle(context: Context, style: Int) {
        when (style) {
            BTN_STYLE_MAIN -> {
                setBtnBackgroundResource(R.drawable.selector_main_btn)
                setBtnTextColor(R.color.selector_main_textcolor)
            }
            BTN_STYLE_MAIN_MIND -> {
                clBtn?.setBackgroundResource(R.drawable.selector_mind_main_btn)
                tvBtn?.setTextColor(context.resources.getColorStateList(R.color.selector_mind_main_textcolor))
            }
            BTN_STYLE_MAIN_EF -> {
                clBtn?.setBackgroundResource(R.drawable.selector_ef_main_btn)
                tvBtn?.setTextColor(context.resources.getColorStateList(R.color.selector_ef_main_textcolor))
            }
            BTN_STYLE_MEDIUM -> {
                clBtn?.setBackgroundResource(R.drawable.selector_medium_btn)
                tvBtn?.setTextColor(context.resources.getColorStateList(R.color.selector_medium_textcolor))
            }
            BTN_STYLE_WEAK -> {
                clBtn?.setBackgroundResource(R.drawable.selector_weak_btn)
                tvBtn?.setTextColor(context.resources.getColorStateList(R.color.selector_weak_textcolor))
            }
        }
    }

    fun setBtnTextColor(@ColorRes colorRes: Int) {
        tvBtn?.setTextColor(context.resources.getColorStateList(colorRes))
    }

    fun setBtnBackgroundResource(@DrawableRes drawableRes: Int) {
        clBtn?.setBackgroundResource(drawableRes)
    }

    private fun setListener() {
        clBtn?.setOnClickListener {
            if (loadingAnimator == null) {
                startLoading()
            }
        }
    }

    /**
     * Forwards the flag to the container and the label so their selector background and colour
     * state list switch to the disabled state.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        clBtn?.isEnabled = enabled
        tvBtn?.isEnabled = enabled
    }

    fun startLoading() {
        if (loadingAnimator != null) {
            return
        }
        // The label goes INVISIBLE rather than GONE, so it keeps its space while the icon spins.
        tvBtn?.visibility = View.INVISIBLE
        ivLoading?.visibility = View.VISIBLE
        // The pivot sits at half the icon's own width and height, so it spins about its centre.
        // With the settings below, it turns 360 degrees once per second, forever, at constant
        // speed.
        loadingAnimator = RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        loadingAnimator?.run {
            fillAfter = true
            repeatCount = Animation.INFINITE // 设置为无限循环
            duration = 1000L // 设置旋转动画的时长，单位为毫秒
            interpolator = LinearInterpolator() // 设置插值器，这里使用线性插值器
        }
        ivLoading?.animation = loadingAnimator
        loadingAnimator?.start()
    }

    /**
     * Setting loadingAnimator to null lets startLoading run again. When nothing is loading, the
     * null-safe calls leave only the visibility reset.
     */
    fun stopLoading() {
        loadingAnimator?.cancel()
        loadingAnimator = null
        ivLoading?.clearAnimation()
        tvBtn?.visibility = View.VISIBLE
        ivLoading?.visibility = View.INVISIBLE
    }
}
