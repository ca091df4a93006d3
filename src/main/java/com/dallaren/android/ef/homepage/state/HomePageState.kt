/*
 * Holds the home page's immutable MvRx state. It combines two Async request results with the data
 * unpacked from them: the course list, class reminder, banner, ad cards, pop-ups, splash screens
 * and privacy material. It also carries UI values such as title alpha. Every field has a default,
 * so HomePageState() is the state before any request runs.
 */
package com.dallaren.android.ef.homepage.state

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.bytedance.ef.ef_api_goods_v1_get_homepage_material.proto.Pb_EfApiGoodsV1GetHomepageMaterial.GetHomepageMaterialResponse
import com.bytedance.ef.ef_api_goods_v1_get_homepage_material.proto.Pb_EfApiGoodsV1GetHomepageMaterial.Material
import com.bytedance.ef.ef_api_goods_v2_get_hp_sale_list.proto.Pb_EfApiGoodsV2GetHpSaleList.GoodsV2GetHpSaleData
import com.bytedance.ef.ef_api_goods_v2_get_hp_sale_list.proto.Pb_EfApiGoodsV2GetHpSaleList.GoodsV2GetHpSaleListResponse
import com.bytedance.ef.ef_api_schedule_v2_get_hp_class_remind.proto.Pb_EfApiScheduleV2GetHpClassRemind.ScheduleV2ClassRemind
import com.dallaren.android.ef.homepage.model.AdsCardData
import com.dallaren.android.ef.homepage.model.BannerData

/**
 * Because this is a data class, updates are made with copy(). The nullable fields stay null until
 * data is set. courseListLoadStatus starts at 0, titleAlpha starts fully opaque at 1.0, and both
 * boolean flags start false.
 */
data class HomePageState(
    val courseListRequest: Async<GoodsV2GetHpSaleListResponse> = Uninitialized,// 课程列表
    val homeAdsMaterialResponse: Async<GetHomepageMaterialResponse> = Uninitialized,// 获取首页素材

    val homePageData: GoodsV2GetHpSaleData? = null,// 课程列表数据
    val courseListLoadStatus: Int = 0,// 课程列表数据加载状态
    val classRemindData: ScheduleV2ClassRemind? = null,// 课程提醒数据

    val bannerData: BannerData? = null,// Banner数据
    val adsCardData: AdsCardData? = null,// 广告卡片数据
    val popWindowList: List<Material>? = null,// 弹窗list
    val splashList: List<Material>? = null,// 闪屏list

    val privacyMaterial: Material? = null,// 隐私弹窗

    val titleAlpha: Float = 1.0f, // 标题透明度
    val isCache : Boolean = false,//表示是否有缓存
    val shouldShowAds: Boolean = false,// 是否展示广告（素材请求成功前为 true）
) : MvRxState
