/*
 * Click handler for a class-begin reminder item that sends the user to the course tab.
 */
package com.dallaren.android.ef.homepage

import android.view.View
import com.airbnb.epoxy.EpoxyController as l
import com.bytedance.ef.ef_api_goods_v1_get_hp_sale_list.proto.Pb_EfApiGoodsV1GetHpSaleList
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.home.api.IHome
import kotlin.jvm.internal.Lambda

public class ClassBeginRemindClickHandler(private val index: Int, private val summary: Pb_EfApiGoodsV1GetHpSaleList.GoodsV1ClassBeginRemindSummary, private val fragment: HomePageFragment, private val epoxyModel: l, private val firstClassRemindTime: Long) : Lambda<Unit>(1), (View) -> Unit {
  public override fun invoke(view: View) {
    if (PatchProxy.proxy(arrayOf<Any>(view), this, changeQuickRedirect, false, 4329).isSupported) return
    // The home service is looked up at click time. If the lookup gives null, the safe call skips
    // the switch and the click does nothing. The target tab is named by the fixed key
    // "tab_course".
    com.bytedance.news.common.service.manager.a.SafeServiceManager.getService(IHome::class)?.switchToTab(fragment, "tab_course")
  }

  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
