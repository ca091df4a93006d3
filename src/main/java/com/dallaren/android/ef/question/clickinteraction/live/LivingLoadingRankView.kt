/*
 * Shows a cycling loading label. Once shown, a self-reposting runnable swaps the TextView text
 * through four string resources, one step every ANIM_DELAY milliseconds. The cycle runs until hide
 * or detachment from the window removes the pending runnable. show starts the cycle only when the
 * view is not already visible, so each show posts at most one chain. index is never reset, so
 * after a hide the text resumes where it stopped.
 */
package com.dallaren.android.ef.question.clickinteraction.live

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.question.R
import com.dallaren.android.ui.view.isVisible
import com.dallaren.android.ui.view.setGone
import com.dallaren.android.ui.view.setVisible

class LivingLoadingRankView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * The order of this list is the display order, and index always stays between 0 and size minus
     * 1.
     */
    private val resIdList: List<Int> = listOf(R.string.ef_common_ui_rank_loading_0,
            R.string.ef_common_ui_rank_loading_1,
            R.string.ef_common_ui_rank_loading_2,
            R.string.ef_common_ui_rank_loading_3)
    private var index: Int = 0
    private var tvLoading: TextView? = null
    private var lavLoading: LottieAnimationView? = null
    // Shows the next loading text, wrapping around, and schedules itself again
    private val taskRunnable: Runnable = object : Runnable {
        override fun run() {
            if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 6663).isSupported) {
                return
            }
            tvLoading?.setText(resIdList[index])
            // With four entries, showing entry 3 moves index to 4, which wraps to 0, so the next
            // tick shows entry 0.
            index++
            if (index >= resIdList.size) index = 0
            playAnim()
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        const val ANIM_DELAY = 360L
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.ef_question_layout_ui_ranking_loading, this)
        tvLoading = findViewById(R.id.tvLoading)
        lavLoading = findViewById(R.id.lavLoading)
    }

    private fun playAnim(): Unit {
        // The first text change comes only after this delay, so for the first 360 ms the TextView
        // keeps whatever text it already held.
        if (!PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 6656).isSupported) postDelayed(taskRunnable, ANIM_DELAY)
    }

    fun show(): Unit {
        // Returning when the view is already visible stops a second show from posting a parallel
        // chain that would double the rate of change.
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 6657).isSupported || isVisible(this)) {
            return
        }
        setVisible()
        playAnim()
    }

    fun hide(): Unit {
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 6658).isSupported) return
        setGone()
        lavLoading?.clearAnimation()
        // Without removing the pending runnable, the chain would keep reposting itself while the
        // view is hidden.
        removeCallbacks(taskRunnable)
    }

    override fun onDetachedFromWindow(): Unit {
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 6659).isSupported) return
        super.onDetachedFromWindow()
        removeCallbacks(taskRunnable)
    }
}
