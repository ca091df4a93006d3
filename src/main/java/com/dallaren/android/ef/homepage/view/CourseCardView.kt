/*
 * Renders a sale course card as an Epoxy model view, with a full-width background image, a title,
 * a subtitle, a current price, a struck-through original price and a DanmakuView of recent buyers.
 * Each setter looks up its child by id on every call. The card must therefore be inflated from a
 * layout that holds those ids before any setter runs.
 */
package com.dallaren.android.ef.homepage.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.bytedance.ef.ef_api_goods_v2_get_hp_sale_list.proto.Pb_EfApiGoodsV2GetHpSaleList
import com.bytedance.minddance.android.common.ui.AppContextHolder
import com.dallaren.android.ef.homepage.R
import com.dallaren.android.ef.homepage.widget.DanmakuView
import com.dallaren.android.ef.ui.image.RoundedCornersTransformation
import com.dallaren.android.ef.ui.image.loadImage
import com.dallaren.android.ui.view.setThrottledClickListener

@ModelView
class CourseCardView : FrameLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    @ModelProp
    lateinit var course: Pb_EfApiGoodsV2GetHpSaleList.GoodsV2SpuCard

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The flag is set on the TextView's paint, so it is kept when setOriginPrice later
        // replaces the text.
        findViewById<TextView>(R.id.tvOriginPrice).paint.isStrikeThruText = true
    }

    fun setCourseName(name: CharSequence?) {
        findViewById<TextView>(R.id.tvTitle).text = name
    }

    fun setCourseDescription(description: CharSequence?) {
        findViewById<TextView>(R.id.tvSubTitle).text = description
    }

    fun setCurrentPrice(currentPrice: CharSequence?) {
        findViewById<TextView>(R.id.tvCurrentPrice).text = currentPrice
    }

    fun setOriginPrice(originPrice: CharSequence?) {
        findViewById<TextView>(R.id.tvOriginPrice).text = originPrice
    }

    @ModelProp
    fun setSellingImage(url: String?) {
        // The image is loaded at the full screen width rather than this view's measured width.
        // Only the bottom corners are rounded, using a radius read from resources on each call.
        findViewById<ImageView>(R.id.ivBackground).loadImage(
            url,
            width = AppContextHolder.getScreenWidth(),
            transformation = RoundedCornersTransformation(
                resources.getDimensionPixelOffset(R.dimen.ef_common_ui_common_round_radius),
                0,
                RoundedCornersTransformation.CornerType.BOTTOM
            )
        )
    }

    @ModelProp
    fun setBuyerInfos(buyerInfos: List<Pb_EfApiGoodsV2GetHpSaleList.RecentBuyer>) {
        // The list is passed on unchanged, and DanmakuView decides how to show the buyers.
        findViewById<DanmakuView>(R.id.dvBuyers).updateBuyerInfos(buyerInfos)
    }

    fun setClick(callback: ((View) -> Unit)?) {
        // A null callback still installs the throttled listener, which then does nothing when
        // clicked.
        setThrottledClickListener {
            callback?.invoke(it)
        }
    }

    fun setClick(callback: OnClickListener?) {
        // This overload wraps a View.OnClickListener in the same throttled listener, so both
        // setClick overloads behave alike.
        setThrottledClickListener {
            callback?.onClick(it)
        }
    }
}
