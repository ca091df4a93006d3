/*
 * A two-option pill switch: a rounded container holds two dim labels, and an overlay label in the
 * selected colours sits over the chosen half, moved by its left margin. Texts, colours, text size
 * and inner padding come from ExModeSwitcher attributes at construction. Widths and corner radii
 * are set only once the window gains focus, when the measured size is known. switch() moves the
 * overlay with or without animation and records the side in isAtLeft. A click on the container
 * only notifies the listener and does not move anything.
 */
package com.dallaren.android.ef.ui.widget

import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.animation.PathInterpolatorCompat
import com.bytedance.minddance.android.common.ui.AppContextHolder
import com.dallaren.android.ef.common.ui.R
import com.dallaren.android.ui.widget.RoundRelativeLayout
import com.dallaren.android.ui.widget.RoundTextView

class ExModeSwitcher @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Both durations are in milliseconds, and both animations start together, so the text
         * colour settles after 80 ms while the slide runs to 320 ms.
         */
        private const val POSITION_ANIMATION_DURATION = 320L
        private const val COLOR_ANIMATION_DURATION = 80L
    }

    private var rlSwitch: RoundRelativeLayout? = null
    private var tvLeft: TextView? = null
    private var tvRight: TextView? = null
    private var tvBackground: RoundTextView? = null
    /**
     * Pixel padding on all four sides of rlSwitch, also subtracted from each half's width and from
     * the overlay radius so the overlay fits inside it.
     */
    private var innerPadding = 0
    private var leftText = ""
    private var rightText = ""
    private var textColorSelected = 0
    private var textColorUnSelected = 0
    /**
     * Selected side, read by onWindowFocusChanged to restore the overlay and by switch to skip
     * moves to the side already selected.
     */
    private var isAtLeft = true
    /**
     * Width of one half in pixels, 0 until the window first gains focus.
     */
    private var itemWidth = 0
    private var onSwitcherChangeListener: OnSwitcherChangeListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.ef_common_ui_layout_ex_mode_switcher, this, true)
        rlSwitch = findViewById(R.id.rl_switch)
        tvLeft = findViewById(R.id.tv_left)
        tvRight = findViewById(R.id.tv_right)
        tvBackground = findViewById(R.id.tv_background)
        // The click does not change sides; the listener has to call switch for that.
        rlSwitch?.setOnClickListener{
            onSwitcherChangeListener?.onChange()
        }
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.ExModeSwitcher, 0, 0)
        try {
            leftText = a.getString(R.styleable.ExModeSwitcher_leftText) ?: ""
            rightText = a.getString(R.styleable.ExModeSwitcher_rightText) ?: ""
            textColorSelected = a.getColor(
                R.styleable.ExModeSwitcher_textColorSelected,
                resources.getColor(R.color.ef_common_ui_colorF100)
            )
            textColorUnSelected = a.getColor(
                R.styleable.ExModeSwitcher_textColorUnSelected,
                resources.getColor(R.color.ef_common_ui_colorF40)
            )
            val defaultTextSize = context.resources.getDimension(R.dimen.size_12_dp)
            val textSize = a.getDimension(R.styleable.ExModeSwitcher_textSize, defaultTextSize)
            tvLeft?.text = leftText
            tvLeft?.setTextColor(textColorUnSelected)
            tvLeft?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            tvRight?.text = rightText
            tvRight?.setTextColor(textColorUnSelected)
            tvRight?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            // The overlay starts with the left text, matching the initial isAtLeft of true.
            tvBackground?.text = leftText
            tvBackground?.setTextColor(textColorSelected)
            tvBackground?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            val bgColorSelected = a.getColor(
                R.styleable.ExModeSwitcher_bgColorSelected,
                resources.getColor(R.color.ef_common_ui_colorF1)
            )
            val bgColorUnSelected = a.getColor(
                R.styleable.ExModeSwitcher_bgColorUnSelected,
                resources.getColor(R.color.ef_common_ui_colorF40)
            )
            tvBackground?.setBackgroundColor(bgColorSelected)
            rlSwitch?.setBackgroundColor(bgColorUnSelected)
            // default padding: 2 scaled pixels, rounded
            val scaledDensity = AppContextHolder.context.resources.displayMetrics.scaledDensity
            // At scaledDensity 3 the default is 6 + 0.5 = 6.5, truncated to 6 px.
            innerPadding = a.getDimensionPixelSize(
                R.styleable.ExModeSwitcher_innerPadding,
                (scaledDensity * 2f + 0.5f).toInt()
            )
            rlSwitch?.setPadding(innerPadding, innerPadding, innerPadding, innerPadding)
        } finally {
            a.recycle()
        }
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // Losing focus changes nothing. Each time focus returns, sizes are recomputed and the
        // overlay snaps to the isAtLeft side.
        if (!hasWindowFocus) {
            return
        }
        // Width 300 with padding 6 gives halves of 144, and two of them fill the 288 px inside the
        // padding on both sides.
        itemWidth = width / 2 - innerPadding
        tvLeft?.let { AppContextHolder.setViewWidth(it, itemWidth) }
        tvRight?.let { AppContextHolder.setViewWidth(it, itemWidth) }
        tvBackground?.let { AppContextHolder.setViewWidth(it, itemWidth) }
        // With height 60 and padding 6, the container radius is 30 and the overlay radius 24, so
        // their rounded ends stay concentric.
        tvBackground?.setRadius(height.toFloat() / 2 - innerPadding)
        rlSwitch?.radius = height.toFloat() / 2
        transitionImmediately(isAtLeft)
    }

    /**
     * 切换mode
     * @param is2Left true 切到左button
     * @param smoothScroll 是否平滑过渡
     */
    fun switch(is2Left: Boolean, smoothScroll: Boolean = true) {
        // 当前在target位置则返回
        if (is2Left == isAtLeft) return
        // 开始滑动
        if (smoothScroll) {
            transitionSmoothly(is2Left)
        } else {
            transitionImmediately(is2Left)
        }
        // Set right after the transition starts, so with animation the target side is recorded
        // before the slide finishes.
        isAtLeft = is2Left
    }

    /**
     * 平滑过渡
     */
    private fun transitionSmoothly(is2Left: Boolean) {
        tvBackground?.text = if (is2Left) leftText else rightText
        // The overlay text fades from the unselected to the selected colour, so the new label
        // appears to light up as it slides.
        val colorAnimator =
            ValueAnimator.ofObject(ArgbEvaluator(), textColorUnSelected, textColorSelected).apply {
                interpolator = LinearInterpolator()
                addUpdateListener {
                    val currentColor = it.animatedValue as Int
                    tvBackground?.setTextColor(currentColor)
                }
                duration = COLOR_ANIMATION_DURATION
            }
        // Going left, the margin runs from itemWidth to 0; going right, from 0 to itemWidth. Each
        // start value is where the overlay rests on the other side.
        val scrollAnimator = (if (is2Left) ValueAnimator.ofInt(itemWidth, 0)
        else ValueAnimator.ofInt(0, itemWidth)).apply {
            // Cubic Bezier easing with control points (0.15, 0.12) and (0, 1): it gathers speed
            // early and slows strongly into the end position.
            interpolator = PathInterpolatorCompat.create(0.15f, 0.12f, 0.0f, 1.0f)
            duration = POSITION_ANIMATION_DURATION
            addUpdateListener {
                val params = tvBackground?.layoutParams as ViewGroup.MarginLayoutParams?
                params?.leftMargin = it.animatedValue as Int
                // The params are assigned back on every frame so that each margin step takes
                // effect in a new layout.
                tvBackground?.layoutParams = params
            }
        }

        AnimatorSet().apply {
            playTogether(colorAnimator, scrollAnimator)
            start()
        }
    }

    /**
     * 立即过渡
     */
    private fun transitionImmediately(is2Left: Boolean) {
        tvBackground?.text = if (is2Left) leftText else rightText
        tvBackground?.setTextColor(textColorSelected)
        val params = tvBackground?.layoutParams as ViewGroup.MarginLayoutParams?
        params?.leftMargin = if (is2Left) 0 else itemWidth
        tvBackground?.layoutParams = params
    }

    fun setOnSwitchChangeListener(onSwitcherChangeListener: OnSwitcherChangeListener?){
        this.onSwitcherChangeListener = onSwitcherChangeListener
    }

    /**
     * Called on every click of the switch body, with no information about the side.
     */
    interface OnSwitcherChangeListener{
        fun onChange()
    }
}
