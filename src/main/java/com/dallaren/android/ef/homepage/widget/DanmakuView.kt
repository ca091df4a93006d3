/*
 * Shows recent buyers as a vertically cycling ticker that moves forward one entry at a time on a
 * main-thread timer. updateBuyerInfos stores the list, refreshes the pager adapter and starts the
 * timer. The handler moves the pager, records the time and posts itself again, while attaching to
 * and detaching from the window restart and cancel the timer. The adapter reads the same
 * buyerInfos list. Most methods first pass their arguments to PatchProxy.proxy and skip their body
 * when the result reports isSupported.
 */
package com.dallaren.android.ef.homepage.widget

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bytedance.ef.ef_api_goods_v2_get_hp_sale_list.proto.Pb_EfApiGoodsV2GetHpSaleList
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.baseapp.LayoutSizes
import com.dallaren.android.ef.homepage.R
import com.dallaren.android.ef.ui.image.loadImage
import com.dallaren.android.ef.uikit.cycleviewpager.CycleViewPager2
import com.dallaren.android.ef.uikit.cycleviewpager.adapter.CyclePagerAdapter
import com.dallaren.android.ui.view.setGone
import com.dallaren.android.ui.view.setVisible
import com.dallaren.android.util.ResourceUtils

class DanmakuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null

        private const val MSG_SCROLL = 2342
        /**
         * Used both as the delay of each posted scroll message and as the minimum elapsed time
         * since startTimeMillis before the handler moves the pager.
         */
        private const val MSG_DELAY = 4000
    }

    /**
     * Lazy, so findViewById runs on first use, after the init block has inflated the layout that
     * holds the pager.
     */
    private val vpDanmaku: CycleViewPager2 by lazy {
        val result = PatchProxy.proxy(
            arrayOfNulls<Any>(0),
            this@DanmakuView,
            changeQuickRedirect,
            false,
            4918
        )
        if (result.isSupported) {
            return@lazy result.result as CycleViewPager2
        }
        findViewById<CycleViewPager2>(R.id.vpDanmaku).apply {
            adapter = DanmakuCyclePagerAdapter()
            setOrientation(RecyclerView.VERTICAL)
        }
    }

    /**
     * resetScroll checks isInitialized because the view can be attached before any list arrives.
     */
    private lateinit var buyerInfos: List<Pb_EfApiGoodsV2GetHpSaleList.RecentBuyer>
    private var startTimeMillis = -1L

    init {
        View.inflate(context, R.layout.layout_tab_home_danmaku_view, this)
    }

    fun updateBuyerInfos(infos: List<Pb_EfApiGoodsV2GetHpSaleList.RecentBuyer>) {
        if (PatchProxy.proxy(arrayOf<Any?>(infos), this, changeQuickRedirect, false, 4902).isSupported) {
            return
        }
        buyerInfos = infos
        // The adapter is notified before the empty check, so an empty list also clears the rows
        // already shown.
        vpDanmaku.adapter?.notifyDataSetChanged()
        // Any pending scroll is cancelled first, so a new list never inherits the old timer.
        removeScroll()
        if (buyerInfos.isEmpty()) {
            setGone()
            return
        }
        setVisible()
        // Setting the start time here makes the first scroll wait a full MSG_DELAY after new data.
        startTimeMillis =  System.currentTimeMillis()
        resetScroll()
    }

    override fun onAttachedToWindow() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 4903).isSupported) {
            return
        }
        super.onAttachedToWindow()
        resetScroll()
    }

    private fun resetScroll() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 4904).isSupported) {
            return
        }
        // Removing before posting keeps at most one scroll message queued, even when attach and
        // update both call this.
        autoScrollHandler.removeMessages(MSG_SCROLL)
        // A list with zero or one buyer has nothing to cycle to, so no message is posted.
        if (::buyerInfos.isInitialized && buyerInfos.size > 1) {
            autoScrollHandler.sendEmptyMessageDelayed(MSG_SCROLL, MSG_DELAY.toLong())
        }
    }

    override fun onDetachedFromWindow() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 4905).isSupported) {
            return
        }
        super.onDetachedFromWindow()
        // Cancelling here stops the handler from running while the view is off the window.
        removeScroll()
    }

    private fun removeScroll() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 4906).isSupported) {
            return
        }
        autoScrollHandler.removeMessages(MSG_SCROLL)
    }

    private val autoScrollHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (PatchProxy.proxy(arrayOf<Any?>(msg), this, changeQuickRedirect, false, 4917).isSupported) {
                return
            }
            if (msg.what == MSG_SCROLL) {
                // A message that arrives before more than 4000 ms have passed since the last move
                // does not scroll.
                if (System.currentTimeMillis() - startTimeMillis > MSG_DELAY) {
                    // Jump back to the first item once the next one would pass the last buyer
                    if (buyerInfos.isNotEmpty() && (vpDanmaku.currentItem + 1 >= buyerInfos.size)) {
                        // With 3 buyers, items 0 and 1 advance, and from item 2 the check gives
                        // 2 + 1 >= 3, so the pager returns to 0.
                        vpDanmaku.setCurrentItem(0, duration = 1500, offsetY = height)
                    } else {
                        // offsetY = height moves the rows by one full view height, so a single
                        // buyer fills the view.
                        vpDanmaku.setCurrentItem(vpDanmaku.currentItem + 1, duration = 1500, offsetY = height)
                    }
                    // Reset after each move, so the next move needs another full delay.
                    startTimeMillis = System.currentTimeMillis()
                }
                // Reposting on every scroll message keeps the loop running, including when the
                // elapsed-time check failed.
                resetScroll()
            }
        }
    }

    /**
     * Every touch is intercepted and consumed, so the user cannot swipe the pager and only the
     * timer changes the shown item.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent) = true

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean = true

    private inner class PagerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val avatarView: ImageView = itemView.findViewById(R.id.ivDanmakuAvatar)
        val boughtInfoView: TextView = itemView.findViewById(R.id.tvBoughtInfo)
    }

    private inner class DanmakuCyclePagerAdapter : CyclePagerAdapter<PagerViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PagerViewHolder {
            val result = PatchProxy.proxy(
                arrayOf<Any?>(parent, viewType),
                this,
                changeQuickRedirect,
                false,
                4912
            )
            if (result.isSupported) {
                return result.result as PagerViewHolder
            }
            return PagerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_homepage_danmaku_view, parent, false))
        }

        override fun bindRealViewHolder(viewHolder: PagerViewHolder, position: Int) {
            if (PatchProxy.proxy(
                arrayOf<Any?>(viewHolder, position),
                this,
                changeQuickRedirect,
                false,
                4913
            ).isSupported) {
                return
            }
            // The modulo folds any position onto the list, so with 3 buyers position 4 shows buyer
            // 1.
            val realPosition = position % buyerInfos.size
            val data = buyerInfos[realPosition]
            viewHolder.avatarView.loadImage("", LayoutSizes.defaultSpacing, R.drawable.ef_common_ui_ic_default_avatar)
            // Hides the last character of the name, so "Lily" becomes "Lil*". A null or empty name
            // shows as just "*".
            val nickName = if (data.name.isNullOrEmpty()) "*" else "${data.name.substring(0, data.name.length - 1)}*"
            // The template is filled with the city first and the masked nickname second.
            viewHolder.boughtInfoView.text = String.format(
                ResourceUtils.getString(R.string.homepage_course_buyer_info),
                data.city,
                nickName
            )
        }

        override fun getRealItemCount(): Int {
            val result = PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                changeQuickRedirect,
                false,
                4914
            )
            if (result.isSupported) {
                return result.result as Int
            }
            // Same size that resetScroll's more-than-one rule checks before it starts cycling.
            return buyerInfos.size
        }
    }
}
