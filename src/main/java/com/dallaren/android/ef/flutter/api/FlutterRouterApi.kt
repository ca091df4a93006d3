package com.dallaren.android.ef.flutter.api

import android.content.Context
import com.bytedance.ef.ef_api_goods_v1_get_homepage_material.proto.Pb_EfApiGoodsV1GetHomepageMaterial
import com.bytedance.news.common.service.manager.IService

/**
 * Opens Flutter pages in the Flutter container (`//flutter/container`): [open] with the share
 * settings of a campaign page, [openPage] with plain page params.
 */
interface FlutterRouterApi : IService {
    fun open(
        context: Context, pageUrl: String, params: Map<String, String>?,
        shareConfig: Pb_EfApiGoodsV1GetHomepageMaterial.ShareConfig?,
        source: String,
        activityId: String
    )

    fun openPage(context: Context, pageUrl: String, params: Map<String, Any>?)
}
