package com.selrirex.android.share.api

import android.app.Activity
import android.graphics.Bitmap

/**
 * 分享参数
 *
 * @param activity        目前分享必须需要 Activity
 * @param sharePlatform   渠道标识参数
 * @param title           主标题
 * @param desc            可选参数 分享描述
 * @param imageUrl        网络图片的url
 * @param imageBitmap     bitmap
 * @param h5Url           可选参数 h5跳转地址
 */
data class ShareData(
    val activity: Activity?,
    val sharePlatform: String? = "",
    val title: String? = "",
    val desc: String? = "",
    val imageUrl: String? = "",
    val imageBitmap: Bitmap? = null,
    val h5Url: String? = ""
)
