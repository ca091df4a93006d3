/*
 * Shows one homepage ad image inside a RoundConstraintLayout, filled by Epoxy through the material
 * property and the two setters. Both setters look up the ivAds child each time they run, so the
 * view must already contain that child before Epoxy binds it.
 */
package com.dallaren.android.ef.homepage.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.bytedance.ef.ef_api_goods_v1_get_homepage_material.proto.Pb_EfApiGoodsV1GetHomepageMaterial
import com.bytedance.minddance.android.common.ui.AppContextHolder
import com.dallaren.android.ef.homepage.R
import com.dallaren.android.ef.ui.image.loadImage
import com.dallaren.android.ef.uikit.widget.RoundConstraintLayout
import com.dallaren.android.ui.view.setThrottledClickListener

@ModelView
class AdsMarketView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): RoundConstraintLayout(context, attrs, defStyleAttr) {
    @ModelProp
    lateinit var material : Pb_EfApiGoodsV1GetHomepageMaterial.Material
    /**
     * A null URL leaves whatever image is already shown. The image is requested at the screen
     * width from AppContextHolder.
     */
    fun setImageUrl(url: CharSequence?) {
        url?.let {
            val ivAds = findViewById<ImageView>(R.id.ivAds)
            ivAds.loadImage(url.toString(), AppContextHolder.screenWidth)
        }
    }

    /**
     * The listener is installed even when callback is null, and then clicks do nothing. Repeated
     * taps are throttled by setThrottledClickListener.
     */
    fun setClick(callback: View.OnClickListener?) {
        val ivAds = findViewById<ImageView>(R.id.ivAds)
        ivAds.setThrottledClickListener { callback?.onClick(it) }
    }
}
