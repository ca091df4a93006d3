/*
 * Handles a tap on a home page activity card. It opens the tapped model's material through
 * FreeCourseLauncher with the "active_card" source, then updates the launcher's cached value, and
 * finally sends two tracking events through HomePageTracker. All data comes from the clicked
 * model's material. Each onClick first offers the call to the Robust PatchProxy, and a supported
 * patch replaces the whole body.
 */
package com.dallaren.android.ef.homepage

import android.view.View
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.EpoxyController as l
import com.bytedance.ef.ef_api_goods_v1_get_homepage_material.proto.Pb_EfApiGoodsV1GetHomepageMaterial
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.homepage.state.HomePageState
import com.dallaren.android.ef.homepage.tracking.HomePageTracker
import com.dallaren.android.ef.homepage.view.AdsMarketView
import com.dallaren.android.ef.homepage.view.AdsMarketViewModel

/**
 * 首页活动卡片 点击事件
 * */
public class ActiveCardClickListener(private val list: List<Pb_EfApiGoodsV1GetHomepageMaterial.Material>, private val material: Pb_EfApiGoodsV1GetHomepageMaterial.Material, private val fragment: HomePageFragment, private val epoxyModel: l, private val state: HomePageState) : OnModelClickListener<AdsMarketViewModel, AdsMarketView> {
  /**
   * Opens the material's link, then records the click twice: as a brand click in slot 1 and as a
   * landing-page entry.
   */
  public override fun onClick(model: AdsMarketViewModel, parentView: AdsMarketView, clickedView: View, position: Int) {
    // A patch that reports the call as supported has already handled it, so none of the launch or
    // tracking below runs.
    if (PatchProxy.proxy(arrayOf(model, parentView, clickedView, Integer.valueOf(position)), this, changeQuickRedirect, false, 4328).isSupported) return
    with(FreeCourseLauncher) {
      val jumpUrl = model.material.jumpUrl
      // The proto flag is an int, and only exactly 1 turns sharing on; 0 or 2 both give false.
      val isShare = 1 == model.material.isShare
      val shareConfig = model.material.shareConfig
      val materialId = model.material.materialId
      launch(fragment.context, jumpUrl, isShare, shareConfig, "active_card", materialId)
      // Runs after launch has been called, with 3 as the stored value.
      setCachedValue(3)
    }
    with(HomePageTracker) {
      val jumpUrl = model.material.jumpUrl
      val materialId = model.material.materialId
      trackBrandClick(jumpUrl, materialId, 1)
    }
    // The landing-page path and source are fixed strings for this card type. The first-enter flag
    // is read from HomePageFragment at click time.
    HomePageTracker.trackLandingPageEnter("/home_page/active_card/0", "active_card", HomePageFragment.isFirstEnterApp(fragment))
  }

  companion object {
    /**
     * The Robust runtime sets this when a patch for this class is loaded; while it is null, the
     * proxy check lets the normal body run.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
