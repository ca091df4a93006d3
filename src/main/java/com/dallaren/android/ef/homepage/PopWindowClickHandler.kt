/*
 * Click handler for a home page pop-window ad. It stores the launcher's cached value and opens the
 * current pop's material with the "window" source. It then tracks the click with a one-based
 * position and a landing-page entry, and finally dismisses the dialog.
 */
package com.dallaren.android.ef.homepage

import com.bytedance.ef.ef_api_goods_v1_get_homepage_material.proto.Pb_EfApiGoodsV1GetHomepageMaterial
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.homepage.dialog.AdsDialog
import com.dallaren.android.ef.homepage.tracking.HomePageTracker
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

public class PopWindowClickHandler(private val adsDialog: AdsDialog, private val curPop: Pb_EfApiGoodsV1GetHomepageMaterial.Material, private val index: Int, private val showCount: Int, private val fragment: HomePageFragment, private val popWindowList: List<Pb_EfApiGoodsV1GetHomepageMaterial.Material>, private val freePayStatus: Ref.ObjectRef<String>) : Lambda<Unit>(1), (String) -> Unit {
  public override fun invoke(it: String) {
    if (PatchProxy.proxy(arrayOf<Any>(it), this, changeQuickRedirect, false, 4333).isSupported) return
    // Stored before launch is called, with 1 as the value.
    FreeCourseLauncher.setCachedValue(1)
    with(FreeCourseLauncher) {
      val jumpUrl = curPop.jumpUrl
      // Only an isShare of exactly 1 turns sharing on.
      val isShare = 1 == curPop.isShare
      val shareConfig = curPop.shareConfig
      val materialId = curPop.materialId
      launch(fragment.context, jumpUrl, isShare, shareConfig, "window", materialId)
    }
    with(HomePageTracker) {
      val jumpUrl = curPop.jumpUrl
      val materialId = curPop.materialId
      // Tracking uses a one-based position: the first pop, at index 0, is reported as 1.
      trackTrialGoodsWindowClick(jumpUrl, materialId, index + 1)
    }
    HomePageTracker.trackLandingPageEnter("/home_page/window/0", "window", HomePageFragment.isFirstEnterApp(fragment))
    // dismissAllowingStateLoss lets the dismissal go through even after the fragment state has
    // been saved, where a plain dismiss would throw.
    adsDialog.dismissAllowingStateLoss()
  }

  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
