/*
 * Serializable splash record holding a user type, an optional homepage material message and a
 * local picture path; with the defaults, all three fields are empty.
 */
package com.dallaren.android.ef.store.splash

import com.bytedance.ef.ef_api_goods_v1_get_homepage_material.proto.Pb_EfApiGoodsV1GetHomepageMaterial

import java.io.Serializable

data class SplashData(
    val userType: Int = 0,
    val data: Pb_EfApiGoodsV1GetHomepageMaterial.Material? = null,
    val localPicPath: String = "",
) : Serializable
