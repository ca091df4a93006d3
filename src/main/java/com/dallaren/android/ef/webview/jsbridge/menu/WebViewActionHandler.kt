/*
 * Declares the page operations the bridge handler forwards to; a Boolean return of false makes the
 * bridge answer with an error instead of success.
 */
package com.dallaren.android.ef.webview.jsbridge.menu

import androidx.annotation.ColorInt
import com.bytedance.ef.ef_api_goods_v1_get_homepage_material.proto.Pb_EfApiGoodsV1GetHomepageMaterial

interface WebViewActionHandler {
    fun setTitleBarColor(
            @ColorInt color: Int,
            whiteIndicator: Boolean,
            showDivider: Boolean
    ): Boolean

    fun setTitle(title: String?): Boolean

    fun setMenuIcon(iconId: String?): Boolean

    fun setMenuText(text: String?): Boolean

    fun setFullscreen(fullscreen: Boolean): Boolean

    fun getShareConfig(): Pb_EfApiGoodsV1GetHomepageMaterial.ShareConfig?

    fun hideLoading(): Boolean
}
