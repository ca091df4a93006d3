/*
 * Builds a page title bar that reaches up under the status bar. The header root grows by the
 * status bar height, and the back button is pushed down by the same amount. The title, menu views
 * and divider are exposed for callers to fill in.
 */
package com.dallaren.android.ef.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.minddance.android.common.notch.NotchScreenUtils
import com.bytedance.minddance.android.common.ui.AppContextHolder
import com.dallaren.android.ef.common.ui.R

class CommonTitleBarLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    private val layHeaderRoot: View
    val ivBack: ImageView
    val tvTitle: TextView
    val ivMenu: ImageView
    val tvMenu: TextView
    val btnMenu: Button
    val vDivider: View

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.ef_common_ui_layout_common_title, this)
        layHeaderRoot = root.findViewById(R.id.layHeaderRoot)
        // The height is the status bar height plus the content height dimension, so a 24px status
        // bar and 48px of content give a 72px header.
        layHeaderRoot.layoutParams.height = AppContextHolder.getStatusBarHeight() +
                context.resources.getDimensionPixelOffset(R.dimen.ef_common_ui_common_page_header_content_height)

        ivBack = root.findViewById(R.id.ivBack)
        // The cast requires ivBack's parent in the layout to be a ConstraintLayout, and
        // construction throws ClassCastException otherwise.
        val backLayoutParams = ivBack.layoutParams as ConstraintLayout.LayoutParams
        backLayoutParams.topMargin = AppContextHolder.getStatusBarHeight()

        tvTitle = root.findViewById(R.id.tvTitle)
        ivMenu = root.findViewById(R.id.ivMenu)
        tvMenu = root.findViewById(R.id.tvMenu)
        btnMenu = root.findViewById(R.id.btnMenu)
        vDivider = root.findViewById(R.id.vDivider)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        NotchScreenUtils.adjustForStatusBar(layHeaderRoot)
    }

    /**
     * Overridden so that a color set on the bar lands on the header root and not on this
     * RelativeLayout itself.
     */
    override fun setBackgroundColor(@ColorInt color: Int) {
        layHeaderRoot.setBackgroundColor(color)
    }
}
