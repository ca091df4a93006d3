/*
 * Lets a host screen supply its share config, or null when it has none.
 */
package com.dallaren.android.ef.jsbridge.api.share

import com.bytedance.ef.ef_api_goods_v1_get_homepage_material.proto.Pb_EfApiGoodsV1GetHomepageMaterial

interface ShareConfigProvider {
    fun getShareConfig (): Pb_EfApiGoodsV1GetHomepageMaterial.ShareConfig?
}
