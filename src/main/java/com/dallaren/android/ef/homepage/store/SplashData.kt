/*
 * Splash record holding the user type, server material and local picture path. Every field has a
 * default, and the class is Serializable.
 */
package com.dallaren.android.ef.homepage.store

import com.bytedance.ef.ef_api_goods_v1_get_homepage_material.proto.Pb_EfApiGoodsV1GetHomepageMaterial
import java.io.Serializable

data class SplashData(
    val userType: Int = 0, // 闪屏展示用户类型
    val data: Pb_EfApiGoodsV1GetHomepageMaterial.Material? = null/* 服务端返回的闪屏数据 */,
    val localPicPath: String = "" /* 闪屏本地图片地址 */
) : Serializable
