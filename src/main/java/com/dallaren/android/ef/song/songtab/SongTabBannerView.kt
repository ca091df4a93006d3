/*
 * Shows a looping, auto-advancing carousel of song banners with a dot indicator, bound through
 * Epoxy. Epoxy assigns `banners` and then calls `useProps`, which shows or hides the view,
 * refreshes the pager's adapter and sets up the indicator. The pager, its adapter and its page
 * callback are wired in a Runnable posted from `init`. The inner adapter maps each page position
 * onto `banners` with a modulo and forwards cover taps to `clickBanner`. Both `useProps` and the
 * page callback select the dot one place after the pager position, modulo the list size.
 */
package com.dallaren.android.ef.song.songtab

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.bytedance.minddance.android.common.ui.AppContextHolder
import com.dallaren.android.ef.song.R
import com.dallaren.android.ef.song.SongHelper
import com.dallaren.android.ef.song.isTryListen
import com.dallaren.android.ef.ui.image.loadImage
import com.dallaren.android.ef.ui.widget.BannerIndicatorView
import com.dallaren.android.ef.uikit.cycleviewpager.CycleViewPager2
import com.dallaren.android.ef.uikit.cycleviewpager.adapter.CyclePagerAdapter
import com.dallaren.android.ui.view.gone
import com.dallaren.android.ui.view.setDelayedClickListener
import com.dallaren.android.ui.view.visible
import com.dallaren.android.ui.view.visibleWhen

@ModelView
class SongTabBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Must be assigned before `useProps` runs or a page is selected; reading it earlier throws
     * because it is lateinit.
     */
    @ModelProp
    lateinit var banners: List<Pb_EfApiCommon.UserSongInfo>

    /**
     * Read at tap time, so it can be set after binding; while it is null, taps do nothing.
     */
    var clickBanner: ((Pb_EfApiCommon.UserSongInfo) -> Unit)? = null

    /**
     * Looked up again on every read rather than cached.
     */
    private val vpBanner: CycleViewPager2
        get() = findViewById(R.id.vpBanner)

    private val indicatorView: BannerIndicatorView
        get() = findViewById(R.id.indicatorView)

    init {
        // Posting delays the pager setup until after construction has finished and the queued
        // message runs on the UI thread.
        post(object : Runnable {
            override fun run() {
                vpBanner.setAutoTurning(10000L)
                vpBanner.setAdapter(BannerCyclePagerAdapter())
                vpBanner.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        // For example, with 3 banners, position 4 gives realPosition 1, and dot 2
                        // is selected.
                        val realPosition = position % banners.size
                        indicatorView.setSelected((realPosition + 1) % banners.size)
                    }
                })
            }
        })
    }

    fun useProps() {
        // The adapter is still notified so that it drops its old pages before the view is hidden.
        if (banners.isEmpty()) {
            vpBanner.adapter?.notifyDataSetChanged()
            gone()
            return
        }
        visible()
        vpBanner.adapter?.notifyDataSetChanged()
        // With 3 banners the pager starts at item 2, so currIndex is (2 + 1) % 3 = 0 and the first
        // dot is selected.
        vpBanner.currentItem = banners.size - 1
        // A single banner gets no indicator.
        if (banners.size > 1) {
            indicatorView.visibility = View.VISIBLE
            indicatorView.init(banners.size)
            val currIndex = (vpBanner.currentItem + 1) % banners.size
            indicatorView.setSelected(currIndex)
        } else {
            indicatorView.visibility = View.GONE
        }
    }

    inner class BannerCyclePagerAdapter : CyclePagerAdapter<PagerViewHolder>() {

        override fun getRealCount(): Int {
            return banners.size
        }

        override fun onBindRealViewHolder(holder: PagerViewHolder, position: Int) {
            // The modulo keeps any position inside the list.
            val bannerPosition = position % banners.size
            val userSongInfo = banners[bannerPosition]
            // Each step of the chain may be null, so `contentInfo` may be null and the cover falls
            // back to the placeholder.
            val contentInfo =
                SongHelper.instance.parseContentInfo(userSongInfo.songDetail?.songContent?.contentInfoStr)
            holder.ivCover.loadImage(
                uri = SongHelper.instance.resolveSongUri(contentInfo?.squareCover),
                width = AppContextHolder.getScreenWidth(),
                placeHolder = R.drawable.ic_song_default_cover
            )
            // Captures this page's `userSongInfo`, so a tap reports the banner that was shown.
            holder.ivCover.setDelayedClickListener {
                clickBanner?.invoke(userSongInfo)
            }

            // Both branches set the icon and the tag because holders are reused. Unlocked or
            // try-listen songs get the note icon, and only try-listen songs show the tag.
            if (userSongInfo.isUnlock || userSongInfo.isTryListen()) {
                holder.ivIcon.setImageResource(R.drawable.ic_song_tab_music_note)
                holder.tryListenTagText visibleWhen { userSongInfo.isTryListen() }
            } else {
                holder.ivIcon.setImageResource(R.drawable.ic_song_banner_locked)
                holder.tryListenTagText.gone()
            }
            holder.nameText.text = userSongInfo.songDetail?.name
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PagerViewHolder {
            val rootView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_song_banner, parent, false)
            return PagerViewHolder(rootView)
        }
    }

    /**
     * Finds the item's child views once per inflated page.
     */
    inner class PagerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivCover: ImageView = itemView.findViewById(R.id.ivCover)
        val ivIcon: ImageView = itemView.findViewById(R.id.ivIcon)
        val nameText: TextView = itemView.findViewById(R.id.tvName)
        val tryListenTagText: TextView = itemView.findViewById(R.id.tvTryListenTag)
    }

}
