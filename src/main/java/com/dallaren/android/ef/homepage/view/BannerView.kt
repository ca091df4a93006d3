/*
 * Shows a looping, auto-turning home-page banner carousel built from the material list in banners.
 * Once banners and the first-app flag are set, useProps resets show tracking, refreshes the inner
 * adapter, sets up the dot indicator and moves to the start page. The pager is set up on first
 * access: it gets its height, auto-turning, the inner adapter, and a page callback that maps pager
 * positions to banner indices and reports each material's first show. Each bound page loads the
 * material's first picture, and a click opens its jump target and reports click and entry events.
 * Each method body, including the lazy initializer and the listeners, first asks PatchProxy with
 * its own id and returns early with the proxy's result when the proxy reports the call as
 * supported.
 */
package com.dallaren.android.ef.homepage.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.bytedance.ef.ef_api_goods_v1_get_homepage_material.proto.Pb_EfApiGoodsV1GetHomepageMaterial
import com.bytedance.minddance.android.common.ui.AppContextHolder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.homepage.FreeCourseLauncher
import com.dallaren.android.ef.homepage.R
import com.dallaren.android.ef.homepage.tracking.HomePageTracker
import com.dallaren.android.ef.ui.image.loadImage
import com.dallaren.android.ef.ui.widget.BannerIndicatorView
import com.dallaren.android.ef.uikit.cycleviewpager.CycleViewPager2
import com.dallaren.android.ef.uikit.cycleviewpager.adapter.CyclePagerAdapter
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.ui.view.setGone
import com.dallaren.android.ui.view.setVisible
import java.util.HashMap

/**
 * 首页Banner
 */
