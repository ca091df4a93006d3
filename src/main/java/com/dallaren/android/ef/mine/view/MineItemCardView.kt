/*
 * Builds a card of tappable rows as an Epoxy model view. setFunctionList clears the llMineFunction
 * container and adds one fixed-height row per MineFunction: a text row with an icon and an arrow,
 * plus an optional orange dot. onClick stores the handler, and rows look it up only when tapped,
 * so onClick can be called before or after setFunctionList.
 */
package com.dallaren.android.ef.mine.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.bytedance.minddance.android.common.ui.AppContextHolder
import com.dallaren.android.ef.mine.R
import com.dallaren.android.ef.mine.model.MineFunction
import com.dallaren.android.ui.view.setThrottledClickListener

@ModelView
class MineItemCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Read at tap time rather than captured when rows are built, so replacing it affects rows that
     * already exist; null makes taps do nothing.
     */
    private var action: ((MineFunction) -> Unit)? = null

    @ModelProp
    fun setIndex(index: Int) {
    }

    @ModelProp
    fun setFunctionList(functionList: List<MineFunction>) {
        // Rows are rebuilt on every call, in functionList order, and an empty list leaves no rows.
        findViewById<LinearLayout>(R.id.llMineFunction).apply {
            removeAllViews()
            functionList.forEach { functionContainer ->
                addView(
                    getFunctionContainer(functionContainer)
                )
            }
        }
    }

    private fun getFunctionContainer(
        function: MineFunction
    ): FrameLayout {
        return FrameLayout(context).apply {
            layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, FUNCTION_VIEW_HEIGHT)
            isClickable = true
            // Each row keeps its own MineFunction in this closure and passes 500L to the throttled
            // listener, to limit repeated taps.
            setThrottledClickListener(500L) {
                action?.invoke(function)
            }
            addView(
                getFunctionView(function)
            )
            // A dot is added only when redDot is non-null and its exist flag is exactly true, so a
            // null exist counts as no dot; passing 0 draws the dot without a number.
            if (function.redDot?.let { it.exist == true } == true) {
                addView(getRedDotView(0))
            }
        }
    }

    private fun getFunctionView(function: MineFunction): TextView {
        return TextView(context).apply {
            text = function.functionName
            setTextSize(16f)
            setTextColor(resources.getColor(R.color.ef_common_ui_colorTitle))
            gravity = Gravity.CENTER_VERTICAL
            // setCompoundDrawables draws nothing for a drawable with empty bounds, unlike the
            // WithIntrinsicBounds variant, so bounds are set to the minimum size first.
            val icon = resources.getDrawable(function.iconRes).apply {
                setBounds(0, 0, minimumWidth, minimumHeight)
            }
            val iconArrow =
                resources.getDrawable(R.drawable.ic_mine_card_arrow).apply {
                    setBounds(0, 0, minimumWidth, minimumHeight)
                }
            setCompoundDrawables(
                icon,
                null,
                iconArrow,
                null
            )
            // 8dp converted to pixels
            compoundDrawablePadding =
                (AppContextHolder.contextProvider.context.resources.displayMetrics.density * 8f + 0.5f).toInt()
            layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, FUNCTION_VIEW_HEIGHT)
        }
    }

    private fun getRedDotView(count: Int): TextView {
        return TextView(context).apply {
            // A count of 0 or less leaves the text empty, 7 shows "7" and 150 shows "99+".
            if (count > 0) {
                text = when {
                    count > 99 -> "99+"
                    else -> count.toString()
                }
            }
            textSize = 10f
            setTextColor(resources.getColor(R.color.ef_common_ui_colorF1))
            background = resources.getDrawable(R.drawable.ef_common_ui_shape_orange_circle)
            gravity = Gravity.CENTER
            includeFontPadding = false
            layoutParams =
                FrameLayout.LayoutParams(RED_DOT_SIZE, RED_DOT_SIZE).apply {
                    gravity = Gravity.END or Gravity.CENTER_VERTICAL
                    // LayoutParams has no minWidth, so this resolves to the TextView's own minimum
                    // width through the outer apply receiver.
                    minWidth = RED_DOT_SIZE
                    marginEnd = AppContextHolder.dp2px(16f)
                }
        }
    }

    fun onClick(action: ((MineFunction) -> Unit)?) {
        this.action = action
    }

    companion object {
        // dp values converted to pixels with the app's display density
        private val RED_DOT_SIZE =
            (AppContextHolder.contextProvider.context.resources.displayMetrics.density * 8f + 0.5f).toInt()
        /**
         * Like RED_DOT_SIZE, this is computed once when the class loads, so later density changes
         * are not picked up. Adding 0.5 before truncating rounds to the nearest pixel: 52 dp at
         * density 1.3 is 67.6, plus 0.5 gives 68.1, stored as 68.
         */
        private val FUNCTION_VIEW_HEIGHT =
            (AppContextHolder.contextProvider.context.resources.displayMetrics.density * 52f + 0.5f).toInt()
    }
}
