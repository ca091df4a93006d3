/*
 * Records that a pop-window ad was shown. It stores a show date and a raised show count for the
 * pop's material id, both under the current free-pay status.
 */
package com.dallaren.android.ef.homepage

import com.bytedance.ef.ef_api_goods_v1_get_homepage_material.proto.Pb_EfApiGoodsV1GetHomepageMaterial
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.homepage.dialog.AdsDialog
import com.dallaren.android.ef.homepage.store.HomePageStore
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

public class PopWindowShowHandler(private val adsDialog: AdsDialog, private val curPop: Pb_EfApiGoodsV1GetHomepageMaterial.Material, private val index: Int, private val showCount: Int, private val fragment: HomePageFragment, private val popWindowList: List<Pb_EfApiGoodsV1GetHomepageMaterial.Material>, private val freePayStatus: Ref.ObjectRef<String>) : Lambda<Unit>(0), () -> Unit {
  public override fun invoke() {
    if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 4334).isSupported) return
    // freePayStatus is a shared Ref, so the status read here is the value it holds when the show
    // happens, not when the handler was built.
    HomePageStore.savePopWindowShowDate(curPop.materialId, freePayStatus.element)
    // The count saved is one more than the count known at construction, so a pop shown twice
    // before is saved as 3. Invoking one handler twice stores the same number both times.
    HomePageStore.savePopWindowShowCount(curPop.materialId, showCount + 1, freePayStatus.element)
  }

  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
