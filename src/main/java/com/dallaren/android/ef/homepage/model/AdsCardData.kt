package com.dallaren.android.ef.homepage.model

import com.bytedance.ef.ef_api_goods_v1_get_homepage_material.proto.Pb_EfApiGoodsV1GetHomepageMaterial
import java.io.Serializable

/**
 *  广告卡片数据
 */
data class AdsCardData(
    val adCardList: List<Pb_EfApiGoodsV1GetHomepageMaterial.Material> = arrayListOf()
) : Serializable
