/*
 * Handles a tap on a secondary home page course card. It opens the clicked view model's target
 * URI, then tracks a course-card click and a trial-class detail page entry. Apart from that last
 * event, it follows the same steps as CourseCardClickListener.
 */
package com.dallaren.android.ef.homepage

import android.view.View
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.EpoxyController as l
import com.bytedance.ef.ef_api_goods_v2_get_hp_sale_list.proto.Pb_EfApiGoodsV2GetHpSaleList
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.baseapp.SmartRouteHelper
import com.dallaren.android.ef.homepage.state.HomePageState
import com.dallaren.android.ef.homepage.tracking.HomePageTracker
import com.dallaren.android.ef.homepage.view.CourseCardView
import com.dallaren.android.ef.homepage.view.CourseCardViewModel

/**
 * 首页课程入口的点击响应事件
 * */
public class SecondaryCourseCardClickListener(private val index: Int, private val card: Pb_EfApiGoodsV2GetHpSaleList.GoodsV2SpuCard, private val fragment: HomePageFragment, private val epoxyModel: l, private val state: HomePageState) : OnModelClickListener<CourseCardViewModel, CourseCardView> {
  public override fun onClick(model: CourseCardViewModel, parentView: CourseCardView, clickedView: View, position: Int) {
    // Stops here when a Robust patch handles the click.
    if (PatchProxy.proxy(arrayOf(model, parentView, clickedView, Integer.valueOf(position)), this, changeQuickRedirect, false, 4336).isSupported) return
    // Routing comes first, so tracking is sent after the open request has been made.
    SmartRouteHelper.openUri(fragment, model.course.directTo)
    // The course type is taken from the constructor's card, not from the clicked model, and is
    // sent as a string.
    HomePageTracker.trackCourseCardClick(card.courseType.toString())
    HomePageTracker.trackTrialClassDetailPageEnter()
  }

  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
