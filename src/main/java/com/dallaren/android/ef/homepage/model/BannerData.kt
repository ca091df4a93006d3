package com.dallaren.android.ef.homepage.model

import com.bytedance.ef.ef_api_goods_v1_get_homepage_material.proto.Pb_EfApiGoodsV1GetHomepageMaterial
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Banner数据封装
 */
data class BannerData(
    @SerializedName("bannerList")
    val bannerList: List<Pb_EfApiGoodsV1GetHomepageMaterial.Material> = arrayListOf(),
) : Serializable