@ModelView
class BannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Set only through setFirstApp, with null read as false, and passed to trackLandingPageEnter
     * when a banner is clicked.
     */
    private var firstEnterApp = false

    /**
     * Must be assigned before useProps or any adapter callback reads it, because reading an
     * unassigned lateinit property throws.
     */
    @ModelProp
    lateinit var banners: List<Pb_EfApiGoodsV1GetHomepageMaterial.Material>

    /**
     * Maps each materialId to whether its show event has already been reported. useProps resets
     * every current id to false, so a show is reported at most once per material between two
     * useProps calls.
     */
    private val bannerMap: HashMap<String, Boolean> = HashMap()

    /**
     * Built on first access, which in this file happens in useProps, so the sizing, adapter and
     * page callback are attached once per view instance.
     */
    private val vpBanner: CycleViewPager2 by lazy {
        PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                4584
        ).let {
            if (it.isSupported) {
                return@lazy it.result as CycleViewPager2
            }
        }
        // The height keeps a 995:380 ratio to the screen width minus a 14dp margin on each side.
        // For example, a 1080 px screen with the dimen at 42 px gives (1080 - 84) * 380 / 995 =
        // 380 px after integer division.
        findViewById<CycleViewPager2>(R.id.vpBanner).apply {
            // 按 995:380 的宽高比计算高度
            var bannerHeight: Int =
                    (AppContextHolder.getScreenWidth() - resources.getDimensionPixelOffset(R.dimen.size_14_dp) * 2) * 380 / 995
            layoutParams.height = bannerHeight
            setAutoTurning(4000)
            adapter = BannerCyclePagerAdapter()
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    if (PatchProxy.proxy(
                                    arrayOf(position),
                                    this,
                                    changeQuickRedirect,
                                    false,
                                    4585
                            ).isSupported) {
                        return
                    }
                    super.onPageSelected(position)
                    // Undoes the offset of 2 that useProps starts from. With 3 banners, pager
                    // position 2 gives (3 + 2 - 2) % 3 = 0, and position 4 gives 5 % 3 = 2. With
                    // one banner, the result is always 0.
                    val realPosition = (banners.size + position - 2) % banners.size
                    this@BannerView.findViewById<BannerIndicatorView>(R.id.indicatorView).setSelected(realPosition)
                    val material = banners[realPosition]
                    LogDelegator.d(
                            "BannerView",
                            "position:${position} realPosition:${realPosition} material:${material.materialId}"
                    )
                    // Skips materials already reported since the last useProps, so swiping back
                    // and forth or auto-turning doesn't repeat the show event.
                    if (bannerMap[material.materialId]!!) {
                        return
                    }
                    bannerMap[material.materialId] = true
                    material.run {
                        // The tracked position is 1-based, so the first banner is reported as 1.
                        HomePageTracker.trackBannerShow(
                                material.jumpUrl,
                                material.materialId,
                                realPosition + 1
                        )
                    }
                }
            }
            )
        }
    }

    @ModelProp
    fun setFirstApp(isFirstApp: Boolean?) {
        if (PatchProxy.proxy(
                        arrayOf(isFirstApp),
                        this,
                        changeQuickRedirect,
                        false,
                        4575
                ).isSupported) {
            return
        }
        firstEnterApp = isFirstApp ?: false
    }

    fun useProps() {
        if (PatchProxy.proxy(
                        arrayOf(),
                        this,
                        changeQuickRedirect,
                        false,
                        4576
                ).isSupported) {
            return
        }
        // An empty list still refreshes the adapter so that old pages are dropped before the whole
        // view is hidden.
        if (banners.isEmpty()) {
            vpBanner.adapter?.notifyDataSetChanged()
            setGone()
            return
        }
        setVisible()
        // Resets the show flags before the refresh below, so pages selected after it report their
        // show again.
        for (material in banners) {
            bannerMap[material.materialId] = false
        }
        vpBanner.adapter?.notifyDataSetChanged()
        // 处理指示器状态
        if (banners.size > 1) {
            findViewById<BannerIndicatorView>(R.id.indicatorView).visibility = View.VISIBLE
            findViewById<BannerIndicatorView>(R.id.indicatorView).init(banners.size)
            findViewById<BannerIndicatorView>(R.id.indicatorView).setSelected(0)
        } else {
            findViewById<BannerIndicatorView>(R.id.indicatorView).visibility = View.GONE
        }
        // Start item 2 for several banners (or 1 for one) is what onPageSelected's minus-2 mapping
        // turns into banner index 0.
        vpBanner.setCurrentItem(if (banners.size > 1) 2 else 1)
    }

    private inner class BannerCyclePagerAdapter : CyclePagerAdapter<PagerViewHolder>() {

        /**
         * Reports the number of distinct banners. Any looping extra pages are left to
         * CyclePagerAdapter.
         */
        override fun getRealItemCount(): Int {
            return PatchProxy.proxy(
                    arrayOf(),
                    this,
                    changeQuickRedirect,
                    false,
                    4581
            ).run {
                if (isSupported) return@getRealItemCount (result as Int)
                return banners.size
            }
        }

        override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): PagerViewHolder {
            PatchProxy.proxy(
                    arrayOf(viewGroup, i),
                    this,
                    changeQuickRedirect,
                    false,
                    4579
            ).run {
                if (isSupported) return@onCreateViewHolder (result as PagerViewHolder)
            }
            val view =
                    LayoutInflater.from(viewGroup.context).inflate(R.layout.item_homepage_banner, viewGroup, false)
            return PagerViewHolder(view)
        }

        override fun bindRealViewHolder(holder: PagerViewHolder, i: Int) {
            if (PatchProxy.proxy(
                            arrayOf(holder, i),
                            this,
                            changeQuickRedirect,
                            false,
                            4580
                    ).isSupported) {
                return
            }
            // Wraps the index into the list. With 3 banners, i = 4 gives banner 1.
            val realPosition = i % banners.size
            val banner = banners[realPosition]
            // Only the first picture of each material is shown and logged.
            var material = banner.pic
            LogDelegator.d(
                    "BannerView",
                    "positon: $i url:${material[0]?.picShortUrl}"
            )
            //image
            holder.bannerPic.loadImage(
                    material[0]?.picShortUrl,
                    AppContextHolder.getScreenWidth(),
            )
            holder.bannerPic.setOnClickListener { view ->
                PatchProxy.proxy(
                        arrayOf(view),
                        this,
                        changeQuickRedirect,
                        false,
                        4582
                ).run {
                    if (isSupported) return@setOnClickListener
                }
                // The cached value 2 is set before launch so that it is in place when
                // FreeCourseLauncher.launch runs.
                FreeCourseLauncher.setCachedValue(2)
                // A null jumpUrl or materialId is passed as an empty string, and sharing is turned
                // on only when isShare equals 1.
                FreeCourseLauncher.launch(
                        this@BannerView.context,
                        banner.jumpUrl ?: "",
                        banner.isShare == 1,
                        banner.shareConfig,
                        "banner",
                        banner.materialId ?: ""
                )

                // 根据事件回传点击
                banner.run {
                    // After launching, three events are sent in order: the click with its 1-based
                    // position, the landing-page entry with a fixed path and the first-app flag,
                    // and the detail entry with the banner title.
                    HomePageTracker.trackBannerClick(
                            banner.jumpUrl,
                            banner.materialId,
                            realPosition + 1
                    )

                    HomePageTracker.trackLandingPageEnter(
                            "/home_page/banner/0", "banner", firstEnterApp)

                    HomePageTracker.trackBannerDetailEnter(materialId, banner.title)
                }
            }
        }
    }

    private inner class PagerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looked up once per holder, so binding reuses the same ImageView.
         */
        val bannerPic = itemView.findViewById<ImageView>(R.id.ivBannerPic)
    }

    companion object {
        /**
         * A single static slot shared by every BannerView instance and read by each PatchProxy
         * call in this file. It starts as null.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
